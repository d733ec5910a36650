/*
 * Shows an electric-mode guideline dialog whose "do not show" checkbox both reflects and writes
 * the repository flag isGotItElectricGuideline. It colours its views for the layout variant read
 * from remote config. The got-it button runs the caller's callback and then closes the dialog.
 */
package app.dialog

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import androidx.core.content.ContextCompat
import button.craft.ideas.R
import button.craft.ideas.core.base.BaseDialog
import app.config.ConfigHolderFactory
import databinding.DialogGuidelineElectricBinding
import app.ui.helpers.logEvent
import app.ui.helpers.setBackgroundTint
import org.koin.androidx.viewmodel.ext.android.viewModel
import utils.setTextColorRes
import ui.viewmodel.ElectricViewModel
import config.LayoutVersion

class GuidelineElectricDialog : BaseDialog<DialogGuidelineElectricBinding>() {
    /**
     * Set by the caller and invoked only from the got-it button, so closing the dialog any other
     * way does not run it.
     */
    var callback: (() -> Unit)? = null
    private val viewModel: ElectricViewModel by viewModel()

    @SuppressLint("StringFormatInvalid")
    override fun setupViews() {
        logEvent("osv_guideline_electric_dialog")
        binding.apply {
            // The saved flag is loaded before the change listener is attached further down, so
            // this initial assignment is not written back to the repository.
            ckbDoNotShow.isChecked = viewModel.appRepository.isGotItElectricGuideline
            // Pick the layout variant named in remote config, falling back to the first one
            val layoutVersion =
                ConfigHolderFactory.instance.remoteConfig.getString("config_layout_version")
            // A missing or unrecognised config string matches no enum value and resolves to V1.
            when (LayoutVersion.values().firstOrNull { it.value == layoutVersion } ?: LayoutVersion.V1) {
                LayoutVersion.V1 -> {
                    root.setBackgroundTint(R.color.primary_black)
                }
                LayoutVersion.V2 -> root.setBackgroundTint(R.color.blue_1)

                // Only V3 recolours the texts, button and checkbox as well as the root, while V1
                // and V2 change just the root tint.
                LayoutVersion.V3 -> {
                    root.setBackgroundTint(R.color.white)
                    tvTitle.setTextColorRes(R.color.black70)
                    tvHowtoOff.setTextColorRes(R.color.black80)
                    tvDoNotShow.setTextColorRes(R.color.black70)
                    btnGotIt.setBackgroundResource(R.drawable.btn_start_v3)
                    btnGotIt.setTextColorRes(R.color.white)
                    // Resolving the tint colour needs a Context, and if the dialog is not attached
                    // the checkbox keeps its layout tint.
                    context?.let {
                        ckbDoNotShow.buttonTintList =
                            ColorStateList.valueOf(ContextCompat.getColor(it, R.color.got_it_tint_v3))
                    }
                }
            }
            btnGotIt.setOnClickListener {
                callback?.invoke()
                dismiss()
            }
            // Each toggle is saved at once, whether or not got-it is pressed afterwards.
            ckbDoNotShow.setOnCheckedChangeListener { _, isChecked ->
                viewModel.appRepository.run { isGotItElectricGuideline = isChecked }
            }
        }
    }

    override fun createBinding(): DialogGuidelineElectricBinding =
        DialogGuidelineElectricBinding.inflate(layoutInflater)
    companion object {
        const val defaultIndex = 0
    }
}
