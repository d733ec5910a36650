/*
 * Serves an app recommendation as a native ad. prepare reads a JSON list of apps from the remote
 * config, stores it in apps and picks one into chosenApp, then reports readiness or failure to the
 * callback. populate later fills a NativeAdView from chosenApp, and taps on the view or its
 * call-to-action go through openApp. openApp launches the app when it has a launch intent, or
 * otherwise opens its store page. prepare must run before populate: while chosenApp is null, or
 * preferredPackage is null, populate hides the view.
 */
package app.recommend

import ads.bridge.NativeAdCallback
import ads.bridge.AdLoader
import analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.Toast
import app.config.RemoteConfigManager
import button.craft.ideas.R
import com.veltelix.ads.NativeAdView
import com.veltelix.ads.ads.veltelix.NativeApp
import com.bumptech.glide.Glide
import com.google.gson.Gson
import configstore.ConfigStore

class AppRecommendation(val preferredPackage: String?, val preferMatch: Boolean) : AdLoader {
    @SuppressLint("CheckResult")
    override fun prepare(context: Context, callback: NativeAdCallback): AdLoader {
        // JSON parse errors are caught inside fetchRecommendations and give an empty list, so
        // onNativeLoaderReady still fires with no apps. Only exceptions raised elsewhere, such as
        // in config access or allInstalled's package queries, reach onNativeAdFailed.
        try {
            apps = fetchRecommendations(context)
            callback.onNativeLoaderReady(this)
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onNativeAdFailed()
        }
        return this
    }

    fun fetchRecommendations(context: Context): List<NativeApp> {
        val configStore = RemoteConfigManager().getConfigHolder().remoteConfig.configStore
        val gson = Gson()
        // Active value first, then the default value, else an empty string
        var json = ConfigStore.readString(configStore.activeValues, "recommendations")
        // Only a hit on the active values notifies listeners, passing all active values; the
        // default-value path does not notify.
        if (json != null) {
            configStore.notifyListeners("recommendations", ConfigStore.readAll(configStore.activeValues))
        } else {
            json = ConfigStore.readString(configStore.defaultValues, "recommendations")
            if (json == null) {
                ConfigStore.logMissing("recommendations", "String")
                json = ""
            }
        }
        // This early return skips the selection below, so chosenApp keeps whatever an earlier call
        // left in it.
        if (json.isEmpty()) {
            return emptyList()
        }
        var result: List<NativeApp>

        try {
            // The value must be a JSON array of NativeApp objects; malformed JSON throws and
            // becomes an empty list.
            val array = gson.fromJson(json, Array<NativeApp>::class.java)
            result = array.toList()
        } catch (e: Exception) {
            result = emptyList()
        }
        // With the preferred package installed, the first app not installed is chosen. Otherwise,
        // with preferMatch, the entry whose packageName equals preferredPackage wins, otherwise a
        // random entry is picked. An empty list leaves chosenApp null.
        if (isInstalled(context, preferredPackage ?: ""))
            // Example: with the preferred package installed and result = [a installed, b not, c
            // not], chosenApp is b. If every entry is installed, it is null.
            chosenApp = result.filter { !isInstalled(context, it.packageName) }.firstOrNull()
        else chosenApp = if (preferMatch) {
            if (allInstalled(context, result)) {
                result.firstOrNull { it.packageName == preferredPackage } ?: result.randomOrNull()
            } else {
                result.firstOrNull { it.packageName == preferredPackage } ?: result.randomOrNull()
            }
        } else {
            if (allInstalled(context, result)) {
                result.randomOrNull()
            } else {
                result.randomOrNull()
            }
        }
        return result
    }


    /**
     * apps holds the full list from the last prepare; chosenApp holds the single entry that
     * populate shows.
     */
    var apps: List<NativeApp>? = null
    var chosenApp: NativeApp? = null

    override fun populate(view: NativeAdView) {

        if (preferredPackage != null && chosenApp != null) {
            // The local copy lets the compiler smart-cast the mutable property to non-null.
            val app = chosenApp
            if (app != null) {
                view.iconView?.let { Glide.with(it).load(app.iconUrl).into(it) }
                view.headlineView?.text = app.title
                view.bodyView?.text = app.description
                // The description fills both the body view and the text view.
                view.textView?.text = app.description

                if (view.mediaView != null) {
                    // A new ImageView replaces any earlier media content, so repeated populate
                    // calls do not stack covers.
                    val imageView = ImageView(view.context).apply {
                        Glide.with(this).load(app.coverUrl).into(this)
                    }
                    view.mediaView.removeAllViews()
                    view.mediaView.addView(imageView)
                }
                view.callToActionView?.let {
                    // The label is the install string even for an installed app; openApp decides
                    // between launching and the store at tap time.
                    it.text = view.context.getString(R.string.title_install)
                    it.setOnClickListener { openApp(view, app) }
                }

                view.ratingView?.rating = app.rate
                view.setOnClickListener { openApp(view, app) }
            }
            view.visibility = View.VISIBLE
        } else {
            view.visibility = View.GONE
        }
    }

    /**
     * Counts an app as installed only when it has a launch intent, so a package without a launcher
     * activity counts as not installed. Any exception also gives false.
     */
    fun isInstalled(context: Context, packageName: String): Boolean {
        return try {
            context.packageManager.getLaunchIntentForPackage(packageName) != null
        } catch (e: Exception) {
            false
        }
    }

    /**
     * An empty list gives 0 == 0, so it returns true; unlike isInstalled, exceptions here
     * propagate to the caller.
     */
    fun allInstalled(context: Context, list: List<NativeApp>) =
        list.count { context.packageManager.getLaunchIntentForPackage(it.packageName) != null } == list.size

    /**
     * Both branches log an event with the package name as param, and the event name tells a launch
     * apart from a store visit.
     */
    fun openApp(view: NativeAdView, app: NativeApp) {
        val appIsInstalled = isInstalled(view.context, app.packageName)
        if (appIsInstalled) {
            AnalyticsTracker.logEvent(
                view.context,
                "open_app_name_installed",
                mapOf("param" to app.packageName)
            )
            val packageName = app.packageName
            try {
                val intent = view.context.packageManager.getLaunchIntentForPackage(
                    packageName)
                view.context.startActivity(intent)
            } catch (e: Exception) {
                Toast.makeText(view.context, "Error", Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        } else {
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                // The market URI needs an app that handles it; without one, startActivity throws,
                // the error is only printed, and the store event is still logged.
                intent.data = Uri.parse("market://details?id=${app.packageName}")
                view.context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            AnalyticsTracker.logEvent(
                view.context,
                "open_app_name_in_store",
                mapOf("param" to app.packageName)
            )
        }
    }
}
