/*
 * Packs one deferred action into a Runnable: a constructor stores an integer kind and two untyped
 * references, and run() switches on kind, casts target and payload to what that branch expects,
 * and acts on them. The branches cover serial task chaining, fragment navigation, splash consent,
 * SDK telemetry, timer scheduling, one-shot provider hand-off and forwarding to SDK helpers.
 * Several telemetry branches skip themselves while CrashShieldHandler marks their owning class as
 * crashing, and they report any Throwable to it instead of letting it escape. A target or payload
 * of the wrong type for its kind shows up as a ClassCastException only when run() executes, not at
 * construction.
 */
package app.core;

import android.app.Activity;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import button.craft.ideas.R;
import button.craft.ideas.TransparentActivity;
import button.craft.ideas.data.model.QuasaTor;
import button.craft.ideas.data.model.Category;
import button.craft.ideas.data.model.Electric;
import button.craft.ideas.ui.fragment.BrokenDetailsFragment;
import button.craft.ideas.ui.fragment.ChooseCategoriesFragment;
import button.craft.ideas.ui.fragment.ElectricsDetailFragment;
import button.craft.ideas.ui.fragment.SplashFragment;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;

import app.dispatch.FragmentException;
import app.config.RemoteConfigManager;
import app.ui.actions.PlayBrokenFragmentArgs;
import app.ui.actions.SplashConsentListener;
import app.ui.helpers.FragmentExtensionsKt;
import ui.viewmodel.SoundViewModel;
import ads.SplashAdHelper;
import ads2.AdsManager;
import ads2.ConsentChecker;
import ads2.ConsentStatusHandler;

import components.DeferredProvider;
import components.ProviderDefaults;
import engine.Engine;
import engine.EngineEvent;
import engine.EngineListener;
import androidx.core.content.res.ResourcesCompat;
import indexing.EventSender;
import indexing.ScreenIndexer;
import inject.DeferredValue;
import inject.ValueProvider;
import intents.IntentHandler;
import listeners.CallbackAdapter;
import loader.LoadRequest;
import loader.Loader;
import kotlin.collections.MapsKt;
import messages.MessageHandler;
import notifiers.ListenerNotifier;
import remoteevents.EventForwarder;
import remoteevents.EventUploader;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import scripts.ScriptRunner;
import com.facebook.FacebookSdk;
import tasks.RunnableAdapter;
import kotlin.Pair;
import web.WebViewHost;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Deferred action whose behaviour is selected by {@code kind}.
 */
public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run(). Values 0 to 26 have their own cases, and any other value,
     * negatives included, falls to the default WebView attach branch.
     */
    public final int kind;
    /**
     * Receiver of the action for most kinds. It is stored untyped and cast in run() according to
     * kind.
     */
    public final Object target;
    /**
     * Second operand of the action, cast per kind. Kind 15 never reads it.
     */
    public final Object payload;

    /* ------------------------------------------------------------------ */
    /* Constructors                                                        */
    /* ------------------------------------------------------------------ */

    public TaskRunner(Object target, Object payload, int kind) {
        this.kind    = kind;
        this.target  = target;
        this.payload = payload;
    }

    /**
     * Takes payload first and target second, the reverse of the other constructor. A call whose
     * first argument is statically a Runnable binds here as the more specific overload, so passing
     * arguments in the other constructor's order silently swaps their roles.
     */
    public TaskRunner(Runnable payload, Object target, int kind) {
        this.kind    = kind;
        this.payload = payload;
        this.target  = target;
    }

    /* ------------------------------------------------------------------ */
    /* Entry point                                                         */
    /* ------------------------------------------------------------------ */

    @Override
    public final void run() {
        // Every case ends in break or return, so one branch runs per call. Case 2 is the
        // exception: it ends by throwing.
        switch (this.kind) {

            /* ---- Serial executor task: run, then schedule the next one ---- */
            case 0: {
                TaskExecutors.SerialExecutor executor = (TaskExecutors.SerialExecutor) this.target;
                Runnable callback = (Runnable) this.payload;
                // The finally makes the executor move on to its next queued task even when the
                // callback throws, so one failing task does not stall the queue. The exception
                // still propagates out of run() afterwards.
                try {
                    callback.run();
                } finally {
                    executor.scheduleNext();
                }
                break;
            }

            /* ---- Font callback ------------------------------------------- */
            case 1: {
                ((ResourcesCompat.FontCallback) this.target).onFontRetrieved((Typeface) this.payload);
                break;
            }

            /* ---- Strict mode violation with death penalty ---------------- */
            case 2: {
                String fragmentName = (String) this.target;
                FragmentException violation = (FragmentException) this.payload;
                // Logs before throwing, so the fragment name and the violation reach the log even
                // if a caller catches the exception. The throw then ends run() with that same
                // exception.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + fragmentName, violation);
                throw violation;
            }

            case 3: {
                com.applovin.exoplayer2.b.g_2.a_2.g((com.applovin.exoplayer2.b.g_2.a_2) this.target,
                        (String) this.payload);
                break;
            }

            case 4: {
                com.applovin.exoplayer2.m.n_2.a_2.h((com.applovin.exoplayer2.m.n_2.a_2) this.target,
                        (com.applovin.exoplayer2.m.o_2) this.payload);
                break;
            }

            case 5: {
                com.applovin.exoplayer2.m.n_2.a_2.f((com.applovin.exoplayer2.m.n_2.a_2) this.target,
                        (String) this.payload);
                break;
            }

            /* ---- Post callback to the UI thread while activity is alive -- */
            case 6: {
                Activity activity = (Activity) this.target;
                Runnable onSplashFinished = (Runnable) this.payload;
                // Checked before posting, so a finishing activity gets nothing from here.
                // runOnUiThread runs the adapter at once when already on the UI thread and queues
                // it otherwise.
                if (onSplashFinished == null || activity.isFinishing()) {
                    return;
                }
                activity.runOnUiThread(new RunnableAdapter(onSplashFinished, 1));
                return;
            }

            /* ---- BrokenDetailsFragment ---------------------------------------------- */
            case 7: {
                BrokenDetailsFragment fragment = (BrokenDetailsFragment) this.target;
                QuasaTor quasaTor = (QuasaTor) this.payload;
                // Hands the selected item to the playBrokenFragment destination as the bundle
                // produced by PlayBrokenFragmentArgs.
                FragmentExtensionsKt.navigate(fragment, R.id.playBrokenFragment,
                        new PlayBrokenFragmentArgs(quasaTor).toBundle());
                break;
            }

            /* ---- ChooseCategoriesFragment ---------------------------------------------- */
            case 8: {
                ChooseCategoriesFragment fragment = (ChooseCategoriesFragment) this.target;
                Category category = (Category) this.payload;
                Pair[] params = new Pair[1];
                String categoryName = category.getCategoryName();
                // A null category name is logged as an empty string, so the params entry is always
                // present in the event map.
                String paramValue = categoryName == null ? "" : categoryName;
                params[0] = new Pair<>("params", paramValue);
                FragmentExtensionsKt.logEvent(fragment, "click_choose_item_category",
                        MapsKt.mapOf(params));
                SoundViewModel viewModel = fragment.viewModelLazy.getValue();
                // The selection is stored before navigating, so it is set whichever of the two
                // routes below is taken.
                viewModel.getSelectedCategory().setValue(category);
                Boolean chooseCategory = new RemoteConfigManager().getBoolean("config_choose_category");
                // Only an explicit true from remote config jumps to hairClipperFragment. False, or
                // a null for a missing value, takes the default next step.
                if (chooseCategory != null && chooseCategory) {
                    FragmentExtensionsKt.navigate(fragment, R.id.hairClipperFragment, null);
                } else {
                    FragmentExtensionsKt.navigateNext(fragment);
                }
                break;
            }

            /* ---- ElectricsDetailFragment ---------------------------------------------- */
            case 9: {
                Fragment fragment = (ElectricsDetailFragment) this.target;
                Electric electric = (Electric) this.payload;
                // Does nothing when the fragment is detached, since requireActivity would throw.
                // When attached, it starts TransparentActivity with the colour resource as an
                // extra and then finishes the current activity.
                if (fragment.getActivity() != null) {
                    Intent intent = new Intent();
                    intent.setClass(fragment.requireActivity(), TransparentActivity.class);
                    intent.putExtra("electric_color", electric.getColorRes());
                    fragment.startActivity(intent);
                    fragment.requireActivity().finish();
                }
                break;
            }

            /* ---- SplashFragment: request consent info before continuing ---- */
            case 10: {
                SplashFragment fragment = (SplashFragment) this.target;
                FragmentActivity splashActivity = (FragmentActivity) this.payload;
                // With the CMP splash message disabled, the consent step is skipped and loadAdThen
                // runs at once with the given activity.
                if (SplashAdHelper.INSTANCE.isCmpMessageSplashEnabled()) {
                    SplashConsentListener listener = new SplashConsentListener(fragment, splashActivity);
                    FragmentActivity activity = fragment.getActivity();
                    // If the fragment is detached, neither the consent request nor loadAdThen
                    // runs, so the splash does not advance from here.
                    if (activity != null) {
                        // Creates the shared AdsManager on first use from the attached activity.
                        // Later calls reuse the stored instance.
                        if (AdsManager.instance == null) {
                            AdsManager.instance = new AdsManager(activity);
                        }
                        AdsManager manager = AdsManager.instance;
                        ConsentChecker checker = manager.getConsentChecker();
                        // Both flags start true and are handed to both the success handler and the
                        // failure CallbackAdapter, so the two callbacks share the same state
                        // objects.
                        AtomicBoolean updateFlag = new AtomicBoolean(true);
                        AtomicBoolean resultFlag = new AtomicBoolean(true);
                        // Captured before the update request, so the handler receives the
                        // ad-request state as it stood before any consent change.
                        boolean canRequestAds = checker.canRequestAds(activity);
                        ConsentRequestParameters requestParams =
                                new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
                        ConsentInformation consentInfo = UserMessagingPlatform.getConsentInformation(activity);
                        // requestConsentInfoUpdate answers asynchronously through one of the two
                        // callbacks: ConsentStatusHandler on success, the CallbackAdapter on
                        // failure.
                        consentInfo.requestConsentInfoUpdate(activity, requestParams,
                                new ConsentStatusHandler(consentInfo, listener, checker, activity, canRequestAds,
                                        updateFlag, resultFlag),
                                new CallbackAdapter(resultFlag, listener, 9));
                    }
                } else {
                    fragment.loadAdThen(splashActivity);
                }
                break;
            }

            /* ---- Report which SDK kits are bundled, once per change ------ */
            case 11: {
                Context context = (Context) this.target;
                com.facebook.appevents.i_2 logger = (com.facebook.appevents.i_2) this.payload;
                Bundle bundle = new Bundle();
                // classNames and keys are parallel arrays in which index i pairs a probed class
                // with its bundle key and with bit i of the mask. Both arrays must therefore keep
                // the same order and length.
                String[] classNames = {"com.facebook.core.Core", "com.facebook.login.Login",
                        "com.facebook.share.Share", "com.facebook.places.Places",
                        "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks",
                        "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices",
                        "com.facebook.all.All", "com.android.billingclient.api.BillingClient",
                        "com.android.vending.billing.IInAppBillingService"};
                String[] keys = {"core_lib_included", "login_lib_included", "share_lib_included",
                        "places_lib_included", "messenger_lib_included", "applinks_lib_included",
                        "marketing_lib_included", "gamingservices_lib_included", "all_lib_included",
                        "billing_client_lib_included", "billing_service_lib_included"};
                int bitmask = 0;
                for (int i = 0; i < classNames.length; i++) {
                    try {
                        // Class.forName serves only as a presence test. A missing class leaves its
                        // key absent from the bundle and its bit clear.
                        Class.forName(classNames[i]);
                        bundle.putInt(keys[i], 1);
                        // For example, if only the Core and Login classes load, bits 0 and 1 are
                        // set and bitmask ends as 3. The bundle then holds core_lib_included and
                        // login_lib_included with value 1.
                        bitmask |= 1 << i;
                    } catch (ClassNotFoundException ignored) {
                        // kit not bundled
                    }
                }
                SharedPreferences preferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                // Logs only when the set of found kits differs from the stored mask. Because the
                // stored default is 0, a run that finds no kit at all stores nothing and logs
                // nothing.
                if (preferences.getInt("kitsBitmask", 0) != bitmask) {
                    // The new mask is saved before logging, so repeated runs with the same kits
                    // stay silent.
                    preferences.edit().putInt("kitsBitmask", bitmask).apply();
                    logger.f("fb_sdk_initialize", bundle);
                }
                break;
            }

            case 12: {
                String event = (String) this.target;
                Bundle bundle = (Bundle) this.payload;
                // Skipped while CrashShieldHandler marks EventSender as crashing; any Throwable during
                // sending is reported rather than propagated.
                if (CrashShieldHandler.isObjectCrashing(EventSender.class)) break;
                try {
                    Context context = FacebookSdk.getApplicationContext();
                    new com.facebook.appevents.i_2(context, null).d(event, bundle);
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(throwable, EventSender.class);
                }
                break;
            }

            case 13: {
                ScreenIndexer indexer = (ScreenIndexer) this.target;
                TimerTask indexingTask = (TimerTask) this.payload;
                // Skipped entirely while CrashShieldHandler marks ScreenIndexer as crashing.
                if (CrashShieldHandler.isObjectCrashing(ScreenIndexer.class)) break;
                try {
                    try {
                        Timer timer = indexer.indexingTimer;
                        // Any previous timer is cancelled first, so an indexer keeps at most one
                        // active indexing timer from this path.
                        if (timer != null) {
                            timer.cancel();
                        }
                        indexer.pendingState = null;
                        Timer timer2 = new Timer();
                        // Runs the task immediately and then every 1000 ms. A TimerTask that was
                        // already scheduled or cancelled makes this throw IllegalStateException,
                        // which the inner catch logs, and indexingTimer is then left at its old
                        // value.
                        timer2.scheduleAtFixedRate(indexingTask, 0L, 1000L);
                        indexer.indexingTimer = timer2;
                    } catch (Exception e) {
                        Log.e(ScreenIndexer.TAG, "Error scheduling indexing job", e);
                    }
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(throwable, ScreenIndexer.class);
                }
                break;
            }

            case 14: {
                String applicationId = (String) this.target;
                com.facebook.appevents.AppEvent event = (com.facebook.appevents.AppEvent) this.payload;
                if (CrashShieldHandler.isObjectCrashing(EventForwarder.class)) break;
                try {
                    EventUploader uploader = EventUploader.INSTANCE;
                    // Wraps the single event in a one-element list, because send receives a list
                    // of events.
                    List events = kotlin.collections.CollectionsKt.listOf(event);
                    // There are two crash-shield layers. A failure inside send is attributed to
                    // EventUploader, while one before it, such as building the list, is attributed
                    // to EventForwarder.
                    if (!CrashShieldHandler.isObjectCrashing(EventUploader.class)) {
                        try {
                            uploader.send(EventUploader.EventType.CUSTOM_APP_EVENTS, applicationId, events);
                        } catch (Throwable throwable) {
                            CrashShieldHandler.handleThrowable(throwable, EventUploader.class);
                        }
                    }
                } catch (Throwable throwable) {
                    CrashShieldHandler.handleThrowable(throwable, EventForwarder.class);
                }
                break;
            }

            case 15: {
                com.facebook.internal.p_2.b_2 callback = (com.facebook.internal.p_2.b_2) this.target;
                callback.onSuccess();
                break;
            }

            case 16: {
                JobService service = (JobInfoSchedulerService) this.target;
                JobParameters parameters = (JobParameters) this.payload;
                // Passing false tells the job scheduler that the finished job needs no
                // rescheduling.
                service.jobFinished(parameters, false);
                break;
            }

            /* ---- Hand the provider to the waiting handler, only once ----- */
            case 17: {
                DeferredProvider provider = (DeferredProvider) this.target;
                ValueProvider value = (ValueProvider) this.payload;
                // The delegate must still be the EMPTY default. A second call finds the earlier
                // value and throws before touching the handler.
                if (provider.delegate != ProviderDefaults.EMPTY) {
                    throw new IllegalStateException("provide() can be called only once.");
                }
                DeferredValue.ReadyHandler handler;
                // Reading and clearing the handler and setting the delegate happen under the
                // provider's lock. Code synchronized on the same provider never sees a set
                // delegate while a handler is still attached.
                synchronized (provider) {
                    handler = provider.handler;
                    provider.handler = null;
                    provider.delegate = value;
                }
                // onReady runs after the lock is released, so the handler's code does not execute
                // while holding the provider's monitor.
                handler.onReady(value);
                break;
            }

            case 18: {
                ((IntentHandler) this.target).handle((Intent) this.payload);
                break;
            }

            case 19: {
                Runnable runnable = (Runnable) this.payload;
                CountDownLatch latch = (CountDownLatch) this.target;
                // The latch step runs only after the runnable returns normally. If the runnable
                // throws, the CallbackRunnable is never run.
                runnable.run();
                new CallbackRunnable(latch, 29).run();
                break;
            }

            case 20: {
                LevelPlayNativeAd nativeAd = (LevelPlayNativeAd) this.target;
                AdInfo adInfo = (AdInfo) this.payload;
                LevelPlayNativeAdListener listener = nativeAd.c;
                // A click is forwarded only when a listener is set on the ad; otherwise it is
                // dropped.
                if (listener != null) {
                    listener.onAdClicked(nativeAd, adInfo);
                }
                break;
            }

            case 21: {
                com.ironsource.mediationsdk.testSuite.a_2 testSuite = (com.ironsource.mediationsdk.testSuite.a_2) this.target;
                TestSuiteActivity activity = (TestSuiteActivity) this.payload;
                ViewGroup container = testSuite.c;
                if (container != null) {
                    container.addView(testSuite.d);
                }
                activity.getContainer().addView(testSuite.c);
                break;
            }

            case 22: {
                // Kinds 22 to 26 cast both references and pass them unchanged to a static helper
                // of the target's class.
                Engine.Tasks.deliver((Engine) this.target, (EngineEvent) this.payload);
                break;
            }

            case 23: {
                ListenerNotifier.notifyListener((EngineListener) this.target, (ListenerNotifier) this.payload);
                break;
            }

            case 24: {
                Loader.complete((Loader) this.target, (LoadRequest) this.payload);
                break;
            }

            case 25: {
                MessageHandler.handleMessage((MessageHandler) this.target, (String) this.payload);
                break;
            }

            case 26: {
                ScriptRunner.evaluate((ScriptRunner) this.target, (String) this.payload);
                break;
            }

            default: {
                // Reached for every kind not matched above, so the target must be a WebViewHost
                // and the payload a WebView.
                WebViewHost.attach((WebViewHost) this.target, (WebView) this.payload);
                break;
            }
        }
    }
}
