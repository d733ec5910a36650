/*
 * Creates AdConfigStore.instance from the given context on first use and asks it whether ads are
 * on; later calls reuse that store and ignore their context.
 */
package helper

import adconfig.AdConfigStore
import android.content.Context

object AdsHelper {
    /** True once the ad config is loaded and has placements to serve. */
    fun isAdsEnabled(context: Context): Boolean {
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(context)
        }
        return AdConfigStore.instance!!.isAdsEnabled()
    }
}
