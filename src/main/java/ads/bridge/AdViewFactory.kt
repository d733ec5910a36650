/*
 * The view comes back before it has loaded; BannerCallback reports later whether it filled.
 */
package ads.bridge

import android.app.Activity
import android.view.View

/**
 * One network's banner: createView returns the view that loads it; position "top" or "bottom"
 * asks for a collapsible banner.
 */
interface AdViewFactory {
    fun createView(activity: Activity, callback: BannerCallback, position: String?): View?
}
