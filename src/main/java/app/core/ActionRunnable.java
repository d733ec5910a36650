/*
 * Dispatches one deferred action per kind code. The constructor stores a target object and a code,
 * and run switches on the code, casts the target to the type that case expects, and makes one call
 * or a short sequence of calls on it. One Runnable class thereby serves many unrelated jobs, from
 * fragment back navigation and interstitials to font loading and work inside several libraries.
 * Both fields are final, so an instance repeats the same action each time it runs. Only kind 6
 * goes through the helper a(), and every code without its own case falls to the default branch.
 */
package app.core;

import a3.c0_2;
import a3.d0_2;
import a3.z_2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.f1_2;
import androidx.core.graphics.TypefaceCompatUtil;
import androidx.core.os.TraceCompat;
import androidx.emoji2.text.n_2;

import app.ui.actions.AirHornFragment;
import app.ui.actions.ChooseCategoriesClick;
import app.ui.actions.FunnySoundsClick;
import app.ui.helpers.FragmentExtensionsKt;

import ads.TimeoutRunnable;

import button.craft.ideas.R;
import button.craft.ideas.service.BrokenOverlayService;
import button.craft.ideas.ui.fragment.ChooseCategoriesFragment;
import button.craft.ideas.ui.fragment.ElectricsDetailFragment;
import button.craft.ideas.ui.fragment.FunnySoundsFragment;
import button.craft.ideas.ui.fragment.OnBoardingFragment;
import button.craft.ideas.ui.fragment.PlayBrokenFragment;
import button.craft.ideas.ui.fragment.RemoveQuasaTor;
import button.craft.ideas.ui.fragment.StartFragment;

import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.appevents.internal.AppEventUtility;
import com.facebook.internal.AttributionIdentifiers;
import com.facebook.internal.Utility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import com.facebook.login.DeviceAuthDialog;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAdListener;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.mediationsdk.utils.ErrorBuilder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

import q0.m_2;

import kotlin.Unit;

/**
 * Runnable holding one target object and a kind code. run() casts c by the value of b, so the
 * object passed in must have the type its case expects or a ClassCastException follows.
 */
public final class ActionRunnable implements Runnable {
    /**
     * Chooses the case in run; it is fixed at construction, so posting the same instance twice
     * repeats the same action.
     */
    public final int b;
    /**
     * Target of the action, left untyped until the matching case casts it; nothing checks it here.
     */
    public final Object c;

    public ActionRunnable(Object o, int i1) {
        this.b = i1;
        this.c = o;
    }

    /**
     * Delivers a finished result to listeners. A null value counts as failure and sends result.b
     * to the failure listeners; otherwise the value goes to the success listeners. Nothing happens
     * while task.d is null.
     */
    private final void a() {
        // Reached only through kind 6, so c is a d0_2 here.
        d0_2 task = (d0_2) this.c;
        c0_2 result = task.d;
        if (result != null) {
            Object value = result.a;
            // One counter serves whichever loop runs; only one runs per call, because the failure
            // branch returns first.
            int i = 0;
            if (value == null) {
                Throwable error = result.b;
                // Both copy-and-deliver blocks run inside synchronized (task), so listener
                // callbacks execute while the task's monitor is held.
                synchronized (task) {
                    // Listeners are iterated over a copy, so a listener that adds or removes
                    // listeners inside onResult does not disturb this loop.
                    ArrayList failureListeners = new ArrayList(task.b);
                    // With no failure listener the error is logged rather than dropped silently.
                    if (failureListeners.isEmpty()) {
                        // The warning goes through Lottie's Logger with the error attached, and no
                        // listener is called.
                        com.airbnb.lottie.utils.Logger.warning("Lottie encountered an error but no failure listener was added:", error);
                    } else {
                        int size = failureListeners.size();
                        // Example: with two failure listeners, each gets onResult(error) once, in
                        // the order task.b holds them.
                        while (i < size) {
                            ((z_2) failureListeners.get(i)).onResult(error);
                            i++;
                        }
                    }
                }
                // Returning here keeps a failed result away from the success listeners.
                return;
            }
            synchronized (task) {
                // Success listeners are copied the same way; with none, the value is dropped
                // without a log, unlike the failure path.
                ArrayList successListeners = new ArrayList(task.a);
                int successCount = successListeners.size();
                // Example: three success listeners each receive the same value once, in the order
                // task.a holds them.
                while (i < successCount) {
                    ((z_2) successListeners.get(i)).onResult(value);
                    i++;
                }
            }
        }
    }

    /**
     * Kinds 5, 19 and 20 catch their own failures; in the other cases, an exception from a cast, a
     * null check or the called code leaves run.
     */
    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.b;
        // Declared before the switch because only kind 24 assigns it; every other case leaves it
        // null.
        Unit unit = null;
        // Every case ends with return, so no case falls through into the next.
        switch (kind) {
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) this.c;
                // invalidateOptionsMenu only marks the menu stale; the activity rebuilds it
                // through its options-menu callbacks on a later pass.
                componentActivity.invalidateOptionsMenu();
                return;
            // Kind 1 replays a back press through the dispatcher, so enabled callbacks handle it
            // as if the user had pressed back.
            case 1:
                ((OnBackPressedDispatcher) this.c).onBackPressed();
                return;
            // Kind 2 opens the toolbar's overflow menu; the boolean result of showOverflowMenu is
            // ignored.
            case 2:
                ((Toolbar) this.c).showOverflowMenu();
                return;
            case 3:
                ((f1_2) this.c).c(false);
                return;
            // Kind 4 recreates the activity; recreated starts true and is cleared by every path
            // that did not itself restart the activity.
            case 4:
                Activity activity = (Activity) this.c;
                // An activity that is already finishing is not recreated.
                if (activity.isFinishing()) {
                    return;
                }
                boolean recreated = true;
                // Example: on SDK level 28 or higher, recreate() is called here, recreated stays
                // true, and the case returns without a second recreate.
                if (Build.VERSION.SDK_INT >= 28) {
                    activity.recreate();
                } else if ((h0.f_2.a() && h0.f_2.f == null) || (h0.f_2.e == null && h0.f_2.d == null)) {
                    recreated = false;
                } else {
                    // Reflective restart; any failure falls back to a plain recreate() below.
                    try {
                        Object callbackToken = h0.f_2.c.get(activity);
                        // A null from either field read ends the attempt with recreated false,
                        // before any callbacks are registered.
                        if (callbackToken == null) {
                            recreated = false;
                        } else {
                            Object invokeTarget = h0.f_2.b.get(activity);
                            if (invokeTarget == null) {
                                recreated = false;
                            } else {
                                Application application = activity.getApplication();
                                // The callbacks object is built for this activity and registered
                                // on its application before either post.
                                h0.f_2.a_2 callbacks = new h0.f_2.a_2(activity);
                                application.registerActivityLifecycleCallbacks(callbacks);
                                Handler handler = h0.f_2.g;
                                // Both posts go to the same handler, so this one is queued ahead
                                // of the post from the finally block.
                                handler.post(new h0.c_2(callbacks, callbackToken));
                                // The post in finally runs whether the reflective invoke returns
                                // or throws, so the callbacks registered above always get their
                                // follow-up post.
                                try {
                                    // Whichever branch runs, recreated stays true unless something
                                    // throws, so no second recreate follows.
                                    if (h0.f_2.a()) {
                                        h0.f_2.f.invoke(invokeTarget, callbackToken, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                } finally {
                                    h0.f_2.g.post(new h0.d_2(application, callbacks));
                                }
                            }
                        }
                    } catch (Throwable ignored) {
                        recreated = false;
                    }
                }
                // Every path that leaves recreated false, including a caught Throwable, ends in
                // the plain recreate() below, so a failed reflective attempt still recreates the
                // activity.
                if (recreated) {
                    return;
                }
                activity.recreate();
                return;
            // Kind 5 loads EmojiCompat font metadata on the calling thread and delivers it, or the
            // error, to the callback held in h.
            case 5:
                androidx.emoji2.text.k_2.b_2 loader = (androidx.emoji2.text.k_2.b_2) this.c;
                // With no callback in h there is nobody to notify, so loading is skipped entirely.
                // The check holds loader.d like every other access to h here.
                synchronized (loader.d) {
                    // Example: with h already null, the case returns before fetching, and
                    // loader.b() is never called.
                    if (loader.h == null) {
                        return;
                    }
                }
                try {
                    // The fetch runs outside the lock; anything it throws goes to the outer catch
                    // and then to the failure callback.
                    m_2 fontInfo = loader.d();
                    // Only a result code of 0 continues; the value is checked once, right after
                    // the fetch.
                    int resultCode = fontInfo.e;
                    if (resultCode == 2) {
                        synchronized (loader.d) {
                        }
                    }
                    // Any non-zero result code, including 2, becomes an exception, so the outer
                    // catch reports it through the failure callback.
                    if (resultCode != 0) {
                        // Example: result code 1 gives the message "fetchFonts result is not OK.
                        // (1)".
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    n_2 metadataRepo;
                    try {
                        // Each beginSection call is matched by exactly one endSection on both the normal and
                        // the throwing path, so the nested pair opened here and below always
                        // closes.
                        TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        androidx.emoji2.text.k_2.a_2 fontProvider = loader.c;
                        Context context = loader.a_5;
                        // A null fontProvider throws here and is reported through the failure
                        // callback like any other load error.
                        Objects.requireNonNull(fontProvider);
                        Typeface typeface = l0.e_2.a.b(context, new m_2[]{fontInfo}, 0);
                        // The null second argument means the mapping cannot be cancelled.
                        ByteBuffer buffer = TypefaceCompatUtil.mmap(loader.a_5, null, fontInfo.a);
                        // A null buffer or typeface fails the load instead of building metadata
                        // from nothing.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            // The inner section covers only metadata creation, nested inside the
                            // typeface section.
                            TraceCompat.beginSection("EmojiCompat.MetadataRepo.create");
                            b1.b_2 metadataList = androidx.emoji2.text.m_2.a(buffer);
                            metadataRepo = new n_2(typeface, metadataList);
                        } catch (Throwable createError) {
                            TraceCompat.endSection();
                            throw createError;
                        }
                        TraceCompat.endSection();
                    } catch (Throwable buildError) {
                        TraceCompat.endSection();
                        throw buildError;
                    }
                    TraceCompat.endSection();
                    // h is read again under the lock because it may have changed since the first
                    // check. A null callback means the result is dropped.
                    synchronized (loader.d) {
                        androidx.emoji2.text.e_2.h_2 loadCallback = loader.h;
                        if (loadCallback != null) {
                            loadCallback.b(metadataRepo);
                        }
                    }
                    // loader.b() runs after delivery on success and after the failure callback on
                    // error.
                    loader.b();
                } catch (Throwable loadError) {
                    // The failure path mirrors delivery: h is read under the lock, and a null
                    // callback drops the error.
                    synchronized (loader.d) {
                        androidx.emoji2.text.e_2.h_2 failureCallback = loader.h;
                        if (failureCallback != null) {
                            failureCallback.a(loadError);
                        }
                    }
                    loader.b();
                }
                return;
            // Kind 6 expects c to be a d0_2, whose result and listeners a() reads.
            case 6:
                a();
                return;
            case 7:
                com.applovin.exoplayer2.a.a_2.b0((com.applovin.exoplayer2.a.a_2) this.c);
                return;
            case 8:
                com.applovin.exoplayer2.m.a.i_2.a((com.applovin.exoplayer2.m.a.i_2) this.c);
                return;
            case 9:
                ((com.applovin.exoplayer2.ui.f_2) this.c).b();
                return;
            case 10:
                TimeoutRunnable timeout = (TimeoutRunnable) this.c;
                // checkNotNullParameter throws if c is null, before any field is read; the other
                // cases that call it behave the same.
                Intrinsics.checkNotNullParameter(timeout, "this$0");
                // A finished timeout skips the action. Otherwise the action runs, the flag is set
                // and timeoutTask is removed from the handler. If the action throws, finished
                // stays false and timeoutTask stays posted.
                if (!timeout.finished) {
                    // The action runs before finished is set, so anything it does sees finished
                    // still false.
                    timeout.action.run();
                    timeout.finished = true;
                    timeout.handler.removeCallbacks(timeout.timeoutTask);
                    return;
                }
                return;
            case 11:
                ChooseCategoriesFragment categoriesFragment = (ChooseCategoriesFragment) this.c;
                Intrinsics.checkNotNullParameter(categoriesFragment, "this$0");
                // The follow-up action is passed to showInterstitialAd as a callback rather than
                // run directly.
                FragmentExtensionsKt.showInterstitialAd(categoriesFragment, "full_other", new ChooseCategoriesClick(categoriesFragment, 1));
                // The event is logged as soon as showInterstitialAd returns, not from its
                // follow-up callback.
                FragmentExtensionsKt.logEvent(categoriesFragment, "back_from_add_sounds", null);
                return;
            case 12:
                ElectricsDetailFragment electricsFragment = (ElectricsDetailFragment) this.c;
                // Here the event is logged before the ad call, the reverse of kind 11's order.
                FragmentExtensionsKt.logEvent(electricsFragment, "click_back_in_electric_details", null);
                // The follow-up is a CallbackRunnable built with code 13 and the same fragment.
                FragmentExtensionsKt.showInterstitialAd(electricsFragment, "full_other", new CallbackRunnable(electricsFragment, 13));
                return;
            case 13:
                FunnySoundsFragment funnySoundsFragment = (FunnySoundsFragment) this.c;
                // Uses the "full_back" placement, where kinds 11 and 12 use "full_other".
                FragmentExtensionsKt.logEvent(funnySoundsFragment, "click_back_funny_sounds_screen", null);
                FragmentExtensionsKt.showInterstitialAd(funnySoundsFragment, "full_back", new FunnySoundsClick(funnySoundsFragment, 1));
                return;
            case 14:
                AirHornFragment airHornFragment = (AirHornFragment) this.c;
                airHornFragment.startPlayback();
                return;
            case 15:
                OnBoardingFragment onBoardingFragment = (OnBoardingFragment) this.c;
                Intrinsics.checkNotNullParameter(onBoardingFragment, "this$0");
                Activity hostActivity = onBoardingFragment.getActivity();
                // getActivity() is null once the fragment is detached, so finish is only called on
                // an attached host.
                if (hostActivity != null) {
                    hostActivity.finish();
                    return;
                }
                return;
            case 16:
                PlayBrokenFragment.goBackAfterAd((PlayBrokenFragment) this.c);
                return;
            case 17:
                RemoveQuasaTor removeQuasaTor = (RemoveQuasaTor) this.c;
                Intrinsics.checkNotNullParameter(removeQuasaTor, "this$0");
                // While the overlay service is still running the user stays here and sees a toast.
                // Only once it has stopped does back navigate to the category screen.
                if (FragmentExtensionsKt.isServiceRunning(removeQuasaTor, BrokenOverlayService.class)) {
                    FragmentExtensionsKt.logEvent(removeQuasaTor, "back_in_remove_broken_if_not_removed", null);
                    // R.string.des_turn_off is read from the fragment's resources, which requires
                    // the fragment to be attached.
                    String string = removeQuasaTor.getString(R.string.des_turn_off);
                    // checkNotNullExpressionValue guards the resource string before it reaches
                    // showToast.
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.des_turn_off)");
                    FragmentExtensionsKt.showToast(removeQuasaTor, string);
                    return;
                }
                // Each branch logs its own event first, so the two outcomes stay apart in
                // analytics.
                FragmentExtensionsKt.logEvent(removeQuasaTor, "back_in_remove_broken_if_removed", null);
                FragmentExtensionsKt.navigateToDestination(removeQuasaTor, R.id.categoryFragment, null);
                return;
            case 18:
                StartFragment startFragment = (StartFragment) this.c;
                Intrinsics.checkNotNullParameter(startFragment, "this$0");
                // Goes straight to R.id.categoryFragment with no ad and no event, unlike the other
                // fragment cases.
                FragmentExtensionsKt.navigateToDestination(startFragment, R.id.categoryFragment, null);
                return;
            case 19:
                com.facebook.appevents.FlushReason reason = (com.facebook.appevents.FlushReason) this.c;
                // Once CrashShieldHandler reports this class as crashing, the case returns at
                // once; a failure caught below is reported to that same handler.
                if (CrashShieldHandler.isObjectCrashing(com.facebook.appevents.f_2.class)) {
                    return;
                }
                // Failures go to CrashShieldHandler.handleThrowable instead of being thrown out of the runnable.
                try {
                    // Inside the try, a null reason becomes a handled throwable instead of
                    // escaping run.
                    Intrinsics.checkNotNullParameter(reason, "$reason");
                    // The call into f_2 sits in the same try, so its failures also go to the
                    // handler.
                    com.facebook.appevents.f_2.d(reason);
                    return;
                } catch (Throwable flushError) {
                    CrashShieldHandler.handleThrowable(flushError, com.facebook.appevents.f_2.class);
                    return;
                }
            case 20:
                String applicationId = (String) this.c;
                // Same crash-shield guard as kind 19, checked against s6.b_2.
                if (CrashShieldHandler.isObjectCrashing(s6.b_2.class)) {
                    return;
                }
                try {
                    // The bundle carries device_session_id and extinfo as the request's
                    // parameters.
                    Bundle bundle = new Bundle();
                    // This may be null; the check below then writes an empty string in the
                    // identifier slot.
                    AttributionIdentifiers deviceIdentifiers = AttributionIdentifiers.getAttributionIdentifiers(FacebookSdk.getApplicationContext());
                    // extinfo is a positional JSON array: device model, an identifier or "", a
                    // fixed "0", "1" or "0" from isEmulator(), then language_country. Example:
                    // French set for Canada gives "fr_CA" as the last entry.
                    JSONArray extInfoArray = new JSONArray();
                    String model = Build.MODEL;
                    // A null Build.MODEL is sent as "", so the first slot is always present.
                    if (model == null) {
                        model = "";
                    }
                    extInfoArray.put(model);
                    String disabledFlag = "0";
                    if ((deviceIdentifiers == null ? null : deviceIdentifiers.getAttributionId()) != null) {
                        extInfoArray.put(deviceIdentifiers.getAttributionId());
                    } else {
                        extInfoArray.put("");
                    }
                    extInfoArray.put("0");
                    extInfoArray.put(AppEventUtility.isEmulator() ? "1" : disabledFlag);
                    Locale locale = Utility.getCurrentLocale();
                    extInfoArray.put(locale.getLanguage() + "_" + locale.getCountry());
                    String extInfo = extInfoArray.toString();
                    Intrinsics.checkNotNullExpressionValue(extInfo, "extInfoArray.toString()");
                    bundle.putString("device_session_id", s6.b_2.b());
                    bundle.putString("extinfo", extInfo);
                    GraphRequest.Companion requestFactory = GraphRequest.Companion;
                    // Example: applicationId "123" gives the Graph path
                    // "123/app_indexing_session".
                    String format = String.format(Locale.US, "%s/app_indexing_session", Arrays.copyOf(new Object[]{applicationId}, 1));
                    Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
                    // executeAndWait is synchronous, so this runnable blocks whichever thread runs
                    // it until the response or an error returns.
                    JSONObject response = requestFactory.newPostRequestWithBundle(null, format, bundle, null).executeAndWait().getJsonObject();
                    // A null response counts as indexing disabled.
                    s6.b_2.g.set(response != null && response.optBoolean("is_app_indexing_enabled", false));
                    // Example: a response holding "is_app_indexing_enabled": true sets g and calls
                    // c() on s6.b_2.d if it is set; false, a missing key or no response clears
                    // s6.b_2.e instead.
                    if (s6.b_2.g.get()) {
                        s6.f_2 indexingListener = s6.b_2.d;
                        if (indexingListener != null) {
                            indexingListener.c();
                        }
                    } else {
                        s6.b_2.e = null;
                    }
                    // h is reset whether indexing is enabled or not; an exception before this line
                    // leaves it unchanged.
                    s6.b_2.h = false;
                    return;
                } catch (Throwable indexingError) {
                    CrashShieldHandler.handleThrowable(indexingError, s6.b_2.class);
                    return;
                }
            case 21:
                DeviceAuthDialog dialog = (DeviceAuthDialog) this.c;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Polling is handed to DeviceAuthPoll.poll with the dialog as its only argument.
                com.facebook.login.DeviceAuthPoll.poll(dialog);
                return;
            case 22:
                w9.k_2 dropdownDelegate = (w9.k_2) this.c;
                // The popup state is read once, so the value passed to v and the one stored in j
                // agree.
                boolean isPopupShowing = dropdownDelegate.e.isPopupShowing();
                // v is called before j is updated, so during v the field still holds the previous
                // popup state.
                dropdownDelegate.v(isPopupShowing);
                dropdownDelegate.j = isPopupShowing;
                return;
            case 23:
                ((com.google.android.material.timepicker.c_2) this.c).s();
                return;
            // Kind 24 runs the load step of a LevelPlayNativeAd: one-time setup, then either a
            // load request or an init-failed report.
            case 24:
                LevelPlayNativeAd nativeAd = (LevelPlayNativeAd) this.c;
                Intrinsics.checkNotNullParameter(nativeAd, "this$0");
                // compareAndSet lets only the first run set up the load manager and placement;
                // later runs reuse nativeAd.d and nativeAd.b.
                if (nativeAd.g.compareAndSet(false, true)) {
                    // Because g is already true, a null manager here is not fetched again on later
                    // runs, which then take the init-failed path.
                    nativeAd.d = com.ironsource.mediationsdk.z_2.a().b();
                    com.ironsource.mediationsdk.adunit.c.g_2 loadManager = nativeAd.d;
                    if (loadManager != null) {
                        loadManager.a(nativeAd);
                        com.ironsource.mediationsdk.z_2 mediation = com.ironsource.mediationsdk.z_2.a();
                        String placementName = nativeAd.a;
                        com.ironsource.mediationsdk.model.j nativeAdPlacement = null;
                        com.ironsource.mediationsdk.model.i_2 nativeAdPlacementsManager = mediation.f.c.a;
                        if (nativeAdPlacementsManager != null) {
                            // An empty placement name selects the default placement, and an
                            // unknown name falls back to it too. With no placements manager the
                            // placement stays null.
                            if (TextUtils.isEmpty(placementName)) {
                                nativeAdPlacement = nativeAdPlacementsManager.b();
                            } else {
                                nativeAdPlacement = nativeAdPlacementsManager.a(placementName);
                                if (nativeAdPlacement == null) {
                                    nativeAdPlacement = nativeAdPlacementsManager.b();
                                }
                            }
                        }
                        // A null placement, possible when the placements manager is missing, makes
                        // this check throw out of run.
                        Intrinsics.checkNotNullExpressionValue(nativeAdPlacement, "getInstance().getNativeAdPlacement(mPlacementName)");
                        // The placement is wrapped in a new Placement and kept in nativeAd.b for
                        // this and later runs.
                        nativeAd.b = new Placement(nativeAdPlacement);
                    }
                }
                com.ironsource.mediationsdk.adunit.c.g_2 adManager = nativeAd.d;
                if (adManager != null) {
                    // Every run, the first included, asks the load manager to load with the stored
                    // placement.
                    adManager.a(nativeAd.b);
                    // unit marks that a load request was sent. It stays null when no load manager
                    // exists, and the listener then gets an init-failed error.
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    // With no listener set, the failure is not reported anywhere.
                    LevelPlayNativeAdListener adListener = nativeAd.c;
                    if (adListener != null) {
                        adListener.onAdLoadFailed(nativeAd, ErrorBuilder.buildInitFailedError("init() has failed", "Native Ad"));
                    }
                }
                return;
            case 25:
                TestSuiteActivity testSuiteActivity = (TestSuiteActivity) this.c;
                Intrinsics.checkNotNullParameter(testSuiteActivity, "this$0");
                testSuiteActivity.finish();
                return;
            case 26:
                com.ironsource.mediationsdk.testSuite.c.a_2 uiLifeCycleListener = (com.ironsource.mediationsdk.testSuite.c.a_2) this.c;
                Intrinsics.checkNotNullParameter(uiLifeCycleListener, "$uiLifeCycleListener");
                uiLifeCycleListener.onUIReady();
                return;
            case 27:
                com.ironsource.mediationsdk.testSuite.c.a_2 testSuiteListener = (com.ironsource.mediationsdk.testSuite.e.b_2.b) this.c;
                Intrinsics.checkNotNullParameter(testSuiteListener, "this$0");
                testSuiteListener.onUIReady();
                return;
            // Any kind code not listed above lands here, so c must then hold a kd.e_2.
            default:
                gd.l_2.c((kd.e_2) this.c);
                return;
        }
    }
}
