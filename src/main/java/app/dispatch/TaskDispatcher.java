/*
 * Runs one of many small tasks, picked by kind, on the two objects a posting site captured, so a
 * single Runnable type can carry work for ad loading, notification scheduling, SDK event logging
 * and callback delivery. The run method casts target and payload to the types that its branch
 * expects and then returns. Branch 3 does the most work: it applies remote notification settings,
 * stores an auth token, and starts the splash ad flow that ends in the caller's callback. Many
 * Facebook SDK branches run inside a CrashShieldHandler check, which skips the work when the
 * guarded object is marked as crashing and hands any Throwable to the handler. Each instance holds
 * only its three final fields, so a dispatcher can be posted once and run on any thread the poster
 * chooses.
 */
package app.dispatch;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;

import ads.AdErrorListener;
import ads.AdLoadCallbackAdapter;
import ads.TimeoutRunnable;
import ads.SplashAdHelper;
import ads.SplashInterstitialShow;
import ads2.AdsCache;
import ads2.AdsManager;
import ads2.InterstitialAds;

import adrequest.AdRequestLoader;

import adsdk.AdFailure;
import adsdk.AdLoader;
import adsdk.AdPresenter;
import adsdk.AdPresenterCallbacks;
import adsdk.Advertisement;

import app.quasator.AuthTokenStore;
import app.callbacks.AdStepRunner;
import app.callbacks.CallbackRunner;
import app.config.ConfigHolderFactory;
import app.config.RemoteConfigHolder;
import app.notification.NotificationPrefs;

import button.craft.ideas.GuideInformationActivity;
import button.craft.ideas.R;

import com.applovin.exoplayer2.l.w_2;
import com.applovin.exoplayer2.m.n_2;
import com.veltelix.ads.AdmobOpenAppManager;
import com.veltelix.ads.AdxOpenAppManager;
import com.veltelix.notification.DailyWorker;
import com.veltelix.notification.NotificationConfig;
import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventStore;
import com.facebook.appevents.SessionEventsState;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.appevents.InternalAppEventsLogger;
import com.facebook.internal.AttributionIdentifiers;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.vungle.ads.c_2$b;
import com.vungle.ads.c_2$c;

import configstore.ConfigStore;

import consumers.ConsumerForwarder;

import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

import eventbus.Event;
import eventbus.EventHandler;

import eventstore.EventCollection;

import fbbilling.BillingClientWrapper;

import fbcodeless.ViewTreeSender;

import fbcore.RequestBatch;
import com.facebook.GraphResponse;
import com.facebook.GraphRequestBatch;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.AccessTokenManager;

import com.facebook.appevents.internal.AppEventsLoggerUtility;

import fbtracking.InputViewTracker;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import lazyset.LazySet;

import org.json.JSONException;
import org.json.JSONObject;

import inject.ValueProvider;

import results.ResultForwarder;

import valuecallback.ValueCallback;

/**
 * Runnable that performs one of several posted tasks, chosen by {@code kind},
 * on the two references captured by the posting site.
 */
public final class TaskDispatcher implements Runnable {

    /**
     * Selects the branch in run: values 0 to 28 have their own case, and any other value,
     * including a negative one, falls to the default ConsumerForwarder delivery.
     */
    public final int kind;
    /**
     * Neither reference is checked when the dispatcher is built; a target or payload of the wrong
     * type for the chosen kind fails with ClassCastException only when run executes.
     */
    public final Object target;
    public final Object payload;

    /**
     * The constructor takes the arguments as target, payload and then kind, which is not the order
     * the fields are declared in; a posting site that swaps them fails at run time, not at compile
     * time.
     */
    public TaskDispatcher(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Only branch 3 reads this flag. It starts at 1 (ready) and drops to 0 when the
        // full_splash interstitial is neither loaded nor cached.
        int splashAdReady = 1;
        switch (kind) {
            case 0: {
                // Only the policy's listener is called here; the policy is not read in any other
                // way.
                StrictModeRules.Policy policy = (StrictModeRules.Policy) target;
                policy.listener.onViolation();
                return;
            }
            case 1:
                w_2.a((w_2) target, (w_2.b_2) payload);
                return;
            case 2:
                n_2.a_2.a((n_2.a_2) target, (Exception) payload);
                return;
            case 3: {
                // Target is the launching activity and payload is the callback that runs once the
                // splash flow finishes, whether it ends in an ad, an error or the timeout.
                Activity activity = (Activity) target;
                Runnable callback = (Runnable) payload;
                Context applicationContext = activity.getApplicationContext();
                int iconDrawableRes = activity.getApplicationContext().getApplicationInfo().icon;
                // Each config key is resolved in the same order: the active value first, then the
                // default value, then an empty string with a logged miss. Listeners are notified
                // only when the active value was used.
                RemoteConfigHolder configHolder = kotlin.LazyKt.lazy(ConfigHolderFactory.INSTANCE).getValue();
                ConfigStore reader = configHolder.getRemoteConfig().configStore;
                String notificationJson = ConfigStore.readString(reader.activeValues, "broken_screen_notification");
                if (notificationJson != null) {
                    reader.notifyListeners("broken_screen_notification", ConfigStore.readAll(reader.activeValues));
                } else {
                    notificationJson = ConfigStore.readString(reader.defaultValues, "broken_screen_notification");
                    if (notificationJson == null) {
                        ConfigStore.logMissing("broken_screen_notification", "String");
                        // An empty string here sends the code into the else branch below, which
                        // cancels the scheduled notification work instead of trying to parse JSON.
                        notificationJson = "";
                    }
                }
                if (notificationJson.length() > 0) {
                    try {
                        // A malformed JSON string throws inside this try, and the outer catch
                        // prints it. In that case nothing is stored, scheduled or cancelled, so
                        // any work already scheduled stays in place.
                        NotificationConfig config = new Gson().fromJson(notificationJson, NotificationConfig.class);
                        NotificationPrefs notificationPrefs = new NotificationPrefs(applicationContext);
                        String json = new Gson().toJson(config);
                        // The parsed config is written back as Gson output, not the raw remote
                        // string, so the stored copy keeps only the fields that NotificationConfig
                        // maps.
                        notificationPrefs.prefs.getValue().edit().putString("KEY_NOTIFICATION_CONFIG", json)
                                .apply();
                        // A config that parses but lists no notifications is handled like a
                        // missing one: work tagged TAG_OUTPUT is cancelled. Otherwise daily work
                        // is scheduled with the app's launcher icon resource.
                        if (config.getNotifications().isEmpty()) {
                            try {
                                // WorkManager lookup and cancellation sit in their own try, so a
                                // failure here is printed and the token and ad steps below still
                                // run.
                                WorkManagerImpl scheduler = WorkManagerImpl.getInstance(applicationContext);
                                CancelWorkRunnable cancelWork = CancelWorkRunnable.forTag("TAG_OUTPUT", scheduler);
                                scheduler.getWorkTaskExecutor().executeOnBackgroundThread(cancelWork);
                            } catch (Exception exc) {
                                exc.printStackTrace();
                            }
                        } else {
                            // iconDrawableRes comes from the application info read at the top of
                            // this branch and is passed through with the config.
                            DailyWorker.Companion.scheduleWork(applicationContext, config, iconDrawableRes);
                        }
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                } else {
                    // Same cancellation as above, reached when the config value resolved to an
                    // empty string.
                    try {
                        WorkManagerImpl scheduler = WorkManagerImpl.getInstance(applicationContext);
                        CancelWorkRunnable cancelWork = CancelWorkRunnable.forTag("TAG_OUTPUT", scheduler);
                        scheduler.getWorkTaskExecutor().executeOnBackgroundThread(cancelWork);
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                }
                // The token is saved before any ad work starts, whatever happened with the
                // notification config above.
                AuthTokenStore tokenStore = new AuthTokenStore(activity);
                RemoteConfigHolder tokenConfigHolder = kotlin.LazyKt.lazy(ConfigHolderFactory.INSTANCE).getValue();
                ConfigStore tokenReader = tokenConfigHolder.getRemoteConfig().configStore;
                // Same active-then-default lookup as the notification key. A missing token is
                // stored as an empty string, not skipped.
                String airHornToken = ConfigStore.readString(tokenReader.activeValues, "air_horn_token");
                if (airHornToken != null) {
                    tokenReader.notifyListeners("air_horn_token", ConfigStore.readAll(tokenReader.activeValues));
                } else {
                    airHornToken = ConfigStore.readString(tokenReader.defaultValues, "air_horn_token");
                    if (airHornToken == null) {
                        ConfigStore.logMissing("air_horn_token", "String");
                        airHornToken = "";
                    }
                }
                tokenStore.setAuthToken(airHornToken);
                SplashAdHelper splashHelper = SplashAdHelper.INSTANCE;
                // The caller's Runnable is wrapped twice, first in CallbackRunner and then in
                // TimeoutRunnable, and each ad path below receives only the outer wrapper.
                TimeoutRunnable splashCallback = new TimeoutRunnable(new CallbackRunner(callback, 2));
                // In the splash branch the open ad is preloaded with no listener and the
                // interstitial drives splashCallback. In the other branch AdLoadCallbackAdapter and
                // AdErrorListener drive it. splashCallback runs at most once, 30 s at the latest.
                if (splashHelper.shouldShowSplashInterstitial(activity)) {
                    // AdsManager is a lazily created singleton. The first caller's activity is
                    // used to build it, and later calls reuse that instance whatever activity they
                    // pass.
                    if (AdsManager.instance == null) {
                        AdsManager.instance = new AdsManager(activity);
                    }
                    AdsManager adsManager = AdsManager.instance;
                    // In this branch the lifecycle is attached before the observers are removed;
                    // the other branch does these two steps in the opposite order.
                    splashHelper.attachLifecycle(activity, adsManager);
                    adsManager.removeLifecycleObservers();
                    adsManager.loadOpenAd(null);
                    // The managers watch the app again before that ad comes in, so it waits for
                    // the next return to the app instead of showing over the splash.
                    adsManager.addLifecycleObservers();
                    if (AdsManager.instance == null) {
                        AdsManager.instance = new AdsManager(activity);
                    }
                    AdsManager splashAdsManager = AdsManager.instance;
                    InterstitialAds interstitialAds = splashAdsManager.getInterstitialAds();
                    // Example: loadedAds lacks full_splash and the cache maps full_splash to null,
                    // so splashAdReady becomes 0 and the ad is loaded. If loadedAds already has
                    // the key, the cache is not checked at all.
                    if (!interstitialAds.loadedAds.containsKey("full_splash")) {
                        AdsCache adsCache = splashAdsManager.adsCache.getValue();
                        // An ad kept in the cache counts as ready; without one, full_splash loads.
                        if (!adsCache.cache.containsKey("full_splash") || adsCache.cache.get("full_splash") == null) {
                            splashAdReady = 0;
                        }
                    }
                    // A ready ad is shown after a fixed 2000 ms delay. An ad that is not ready is
                    // loaded first, and AdStepRunner takes over from that point.
                    if (splashAdReady != 0) {
                        SplashInterstitialShow showSplash = new SplashInterstitialShow(splashAdsManager, activity, splashCallback, 3);
                        // Posting to the main looper puts the show call on the UI thread, even if
                        // this dispatcher is running on a background thread.
                        new Handler(Looper.getMainLooper()).postDelayed(showSplash, 2000L);
                    } else {
                        // The same splashCallback passed to AdStepRunner lets the load path, like
                        // the show path, end the splash through the shared once-only wrapper.
                        AdStepRunner onSplashLoaded = new AdStepRunner(splashAdsManager, activity, splashCallback, 2);
                        splashAdsManager.getInterstitialAds().loadInterstitial(activity, "full_splash", onSplashLoaded);
                    }
                } else {
                    if (AdsManager.instance == null) {
                        AdsManager.instance = new AdsManager(activity);
                    }
                    AdsManager adsManager = AdsManager.instance;
                    // Observers are removed before the open ad loads and, unlike the splash
                    // branch, are not added back here.
                    adsManager.removeLifecycleObservers();
                    splashHelper.attachLifecycle(activity, adsManager);
                    // One listener instance is placed on both open-app managers, replacing any
                    // listener they held before, so an error from either one reaches
                    // splashCallback.
                    AdErrorListener openAdCallback = new AdErrorListener(splashCallback, adsManager);
                    AdmobOpenAppManager admobManager = AdmobOpenAppManager.instance;
                    admobManager.adEventListener = openAdCallback;
                    AdxOpenAppManager adxManager = AdxOpenAppManager.instance;
                    adxManager.adEventListener = openAdCallback;
                    // The load result goes through AdLoadCallbackAdapter, so splashCallback can be
                    // triggered by a load result, by an ad event from either manager, or by the
                    // timeout, whichever comes first.
                    adsManager.loadOpenAd(new AdLoadCallbackAdapter(adsManager, splashCallback));
                }
                return;
            }
            case 4: {
                Fragment fragment = (Fragment) target;
                // The payload is cast to FragmentActivity but is used only as a Context, to build
                // the intent from its application context.
                Context fragmentActivity = (FragmentActivity) payload;
                try {
                    // On API level 28 nothing is started at all and the branch simply returns.
                    if (Build.VERSION.SDK_INT != 28) {
                        Intent intent = new Intent(fragmentActivity.getApplicationContext(), GuideInformationActivity.class);
                        // NO_HISTORY removes the guide screen from the back stack once the user
                        // leaves it, and EXCLUDE_FROM_RECENTS keeps it out of the recent-apps
                        // list.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        // The launch goes through the fragment, so a fragment that is no longer
                        // attached throws; the catch prints the exception and the launch is
                        // dropped.
                        fragment.startActivity(intent);
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }
                return;
            }
            case 5: {
                // The toast is shown before the checks below, so it appears even when the activity
                // is already finishing.
                Activity context = (Activity) target;
                Dialog progressDialog = (ProgressDialog) payload;
                Toast.makeText(context, context.getString(R.string.des_set_wallpaper), Toast.LENGTH_SHORT).show();
                // Dismissing a dialog whose window belongs to a finishing or destroyed activity
                // can throw, so the dismiss runs only while the dialog is showing and the activity
                // is still alive.
                if (progressDialog.isShowing() && !context.isFinishing() && !context.isDestroyed()) {
                    progressDialog.dismiss();
                }
                return;
            }
            case 6: {
                AccessTokenManager tokenManager = (AccessTokenManager) target;
                AccessToken.AccessTokenRefreshCallback tokenCallback = (AccessToken.AccessTokenRefreshCallback) payload;
                // The refresh and the callback calls are handled entirely by the token manager;
                // this branch only moves the call onto the thread that runs the dispatcher.
                tokenManager.refreshCurrentAccessToken(tokenCallback);
                return;
            }
            case 7: {
                Context context = (Context) target;
                String applicationId = (String) payload;
                FacebookSdk settings = FacebookSdk.INSTANCE;
                // When the SDK object is marked as crashing, the whole install ping is skipped,
                // including the preference read.
                if (!CrashShieldHandler.isObjectCrashing(settings)) {
                    try {
                        AttributionIdentifiers identifiers = AttributionIdentifiers.getAttributionIdentifiers(context);
                        SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking",
                                Context.MODE_PRIVATE);
                        // Example: application id 123 gives the preference key 123ping and the
                        // Graph path 123/activities.
                        String pingKey = applicationId + "ping";
                        // A value of 0 means that no successful ping has been recorded for this
                        // application id.
                        long lastPing = sharedPreferences.getLong(pingKey, 0L);
                        JSONObject object;
                        try {
                            // The request body combines the attribution identifiers, the anonymous
                            // device id and the limit-event setting for this context.
                            object = AppEventsLoggerUtility.getJSONObjectForGraphAPICall(
                                    AppEventsLoggerUtility.GraphAPIActivityType.MOBILE_INSTALL_EVENT, identifiers,
                                    AppEventsLogger.getAnonymousAppDeviceGUID(context), FacebookSdk.getLimitEventAndDataUsage(context), context);
                        } catch (JSONException exc) {
                            // The FacebookException is caught by the empty catch (Exception) below, so
                            // a JSON failure ends the task quietly and no ping time is saved.
                            throw new FacebookException("An error occurred while publishing install.", exc);
                        }
                        String graphPath = String.format("%s/activities", applicationId);
                        // The request is always built, but thanks to short-circuit evaluation it
                        // is sent only while lastPing is 0, so after one success later runs send
                        // nothing.
                        GraphRequest request = GraphRequest.Companion.newPostRequest(null, graphPath, object, null);
                        // Remember the first successful install ping
                        if (lastPing == 0L && request.executeAndWait().getError() == null) {
                            SharedPreferences.Editor editor = sharedPreferences.edit();
                            editor.putLong(pingKey, System.currentTimeMillis());
                            editor.apply();
                        }
                    } catch (Exception exc) {} catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, settings);
                    }
                }
                return;
            }
            case 8: {
                ArrayList callbacks = (ArrayList) target;
                GraphRequestBatch requests = (GraphRequestBatch) payload;
                // Each request's own callback gets its response in list order, and all of them
                // finish before any batch-level callback runs.
                for (Pair pair : (ArrayList<Pair>) callbacks) {
                    GraphRequest.Callback first = (GraphRequest.Callback) pair.first;
                    first.onCompleted((GraphResponse) pair.second);
                }
                // Batch callbacks receive the whole batch, after the per-request responses above
                // have already been handled.
                for (GraphRequestBatch.Callback batchCallback : requests.getCallbacks()) {
                    batchCallback.onBatchCompleted(requests);
                }
                return;
            }
            case 9: {
                // Every callback reaching this branch must also implement
                // RequestBatch.ProgressCallback, because the cast below throws for any other
                // callback.
                GraphRequestBatch.Callback batchCallback = (GraphRequestBatch.Callback) target;
                ((RequestBatch.ProgressCallback) batchCallback).onBatchProgress();
                return;
            }
            case 10: {
                AccessTokenAppIdPair accessTokenAppId = (AccessTokenAppIdPair) target;
                AppEvent appEvent = (AppEvent) payload;
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.f_2.class)) {
                    try {
                        EventCollection eventCollection = com.facebook.appevents.f_2.b;
                        // The lock is held only while the event is added. Reading the count and
                        // scheduling below happen after it is released.
                        synchronized (eventCollection) {
                            SessionEventsState sessionState = eventCollection.getSessionState(accessTokenAppId);
                            if (sessionState != null) {
                                sessionState.addEvent(appEvent);
                            }
                        }
                        // Example: with automatic flushing, a 101st queued event triggers an
                        // immediate flush with the EVENT_THRESHOLD reason, while the 100th does
                        // not. With EXPLICIT_ONLY this test always fails, and the code falls to
                        // the scheduling branch instead.
                        if (InternalAppEventsLogger.getFlushBehavior() != AppEventsLogger.FlushBehavior.EXPLICIT_ONLY
                                && com.facebook.appevents.f_2.b.getEventCount() > 100) {
                            com.facebook.appevents.f_2.d(com.facebook.appevents.FlushReason.EVENT_THRESHOLD);
                        } else if (com.facebook.appevents.f_2.d == null) {
                            com.facebook.appevents.f_2.d = com.facebook.appevents.f_2.c.schedule(com.facebook.appevents.f_2.e,
                                    15L, TimeUnit.SECONDS);
                        }
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, com.facebook.appevents.f_2.class);
                    }
                }
                return;
            }
            case 11: {
                AccessTokenAppIdPair accessTokenAppId = (AccessTokenAppIdPair) target;
                SessionEventsState appEvents = (SessionEventsState) payload;
                if (!CrashShieldHandler.isObjectCrashing(com.facebook.appevents.f_2.class)) {
                    try {
                        // Events are written for this token and app pair, and any failure is
                        // handed to the crash handler rather than thrown to the runner.
                        AppEventStore.persistEvents(accessTokenAppId, appEvents);
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, com.facebook.appevents.f_2.class);
                    }
                }
                return;
            }
            case 12: {
                View view = (View) target;
                InputViewTracker tracker = (InputViewTracker) payload;
                if (!CrashShieldHandler.isObjectCrashing(InputViewTracker.class)) {
                    try {
                        // Views that are not EditText are ignored without being processed.
                        if (view instanceof EditText) {
                            tracker.process(view);
                        }
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, InputViewTracker.class);
                    }
                }
                return;
            }
            case 13: {
                String tree = (String) target;
                ViewTreeSender sender = (ViewTreeSender) payload;
                if (!CrashShieldHandler.isObjectCrashing(ViewTreeSender.class)) {
                    try {
                        // A null hash never equals the stored one, so the tree is sent every time
                        // in that case. The current access token may be null and is passed to the
                        // request builder as it is.
                        String treeHash = com.facebook.internal.Utility.md5hash(tree);
                        AccessToken token = AccessToken.Companion.getCurrentAccessToken();
                        // Only send the tree when it changed since the last upload
                        if (treeHash == null || !treeHash.equals(sender.lastTreeHash)) {
                            ViewTreeSender.RequestFactory requestFactory = ViewTreeSender.requestFactory;
                            // The new hash is handed over with the request, which lets the sender
                            // compare the next tree against it.
                            sender.sendRequest(requestFactory.buildRequest(tree, token, FacebookSdk.getApplicationId()), treeHash);
                        }
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, ViewTreeSender.class);
                    }
                }
                return;
            }
            case 14: {
                BillingClientWrapper billingClient = (BillingClientWrapper) target;
                Runnable queryPurchaseHistoryRunnable = (Runnable) payload;
                if (!CrashShieldHandler.isObjectCrashing(BillingClientWrapper.class)) {
                    try {
                        // The SKU set is copied into a new list, so the query works on a snapshot
                        // and not on the live collection.
                        billingClient.querySkuDetails(new ArrayList<>(billingClient.purchaseHistorySkus), queryPurchaseHistoryRunnable);
                    } catch (Throwable throwable) {
                        CrashShieldHandler.handleThrowable(throwable, BillingClientWrapper.class);
                    }
                }
                return;
            }
            case 15: {
                LazySet lazySet = (LazySet) target;
                ValueProvider provider = (ValueProvider) payload;
                // While values is null, providers wait in a queue. Once values exists, the
                // provider is resolved at once and its value is added, with get called while the
                // lock is held.
                synchronized (lazySet) {
                    if (lazySet.values == null) {
                        lazySet.providers.add(provider);
                    } else {
                        lazySet.values.add(provider.get());
                    }
                }
                return;
            }
            case 16: {
                Map.Entry entry = (Map.Entry) target;
                // The entry's key is the handler. The entry's value is not read in this branch.
                Event event = (Event) payload;
                ((EventHandler) entry.getKey()).handle(event);
                return;
            }
            case 17: {
                Callable supplier = (Callable) target;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) payload;
                try {
                    // An Exception from call completes the task as failed instead of leaving
                    // the runnable. Errors are not caught.
                    taskCompletionSource.setResult(supplier.call());
                } catch (Exception exc) {
                    taskCompletionSource.setException(exc);
                }
                return;
            }
            case 18: {
                LevelPlayNativeAd nativeAd = (LevelPlayNativeAd) target;
                AdInfo adInfo = (AdInfo) payload;
                LevelPlayNativeAdListener listener = nativeAd.c;
                // When the ad has no listener, the impression is dropped rather than queued.
                if (listener != null) {
                    listener.onAdImpression(nativeAd, adInfo);
                }
                return;
            }
            case 19: {
                LevelPlayNativeAd nativeAd = (LevelPlayNativeAd) target;
                IronSourceError error = (IronSourceError) payload;
                LevelPlayNativeAdListener listener = nativeAd.c;
                // Load failures are dropped in the same way when the ad has no listener.
                if (listener != null) {
                    listener.onAdLoadFailed(nativeAd, error);
                }
                return;
            }
            case 20: {
                com.ironsource.mediationsdk.testSuite.e.b_2 bridge = (com.ironsource.mediationsdk.testSuite.e.b_2) target;
                String script = (String) payload;
                // The script is added after the javascript: prefix without any escaping, so the
                // payload must already be valid script text.
                bridge.c.loadUrl("javascript:" + script);
                return;
            }
            // Cases 21 to 28 pass both references straight to a static handler, and the casts fix
            // which kind each handler accepts.
            case 21:
                AdLoader.notifyFailure((AdLoader) target, (AdFailure) payload);
                return;
            case 22:
                com.vungle.ads.b_2.a((com.vungle.ads.b_2) target, (AdFailure) payload);
                return;
            case 23:
                AdPresenterCallbacks.onFailure((AdPresenter) target, (AdFailure) payload);
                return;
            case 24:
                c_2$b.b((com.vungle.ads.c_2) target, (AdFailure) payload);
                return;
            case 25:
                c_2$c.a((ImageView) target, (Bitmap) payload);
                return;
            case 26:
                AdRequestLoader.onError((Advertisement) target, (AdFailure) payload);
                return;
            case 27:
                AdRequestLoader.onLoaded((AdRequestLoader) target, (Advertisement) payload);
                return;
            case 28:
                ResultForwarder.deliver((ResultForwarder) target, (Serializable) payload);
                return;
            // Any kind not matched above lands here, so a dispatcher built with a mistyped kind
            // reaches ConsumerForwarder and fails only if its objects have the wrong types.
            default:
                ConsumerForwarder.deliver((ConsumerForwarder) target, (ValueCallback) payload);
                return;
        }
    }
}
