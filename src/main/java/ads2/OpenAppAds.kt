/*
 * Gives the ad layer one place to reach the shared AdConfigStore and the two app-open managers.
 * Nothing is read at construction: each lazy property resolves its singleton on first access. The
 * managers' instances must therefore be set, as AdInitializer does, before admobOpen or adxOpen is
 * first read.
 */
package ads2

import android.app.Application
import com.veltelix.ads.AdmobOpenAppManager
import com.veltelix.ads.AdxOpenAppManager
import adconfig.AdConfigStore

/**
 * Holds the ad config store and the app-open ad managers, each created lazily.
 */
class OpenAppAds(application: Application) {
    // core
    val core by lazy {
        // The first access to core creates the shared store if needed.
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(application)
        }
        AdConfigStore.instance!!
    }

    /**
     * Throws on first access if the manager's instance is unset. The value is cached afterwards.
     */
    val admobOpen by lazy { AdmobOpenAppManager.instance!! }
    val adxOpen by lazy { AdxOpenAppManager.instance!! }

    fun getAdmobOpenManager() = admobOpen

    companion object {
        var instance: OpenAppAds? = null
    }
}
