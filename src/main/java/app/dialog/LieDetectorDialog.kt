/*
 * Shows the lie-detector mode dialog and, as soon as its views are set up, stores "pref_lie" =
 * true in shared preferences. The flag is therefore recorded however the dialog is later closed,
 * and the got-it button only dismisses it.
 */
package app.dialog

import button.craft.ideas.core.base.BaseDialog
import app.device.PreferenceStore
import databinding.DialogLieDetectorModeBinding
import app.ui.helpers.logEvent
import org.koin.android.ext.android.inject

class LieDetectorDialog : BaseDialog<DialogLieDetectorModeBinding>() {
    private val preferences: PreferenceStore by inject()
    override fun setupViews() {
        logEvent("osv_guideline_dialog_lie_detector")
        preferences.prefs.edit().putBoolean("pref_lie", true).apply()
        binding.apply {
            btnGotIt.setOnClickListener {
                dismiss()
            }
        }
    }

    override fun createBinding(): DialogLieDetectorModeBinding =
        DialogLieDetectorModeBinding.inflate(layoutInflater)
    companion object {
        const val defaultIndex = 0
    }
}
