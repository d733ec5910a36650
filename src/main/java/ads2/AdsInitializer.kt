/*
 * Constructing it creates the shared AdConfigStore if none exists yet, and does nothing else.
 */
package ads2

import android.content.Context
import adconfig.AdConfigStore

class AdsInitializer(context: Context) {
    init {
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(context)
        }
    }
}
