/*
 * Shows an AlertDialog with a title and an icon, with the option view as its body; title and
 * iconSrc are resource ids.
 */
package dialog

import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/**
 * Option windows: a titled dialog around an option view, whose OK runs the given listener and then
 * the option itself when it is a Runnable.
 */
object AppDialog {
    fun showDialogOptionWindow(
        activity: AppCompatActivity,
        optionView: View,
        onOkClickListener: () -> Unit,
        title: Int,
        iconSrc: Int
    ) {
        // On OK the listener runs before the option's run(). A view that is not a Runnable skips
        // that second step, and Cancel runs neither.
        AlertDialog.Builder(activity)
            .setTitle(title)
            .setIcon(iconSrc)
            .setView(optionView)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                onOkClickListener()
                (optionView as? Runnable)?.run()
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
