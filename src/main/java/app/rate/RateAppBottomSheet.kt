/*
 * Shows a bottom sheet that asks the user to rate the app on an emoji rating bar. onCreateView
 * builds the binding by hand, onViewCreated wires the rating listener and both buttons, and
 * onClick acts on the chosen rating. A rating of 5 stores a flag in the RateAppSettingPref
 * preferences and opens the store listing. A lower rating opens an email to the "email" argument,
 * or shows a thank-you toast if there is none.
 */
package app.rate

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import button.craft.ideas.R
import com.bg.common.rate.EmojiRatingBar
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.textview.MaterialTextView
import databinding.RateAppBinding
import util.IntentUtils

class RateAppBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Set in onCreateView; later methods dereference it with !!, so they must run after the view
     * is created.
     */
    var binding: RateAppBinding? = null

    companion object {
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.bottom_sheet_fragment_rate_app, container, false)
        // Id of the child view being looked up, reported if it is missing
        var id = R.id.buttonRateApp
        // Each step stores the next id before looking it up, so the exception below names the
        // first missing view; a missing ratingBar, for example, leaves id at R.id.ratingBar.
        val buttonRateApp = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, R.id.buttonRateApp)
        if (buttonRateApp != null) {
            id = R.id.ratingBar
            val ratingBar = androidx.viewbinding.ViewBindings.findChildViewById<EmojiRatingBar>(view, R.id.ratingBar)
            if (ratingBar != null) {
                id = R.id.textAppName
                val textAppName = androidx.viewbinding.ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textAppName)
                if (textAppName != null) {
                    // The cast assumes the layout root is a LinearLayout; any other root throws
                    // ClassCastException.
                    val root = view as LinearLayout
                    binding = RateAppBinding(root, buttonRateApp, ratingBar, textAppName)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Choosing any rating enables the rate button; a 5 labels it as a store rating, anything
        // else as feedback.
        binding!!.ratingBar.setOnRateListener { rating ->
            binding!!.buttonRateApp.isEnabled = true
            if (rating == 5) {
                binding!!.buttonRateApp.text = getString(R.string.common_action_rate_app_short)
            } else {
                binding!!.buttonRateApp.text = getString(R.string.common_send_feedback)
            }
        }
        binding!!.buttonRateApp.setOnClickListener(this)
        // The no-thanks button is not in the binding, so it is looked up directly; both buttons
        // share onClick.
        view.findViewById<View>(R.id.buttonNoThanks)!!.setOnClickListener(this)

        // A missing or empty appName argument keeps the layout's default title.
        var appName = arguments?.getString("appName") ?: ""
        if (appName.isNotEmpty()) {
            binding!!.textAppName.text = getString(button.craft.ideas.R.string.rate_app_title_app_name, appName)
        }
    }

    /**
     * A null view or any other view id matches no branch and does nothing.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.buttonNoThanks -> dialog?.dismiss()
            R.id.buttonRateApp -> {
                val rating = binding!!.ratingBar.rating
                // Any rating other than exactly 5.0 takes the feedback branch.
                if (rating == 5.0f) {
                    val packageName = context?.packageName
                    val mContext = requireContext()
                    // The flag is written before the store is opened, so it stays set even if
                    // starting the activity fails.
                    val preferences: SharedPreferences =
                        mContext.getSharedPreferences("RateAppSettingPref", Context.MODE_PRIVATE)
                    preferences.edit()
                        .putBoolean("PREF_HAS_RATE_APP", true)
                        .apply()
                    context?.let {
                        // Failing to start the activity is caught and logged, so the dialog still
                        // closes.
                        try {
                            val intent = Intent(Intent.ACTION_VIEW)
                            intent.data = Uri.parse("market://details?id=$packageName")
                            it.startActivity(intent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    val email = arguments?.getString("email") ?: ""
                    if (email.isNotEmpty()) {
                        IntentUtils.sendEmail(requireContext(), email)
                    } else {
                        Toast.makeText(
                            requireContext(),
                            getString(button.craft.ideas.R.string.thanks_for_rating),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                dialog?.dismiss()
            }
        }
    }

    /**
     * Commits while allowing state loss, so a call after the host has saved its state does not
     * crash; an IllegalStateException is swallowed and the sheet is not shown.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val beginTransaction = manager.beginTransaction()
            beginTransaction.add(this, tag)
            beginTransaction.commitAllowingStateLoss()
        } catch (e: IllegalStateException) {
            // Ignored
        }
    }

}
