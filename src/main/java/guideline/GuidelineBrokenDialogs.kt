package guideline

import dialogs.GuidelineBrokenDialog

fun createGuidelineBrokenDialog(action: () -> Unit) = GuidelineBrokenDialog.newInstance(action)

fun onGuidelineBrokenDialogCreated() = GuidelineBrokenDialog.prepare()
