/*
 * Implements all four AppsFlyer attribution callbacks as logging only: each writes its data or
 * error under one tag when the flag given at construction is true, and otherwise does nothing.
 */
package tracking

import android.util.Log
import com.appsflyer.AppsFlyerConversionListener

/**
 * Receives AppsFlyer's install attribution; with logging on, each result is logged.
 */
class ConversionListener(private val isLogEnabled: Boolean) : AppsFlyerConversionListener {
    override fun onConversionDataSuccess(data: MutableMap<String, Any>?) {
        // A null map or error just prints as "null" in the template.
        if (isLogEnabled) Log.d(TAG, "conversion data: $data")
    }

    override fun onConversionDataFail(error: String?) {
        if (isLogEnabled) Log.d(TAG, "conversion data failed: $error")
    }

    override fun onAppOpenAttribution(data: MutableMap<String, String>?) {
        if (isLogEnabled) Log.d(TAG, "app open attribution: $data")
    }

    override fun onAttributionFailure(error: String?) {
        if (isLogEnabled) Log.d(TAG, "attribution failed: $error")
    }

    companion object {
        private const val TAG = "ConversionListener"
    }
}
