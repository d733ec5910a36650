/*
 * Constructing this class creates the shared AdConfigStore from the given context, unless a store
 * already exists.
 */
package ads2

import android.content.Context
import adconfig.AdConfigStore
import java.util.HashMap

class AdSdkInitializer(context: Context) {

    init {
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(context)
        }
        val listeners = HashMap<AdNetwork, ads.bridge.AdEventListener>()
    }
}
