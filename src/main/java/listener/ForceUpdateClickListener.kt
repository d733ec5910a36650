/*
 * A click opens a store page. StorePage first tries the market: scheme and, if no activity handles
 * it, the web URL of the same listing.
 */
package listener

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import update.ForceUpdate

/** The force-update dialog's button: opens the store page of the package the config names. */
class ForceUpdateClickListener(
    private val activity: Activity,
    private val force: ForceUpdate,
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // An empty packageName in the config falls back to this app's own package.
        StorePage.open(activity, force.packageName.ifEmpty { activity.packageName })
    }
}

/** Opens a package's store page, in the store app when there is one, else in the browser. */
internal object StorePage {
    fun open(activity: Activity, packageName: String) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: Exception) {
            try {
                activity.startActivity(
                    Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
                )
            } catch (e: Exception) {
                // If neither intent can start, the failure is only printed and the click does
                // nothing.
                e.printStackTrace()
            }
        }
    }
}
