/*
 * Implements the ads SDK's paid-event hook by logging each reported value, in micros of its
 * currency, together with kind and the ad's string form.
 */
package callbacks

import android.util.Log
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/**
 * Logs what a shown ad earned; kind tells which ad format it was (3: open-app ad).
 */
class PaidEventCallback(private val ad: Any, private val kind: Int) : OnPaidEventListener {
    override fun onPaidEvent(adValue: AdValue) {
        Log.d("PaidEvent", "kind $kind: ${adValue.valueMicros} ${adValue.currencyCode} ($ad)")
    }
}
