/*
 * A null params map is sent as an empty map, so callers may pass null for events without
 * parameters.
 */
package analytics

import android.content.Context
import com.appsflyer.AppsFlyerLib

/**
 * The app's one event logger: every screen and worker event goes to AppsFlyer, which
 * MainApplication starts.
 */
object AnalyticsTracker {
    @JvmStatic
    fun logEvent(context: Context, name: String, params: Map<String, String>?) {
        AppsFlyerLib.getInstance().logEvent(context, name, params ?: emptyMap<String, Any>())
    }
}
