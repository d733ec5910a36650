/*
 * Asks the user to grant a permission, showing a description built from a string resource with the
 * app name inserted. OK runs the caller's callback and then dismisses, while Cancel only
 * dismisses. The dialog is themed by the layout variant from remote config.
 */
package app.dialog

import android.annotation.SuppressLint
import button.craft.ideas.R
import button.craft.ideas.core.base.BaseDialog
import app.config.ConfigHolderFactory
import databinding.DialogRequestPermisionBinding
import app.ui.helpers.logEvent
import app.ui.helpers.setBackgroundTint
import utils.setTextColorRes
import config.LayoutVersion

class PermissionRequestDialog : BaseDialog<DialogRequestPermisionBinding>() {

    /**
     * Invoked only by the OK button, so Cancel or any other dismissal never triggers it.
     */
    var callback: (() -> Unit)? = null

    companion object

    @SuppressLint("StringFormatInvalid")
    override fun setupViews() {
        logEvent("osv_dialog_request_permission")
        binding.apply {
            // The app name fills the format argument of des_permission_dialog, and with no
            // attached context the whole expression is null.
            textDesPermission.text = context?.getString(
                R.string.des_permission_dialog,
                context?.getString(R.string.app_name)
            )
            tvOk.setOnClickListener {
                callback?.invoke()
                dismiss()
            }
            tvCancel.setOnClickListener {
                dismiss()
            }

            // Pick the layout variant named in remote config, falling back to the first one
            val layoutVersion =
                ConfigHolderFactory.instance.remoteConfig.getString("config_layout_version")
            when (LayoutVersion.values().firstOrNull { it.value == layoutVersion } ?: LayoutVersion.V1) {
                LayoutVersion.V1 -> {
                    root.setBackgroundTint(R.color.primary_black)
                }
                LayoutVersion.V2 -> root.setBackgroundTint(R.color.blue_1)

                // V3 also darkens the description and cancel text, while tvOk keeps its layout
                // colour in every variant.
                LayoutVersion.V3 -> {
                    root.setBackgroundTint(R.color.white)
                    textDesPermission.setTextColorRes(R.color.black80)
                    tvCancel.setTextColorRes(R.color.black_40)
                }
            }
        }
    }

    override fun createBinding(): DialogRequestPermisionBinding =
        DialogRequestPermisionBinding.inflate(layoutInflater)
}
