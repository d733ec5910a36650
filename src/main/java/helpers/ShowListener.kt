/*
 * Meant to be set as a BottomSheetDialog's show listener; any other dialog, or one without the
 * design_bottom_sheet container, is left unchanged.
 */
package helpers

import android.content.DialogInterface
import android.graphics.Color
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Opens a bottom sheet fully expanded, on a clear container so the content's own background
 * shows.
 */
class ShowListener : DialogInterface.OnShowListener {
    override fun onShow(dialog: DialogInterface?) {
        val sheet = (dialog as? BottomSheetDialog)
            ?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.setBackgroundColor(Color.TRANSPARENT)
        // STATE_EXPANDED skips the collapsed peek height the sheet would otherwise open at.
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
    }
}
