/*
 * Inflates DialogGuidelineElectricBinding, logs an analytics event each time setupViews runs, and
 * ties the checkbox to the repository flag reached through the activity-scoped MainViewModel.
 */
package dialogs

import button.craft.ideas.core.base.BaseDialog
import databinding.DialogGuidelineElectricBinding
import app.ui.helpers.logEvent
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.viewmodel.MainViewModel

/**
 * The broken-screen guideline: Got it runs the action and dismisses; the box keeps it from
 * showing again (isGotItGuideline).
 */
class GuidelineBrokenDialog : BaseDialog<DialogGuidelineElectricBinding>() {
    var action: (() -> Unit)? = null
    private val viewModel: MainViewModel by sharedViewModel()

    override fun setupViews() {
        logEvent("osv_guideline_broken_dialog")
        binding.apply {
            // The box is set before its listener is attached, so restoring the stored value does
            // not write it back.
            ckbDoNotShow.isChecked = viewModel.appRepository.isGotItGuideline
            btnGotIt.setOnClickListener {
                // action stays null unless set, for example by createGuidelineBrokenDialog; then
                // Got it only dismisses.
                action?.invoke()
                dismiss()
            }
            ckbDoNotShow.setOnCheckedChangeListener { _, isChecked ->
                viewModel.appRepository.isGotItGuideline = isChecked
            }
        }
    }

    override fun createBinding(): DialogGuidelineElectricBinding =
        DialogGuidelineElectricBinding.inflate(layoutInflater)
}
