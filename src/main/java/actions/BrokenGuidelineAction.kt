package actions

/** After the guideline: the "full_other" interstitial, then the play screen. */
typealias BrokenGuidelineAction = app.ui.actions.BrokenDetailOtherAction
