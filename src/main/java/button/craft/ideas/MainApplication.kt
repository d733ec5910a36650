/*
 * Sets up the app process at launch: onCreate first settles an install-referrer value, then
 * configures analytics, ads, AppsFlyer and Koin in a fixed order. A long kept in shared
 * preferences decides the referrer path. When it is stored, it goes straight to the native
 * onAppCreate. Otherwise the Play Store referrer service is bound, and the outcome is reported to
 * a ReferrerResponseHandler as a numeric code. The companion's init loads the native library
 * before any instance exists. Its dispatchAppCreate gives code outside the class a static route to
 * the private native method.
 */
package button.craft.ideas

import agent.AgentContext
import adconfig.AdConfig
import adsetup.AdInitializer
import ads2.AdConfigHolder
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.text.TextUtils
import android.os.Build
import android.util.Base64
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.appsflyer.adrevenue.AppsFlyerAdRevenue
import app.di.modules.AdModuleHolder.adModule
import app.di.modules.ViewModelModuleHolder.viewModelModule
import app.analytics.core.ApiLevels
import app.analytics.core.a3_2
import app.analytics.core.b5_2
import app.analytics.core.b_2
import app.analytics.core.e3_2
import app.analytics.core.o6_2
import app.analytics.core.r0_2
import app.analytics.core.s0_2
import app.analytics.core.v_2
import app.analytics.core.w_2
import logging.Logger
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.logger.Level
import org.koin.core.context.startKoin
import tracking.ConversionListener
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class MainApplication : Application() {

    /**
     * Implemented in the native library loaded by the companion init; it is reached directly from
     * connectInstallReferrer or through dispatchAppCreate.
     */
    private external fun onAppCreate(tsSec: Long)

    /**
     * Every path ends in one of three ways: an onAppCreate call, a code passed to
     * listener.onResponseCode, or a successful bind that leaves the reply to the service
     * connection.
     */
    private fun connectInstallReferrer() {
        val sharedPrefs = getSharedPreferences("f7ie922fd83hf", 0)
        // -1L marks "nothing stored"; for example, a stored 1700000000 goes straight to
        // onAppCreate, and no referrer client is created.
        val value = sharedPrefs.getLong("he83ehrv734cv", -1L)
        if (value != -1L) {
            onAppCreate(value)
        } else {
            val referrerClient = InstallReferrerClient(this)
            val listener = ReferrerResponseHandler(this, referrerClient, sharedPrefs)
            // State 2 counts as connected only when both service and connection are set; otherwise
            // state 2 falls through to the else branch below and a new bind is tried.
            if (referrerClient.state == 2 && referrerClient.service != null && referrerClient.connection != null) {
                DebugLog.logVerbose("Service connection is valid. No need to re-initialize.")
                listener.onResponseCode(0)
            } else when (referrerClient.state) {
                // States 1 and 3 both report code 3 and leave the client state unchanged.
                1 -> {
                    DebugLog.logWarn("Client is already in the process of connecting to the service.")
                    listener.onResponseCode(3)
                }

                3 -> {
                    DebugLog.logWarn("Client was already closed and can't be reused. Please create another instance.")
                    listener.onResponseCode(3)
                }

                else -> {
                    DebugLog.logVerbose("Starting install referrer service setup.")
                    val intent = Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE")
                    intent.setComponent(ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService"))
                    var playStoreService: PackageManager
                    var serviceInfo: ServiceInfo? = null
                    playStoreService = referrerClient.context.packageManager
                    // Only the first resolved entry is checked; a null or empty result leaves
                    // serviceInfo null and ends in code 2.
                    val resolveIntents = playStoreService.queryIntentServices(intent, 0)
                    if (resolveIntents != null && resolveIntents.isNotEmpty()) {
                        val serviceInfo1: ResolveInfo = resolveIntents[0]
                        serviceInfo = serviceInfo1.serviceInfo
                    }
                    if (serviceInfo != null) {
                        val packageName = serviceInfo.packageName
                        val className = serviceInfo.name
                        // The resolved service must belong to the same package named in the
                        // explicit component; any other package takes the incompatible path.
                        if ("com.android.vending" == packageName && className != null) {
                            playStoreService = referrerClient.context.packageManager
                            // banned starts true, so a missing package caught below also counts as
                            // incompatible; versionCode 80837299 gives banned true, while 80837300
                            // gives false.
                            var banned = true
                            try {
                                val p = playStoreService.getPackageInfo("com.android.vending", 128)
                                val version: Int = p.versionCode
                                banned = version < 80837300
                            } catch (e: PackageManager.NameNotFoundException) {
                                // Play Store not installed: treated as incompatible
                            }
                            if (!banned) {
                                val intentToBind = Intent(intent)
                                // The connection is stored on the client before binding, so the
                                // state-2 check above and later callbacks can find it.
                                referrerClient.connection = referrerClient.ReferrerServiceConnection(listener)
                                val isServiceConnected: Boolean
                                try {
                                    isServiceConnected = referrerClient.context.bindService(intentToBind, referrerClient.connection!!, 1)
                                } catch (e: SecurityException) {
                                    DebugLog.logWarn("No permission to connect to service.")
                                    referrerClient.state = 0
                                    listener.onResponseCode(4)
                                    return
                                }
                                // On success no code is sent here; ReferrerServiceConnection holds
                                // the listener and answers once the service connects.
                                if (isServiceConnected) {
                                    DebugLog.logVerbose("Service was bonded successfully.")
                                    return
                                }
                                DebugLog.logWarn("Connection to service is blocked.")
                                // Each failed bind resets state to 0 before reporting: code 4 when
                                // binding throws SecurityException, code 1 when bindService
                                // returns false.
                                referrerClient.state = 0
                                listener.onResponseCode(1)
                                return
                            } else {
                                DebugLog.logWarn("Play Store missing or incompatible. Version 8.3.73 or later required.")
                            }
                        } else {
                            DebugLog.logWarn("Play Store missing or incompatible. Version 8.3.73 or later required.")
                        }
                    } else {
                        DebugLog.logVerbose("Install Referrer service unavailable on device.")
                    }
                    // Reached when no service resolved, the package did not match, or the Play
                    // Store check failed; all three report code 2.
                    referrerClient.state = 0
                    listener.onResponseCode(2)
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        // When a bind starts, its reply comes asynchronously, so the remaining initialisers run
        // without waiting for it.
        connectInstallReferrer()
        // s0_2.e is the version argument that flurryInit later passes to b_2.d.
        flurryInit(s0_2.e)
        val adConfig = AdConfig()
        adConfig.isAdMobLog = false
        // The holder gets the same AdConfig instance that is then passed to AdInitializer.init.
        AdConfigHolder.config = adConfig
        AdInitializer.init(this, adConfig)
        AppsFlyerAdRevenue.initialize(AppsFlyerAdRevenue.Builder(this).build())
        AppsFlyerLib.getInstance().also {
            it.init("YOUR_APPSFLYER_DEV_KEY", ConversionListener(false), this)
            // init is called before start, and debug logging is switched off only after start.
            it.start(this)
            it.setDebugLog(false)
        }

        // Logs a Base64 SHA digest of each signing signature under the "KeyHash:" tag; either
        // caught exception is only logged, and onCreate goes on to Koin.
        try {
            val info = packageManager.getPackageInfo(
                this.packageName,
                PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures!!) {
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: PackageManager.NameNotFoundException) {
            Log.d("KeyHash:", "NameNotFoundException " + e.localizedMessage)
        } catch (e: NoSuchAlgorithmException) {
            Log.d("KeyHash:", "NoSuchAlgorithmException " + e.localizedMessage)
        }

        // Koin starts last, so nothing run by the earlier initialisers can resolve these modules
        // during onCreate.
        // Koin 3.1.6 (the newest that links here) times module loading at INFO level with a kotlin.time
        // class that Kotlin 1.7 made an interface, which fails at run time; ERROR level skips that timing.
        startKoin {
            androidLogger(Level.ERROR)
            androidContext(this@MainApplication)
            modules(listOf(adModule, viewModelModule))
        }
    }

    /**
     * b_2.j_3 is set only at the very end, so a second call that finds it true only logs; if
     * anything throws before that point, the flag stays false and a later call runs the whole
     * sequence again.
     */
    private fun flurryInit(version: Int) {
        // Below API 16 (JELLY_BEAN) nothing here runs.
        if (ApiLevels.isAtLeast(Build.VERSION_CODES.JELLY_BEAN)) {
            if (TextUtils.isEmpty("YOUR_FLURRY_API_KEY")) throw IllegalArgumentException("API key not specified")

            // The context is assigned before any b_2 call builds work from it.
            AgentContext.context = applicationContext
            r0_2.a().b = "YOUR_FLURRY_API_KEY"

            val analyticsExecutor: e3_2 = b_2.j()
            if (b_2.j_3.get()) {
                Logger.log(
                    Log.VERBOSE, "FlurryAgentImpl",
                    "Invalid call to Init. Flurry is already initialized"
                )
            } else {
                Logger.log(Log.VERBOSE, "FlurryAgentImpl", "Initializing Flurry SDK")
                if (b_2.j_3.get()) {
                    Logger.log(
                        Log.VERBOSE, "FlurryAgentImpl",
                        "Overridden call to register. Flurry is already initialized"
                    )
                }

                a3_2.a()
                analyticsExecutor.d(b_2.c(this, arrayListOf<Any?>()))

                // Lazily creates one shared b5_2 under the class lock, then reuses it on later
                // calls.
                val config: b5_2 = synchronized(b5_2::class.java) {
                    if (b5_2.p == null) {
                        b5_2.p = b5_2()
                    }
                    b5_2.p
                }

                // Each o6_2 member receives a fixed b5_2 field; the whole block is skipped when
                // o6_2.a() returns null.
                val fileSystemModules: o6_2? = o6_2.a()
                if (fileSystemModules != null) {
                    fileSystemModules.a.k(config.g)
                    fileSystemModules.b.k(config.h)
                    fileSystemModules.c.k(config.e)
                    fileSystemModules.d.k(config.f)
                    fileSystemModules.e.k(config.k)
                    fileSystemModules.f.k(config.c)
                    fileSystemModules.g.k(config.d)
                    fileSystemModules.h.k(config.j)
                    fileSystemModules.i.k(config.a)
                    fileSystemModules.j.k(config.i)
                    fileSystemModules.k.k(config.b)
                    fileSystemModules.l.k(config.l)
                    fileSystemModules.n.k(config.m)
                    fileSystemModules.o.k(config.n)
                    fileSystemModules.p.k(config.o)
                }

                val appConfig: r0_2 = r0_2.a()
                if (TextUtils.isEmpty(appConfig.a)) {
                    appConfig.a = appConfig.b
                }

                o6_2.a().i.h()
                val locationProvider: v_2 = o6_2.a().a
                locationProvider.k = false

                // This warning is logged on every first initialisation, regardless of
                // configuration.
                Logger.log(
                    Log.WARN, "LocationProvider",
                    "Location analytics report is disabled, please enable it to improve your Flurry analytics metrics."
                )
                locationProvider.d(w_2(locationProvider))

                o6_2.a().f.l = true
                Logger.enabled = true
                Logger.level = Log.VERBOSE

                // The b_2 results go to analyticsExecutor.d in this order, with the caller's
                // version argument near the end.
                analyticsExecutor.d(b_2.a())

                analyticsExecutor.d(b_2.f(true))

                analyticsExecutor.d(b_2.d(version, this))
                analyticsExecutor.d(b_2.e(false))

                b_2.j_3.set(true)
            }
        }
    }

    companion object {
        @JvmStatic
        fun dispatchAppCreate(app: MainApplication, tsSec: Long) {
            app.onAppCreate(tsSec)
        }

        init {
            System.loadLibrary("goplan")
        }
    }
}
