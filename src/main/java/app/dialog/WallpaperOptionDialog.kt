/*
 * Bottom sheet that applies the Wallpaper passed in its arguments to the home screen, the lock
 * screen, or both. onCreateView creates the binding, onViewCreated wires the three rows to onClick
 * and applies the remote-config layout variant, and onDestroyView releases the binding. Each click
 * calls WallpaperSetter with the matching WallpaperManager flag and then goes through
 * dismissDialog. dismissDialog closes the sheet and fires onDismiss only while the host activity
 * is alive and the dialog is showing.
 */
package app.dialog

import android.app.Dialog
import android.app.WallpaperManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import button.craft.ideas.R
import button.craft.ideas.data.model.Wallpaper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.device.WallpaperSetter
import app.config.ConfigHolderFactory
import databinding.DialogWallpaperOptionBinding
import helpers.ShowListener
import app.ui.helpers.logEvent
import app.ui.helpers.setBackgroundTint
import app.ui.helpers.setTintColor
import utils.setTextColorRes
import config.LayoutVersion

class WallpaperOptionDialog : BottomSheetDialogFragment(), View.OnClickListener {

    companion object {
        /**
         * The caller must store a Parcelable Wallpaper under this key, or every click is ignored.
         */
        const val ARG_WALLPAPER = "arg_wallpaper"
    }

    /**
     * Run only by dismissDialog after it actually dismisses, so swiping or backing out of the
     * sheet does not call it.
     */
    var onDismiss: (() -> Unit)? = null

    /**
     * Non-null only between onCreateView and onDestroyView, and the !! uses in onViewCreated
     * depend on that window.
     */
    private var binding: DialogWallpaperOptionBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the sheet with the fragment's own theme and attaches a ShowListener before it is
        // shown.
        val dialog = BottomSheetDialog(requireContext(), theme)
        dialog.setOnShowListener(ShowListener())
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DialogWallpaperOptionBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment holding views after they are destroyed.
        binding = null
    }

    /**
     * Committing with state loss lets the sheet be added even after the host has saved its state.
     * Any exception is printed and swallowed, so the sheet just does not appear.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val ft: FragmentTransaction = manager.beginTransaction()
            ft.add(this, tag)
            ft.commitAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissDialog() {
        val activity = activity ?: return
        // Skips dismissal while the host activity is finishing or destroyed.
        if (activity.isFinishing || activity.isDestroyed) return
        val dialog = dialog
        // Returning when not showing means a second call, such as a double tap, cannot fire
        // onDismiss twice.
        if (dialog == null || !dialog.isShowing) return
        dialog.dismiss()
        onDismiss?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        logEvent("osv_dialog_wallpaper_option")
        // The fragment itself listens on all three rows, and onClick tells them apart by view id.
        binding!!.apply {
            llHome.setOnClickListener(this@WallpaperOptionDialog)
            llLock.setOnClickListener(this@WallpaperOptionDialog)
            llBoth.setOnClickListener(this@WallpaperOptionDialog)
        }

        // Pick the layout variant named in remote config, falling back to the first one
        val layoutVersion =
            ConfigHolderFactory.instance.remoteConfig.getString("config_layout_version")
        when (LayoutVersion.values().firstOrNull { it.value == layoutVersion } ?: LayoutVersion.V1) {
            LayoutVersion.V1 -> {
                binding!!.apply {
                    root.setBackgroundTint(R.color.primary_black)
                }
            }
            LayoutVersion.V2 -> {
                binding!!.apply {
                    root.setBackgroundTint(R.color.blue_1)
                }
            }
            LayoutVersion.V3 -> {
                binding!!.apply {
                    root.setBackgroundTint(R.color.white)
                    tvApply.setTextColorRes(R.color.black80)
                    // V3 darkens the apply title, the three row labels and the three row icons.
                    listOf(
                        tvBoth,
                        tvHomeScreen,
                        tvLockScreen
                    ).forEach {
                        it.setTextColorRes(R.color.black70)
                    }
                    listOf(
                        ivBoth,
                        ivHomeScreen,
                        ivLockScreen
                    ).forEach {
                        it.setTintColor(R.color.black70)
                    }
                }
            }
        }
    }

    override fun onClick(view: View?) {
        // Without the argument or an attached activity, the click does nothing and the sheet stays
        // open.
        val wallpaper = arguments?.getParcelable<Wallpaper>(ARG_WALLPAPER) ?: return
        val activity = activity ?: return
        when (view?.id) {
            R.id.llHome -> {
                logEvent("click_set_home_wallpaper")
                WallpaperSetter.setWallpaper(activity, wallpaper, WallpaperManager.FLAG_SYSTEM)
                dismissDialog()
            }
            R.id.llLock -> {
                logEvent("click_set_lock_wallpaper")
                WallpaperSetter.setWallpaper(activity, wallpaper, WallpaperManager.FLAG_LOCK)
                dismissDialog()
            }
            R.id.llBoth -> {
                logEvent("click_set_both_wallpaper")
                // The two flags are combined bitwise, so one call sets both the lock and the home
                // wallpaper.
                WallpaperSetter.setWallpaper(activity, wallpaper, WallpaperManager.FLAG_LOCK or WallpaperManager.FLAG_SYSTEM)
                dismissDialog()
            }
        }
    }
}
