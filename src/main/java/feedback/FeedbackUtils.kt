/*
 * Passes the address straight to IntentUtils.sendEmail; nothing is checked or added here.
 */
package feedback

import android.content.Context
import util.IntentUtils

object FeedbackUtils {
    /** Opens a new e-mail to the given address. */
    fun sendFeedback(context: Context, email: String) {
        IntentUtils.sendEmail(context, email)
    }
}
