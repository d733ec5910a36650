/*
 * Starts a mail compose screen through the system chooser, from any context.
 */
package util

import android.content.Context
import android.content.Intent
import android.net.Uri

object IntentUtils {
    /** Opens the mail app on a new message to email. */
    fun sendEmail(context: Context, email: String) {
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$email"))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The chooser is the intent actually launched, so it needs NEW_TASK too when the context
        // is not an activity.
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
