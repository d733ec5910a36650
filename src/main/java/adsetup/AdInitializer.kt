/*
 * init stores the config and replaces the OpenAppAds and open-app manager singletons. OpenAppAds
 * reads the managers lazily, so creating it first works as long as nothing reads them before init
 * returns.
 */
package adsetup

import android.app.Application
import adconfig.AdConfig
import ads2.AdConfigHolder
import ads2.OpenAppAds
import com.veltelix.ads.AdmobOpenAppManager
import com.veltelix.ads.AdxOpenAppManager

/**
 * Sets up the ad layer when the application starts: its settings, and the open-app ad managers
 * the ads manager works with.
 */
object AdInitializer {
    @JvmStatic
    fun init(application: Application, config: AdConfig) {
        AdConfigHolder.config = config
        OpenAppAds.instance = OpenAppAds(application)
        AdmobOpenAppManager.instance = AdmobOpenAppManager(application)
        AdxOpenAppManager.instance = AdxOpenAppManager(application)
    }
}
