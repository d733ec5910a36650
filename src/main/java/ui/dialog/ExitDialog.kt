/*
 * Asks whether to leave the app: cancel dismisses the dialog, and confirm calls finishAffinity on
 * the activity. onCreate runs on the first show. It wires both texts to onClick, then either fills
 * the native ad view through the shared AdsManager or hides that view. The companion keeps the
 * last dialog it showed.
 */
package ui.dialog

import ads2.AdsManager
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.fragment.app.Fragment
import button.craft.ideas.R
import com.veltelix.ads.NativeAdView

class ExitDialog(val activity: Activity) : Dialog(activity), View.OnClickListener {


    var adId: String? = null
    @JvmField var message: String? = null

    override fun onClick(v: View?) {
        if (v?.id == R.id.textCancel) {
            dismiss()
        } else if (v?.id == R.id.textConfirm) {
            activity.finishAffinity()
        }
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before setContentView, because Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.app_confirm_exit_dialog)
        findViewById<TextView>(R.id.textCancel)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.textConfirm)!!.setOnClickListener(this)
        // A local copy lets the mutable property be smart cast. adId must be set before the first
        // show, and the companion's show never sets it, so dialogs opened there hide the ad view.
        val adId = this.adId
        if (adId != null) {
            if (AdsManager.instance == null) {
                AdsManager.instance = AdsManager(activity)
            }
            AdsManager.instance!!.showNativeAd(activity, adId, findViewById<NativeAdView>(R.id.nativeAdView)!!)
        } else {
            findViewById<View>(R.id.nativeAdView)?.visibility = View.GONE
        }

    }

    companion object {
        private var shown: ExitDialog? = null

        /**
         * The result depends only on the last dialog passed through show, not on the fragment
         * given.
         */
        fun isShowing(fragment: Fragment): Boolean = shown?.isShowing == true

        /** Shows a new dialog over the fragment's activity, with text as its message. */
        fun show(fragment: Fragment, text: String) {
            val dialog = ExitDialog(fragment.requireActivity())
            dialog.message = text
            shown = dialog
            dialog.show()
        }
    }
}
