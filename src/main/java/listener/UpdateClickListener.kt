/*
 * Hands off to StorePage with this app's package, so it gets the same market-then-web fallback.
 */
package listener

import android.app.Activity
import android.content.DialogInterface

/** The version prompt's "Update" button (kind 0): opens this app's store page. */
class UpdateClickListener(
    private val activity: Activity,
    private val kind: Int,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        StorePage.open(activity, activity.packageName)
    }
}
