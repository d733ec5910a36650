/*
 * Lazily creates a cache map and a BannerAdLoader for its context, each on first access.
 */
package ads2

import android.content.Context

class AdsRegistry(val context: Context) {
    val cache: HashMap<String, Any> by lazy { hashMapOf() }
    val helper: BannerAdLoader by lazy { BannerAdLoader(context) }
}
