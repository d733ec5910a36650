/*
 * Creates the shared AdConfigStore on first construction and offers an empty map for
 * caller-defined cached entries.
 */
package ads2

import android.content.Context
import adconfig.AdConfigStore

class AdsCache(context: Context) {
    @JvmField
    val cache: HashMap<String, Any> = hashMapOf()

    init {
        if (AdConfigStore.instance == null) {
            AdConfigStore.instance = AdConfigStore(context)
        }
    }
}
