/*
 * Runs one deferred action picked by an integer type against a single stored target, so one
 * Runnable class can carry many unrelated jobs. The constructor fixes both values, and run()
 * switches on the type, casts the target and calls into it. Instances share no state with one
 * another. The jobs include restoring app locales, showing open-app ads, routing the splash and
 * start screens, attaching click listeners for suggested events, saving a queue to preferences,
 * ending a slow service request and releasing a latch. Running one instance again repeats its
 * branch, unless the branch keeps its own run-once marker, as the locale and splash-ad cases do.
 */
package app.core;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;

import androidx.activity.h_2;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.f1_2;
import androidx.fragment.app.FragmentActivity;

import button.craft.ideas.MainActivity;
import button.craft.ideas.R;
import button.craft.ideas.data.model.Feature;
import button.craft.ideas.service.BrokenOverlayService;
import button.craft.ideas.ui.fragment.BrokenDetailsFragment;
import button.craft.ideas.ui.fragment.CategoryFragment;
import button.craft.ideas.ui.fragment.ElectricsDetailFragment;
import button.craft.ideas.ui.fragment.SettingFragment;
import button.craft.ideas.ui.fragment.SplashFragment;
import button.craft.ideas.ui.fragment.StartFragment;

import ads.MobileAdsInitListener;
import com.veltelix.ads.AdmobOpenAppManager;
import com.veltelix.ads.AdxOpenAppManager;
import com.facebook.internal.n_2;
import com.facebook.internal.p_2;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ui.actions.AirHornFragment;
import app.ui.actions.BrokenDetailsClick;
import ads.SplashAdHelper;
import appevents.EventProcessor;
import compat.AppDelegate;
import compat.LocalesStorage;
import app.config.ConfigHolderFactory;
import app.config.RemoteConfigHolder;
import app.config.RemoteConfigManager;
import configstore.ConfigStore;
import corecompat.BuildVersion;
import androidx.core.os.LocaleListCompat;
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils;
import com.facebook.appevents.internal.AppEventUtility;
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import ui.dialog.ExitDialog;
import app.ui.helpers.FragmentExtensionsKt;
import messaging.IntentServiceConnection;
import messaging.PreferencesQueue;
import permission.OverlayPermission;
import receiver.ConnectivityReceiver;
import registration.RegistrationManager;
import runnables.TaskAction;
import scheduler.TaskScheduler;
import suggestions.ViewClickListener;
import suggestions.ViewObserver;
import types.NotificationAction;
import ui.viewmodel.MainViewModel;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import kotlin.NoWhenBranchMatchedException;

/**
 * Runs one of many small callbacks. b_5 picks the branch and c is the target that branch casts to.
 * A type paired with the wrong target class fails with a ClassCastException when run() executes.
 */
public final class CallbackRunnable implements Runnable {
   /**
    * Both fields are final, so an instance always runs the same branch.
    */
   public final int b_5;
   /**
    * The target is held as Object and cast only inside run(). A null or mismatched target fails
    * only then, not at construction.
    */
   public final Object c;

   /**
    * No branch returns a value. Exceptions thrown by a target reach the caller of run(), except in
    * cases 18 and 19, which pass them to CrashShieldHandler.
    */
   @Override
   public final void run() {
      switch(this.b_5) {
      case 0:
         h_2.a((h_2)this.c);
         return;
      case 1: {
         // Only the package manager and the locale system service are used, so any Context of the
         // app will do.
         Context context = (Context)this.c;
         // Restores the stored application locales once on API 33+ and marks the sync as done.
         if(Build.VERSION.SDK_INT >= 33) {
            // The enabled state of this component serves as a run-once marker. Once it is enabled,
            // later runs skip the restore.
            ComponentName holderService = new ComponentName(context,
                  "androidx.appcompat.app.AppLocalesMetadataHolderService");
            // 1 is COMPONENT_ENABLED_STATE_ENABLED. Both the default and the disabled states count
            // as not yet synced.
            if(context.getPackageManager().getComponentEnabledSetting(holderService) != 1) {
               // The framework's current locales are read first, and the stored ones are applied
               // below only if this list turns out empty.
               LocaleListCompat locales;
               if(BuildVersion.isAtLeastT()) {
                  Object localeManager = null;
                  // Takes the locale service from the first delegate that is still alive and has a
                  // context. Cleared references and null contexts are skipped.
                  Iterator<WeakReference<AppDelegate>> iterator = AppDelegate.activeDelegates.iterator();
                  while(iterator.hasNext()) {
                     AppDelegate delegate = iterator.next().get();
                     if(delegate == null) {
                        continue;
                     }
                     Context delegateContext = delegate.getContext();
                     if(delegateContext == null) {
                        continue;
                     }
                     // The loop stops at the first delegate that has a context. If that lookup
                     // returns null, no other delegate is tried and the list falls back to empty.
                     localeManager = delegateContext.getSystemService("locale");
                     break;
                  }
                  if(localeManager != null) {
                     locales = LocaleListCompat.wrap(AppDelegate.LocaleManagerApi.getApplicationLocales(localeManager));
                  } else {
                     // With no live delegate the list stays empty, so the stored locales below are
                     // applied.
                     locales = LocaleListCompat.getEmptyLocaleList();
                  }
               } else {
                  // On this path the locales requested through AppDelegate stand in for the
                  // framework's list. A null value also becomes the empty list.
                  locales = AppDelegate.requestedLocales;
                  if(locales == null) {
                     locales = LocaleListCompat.getEmptyLocaleList();
                  }
               }
               // Stored locales are written only when the framework holds none, so a choice
               // already made there is kept.
               if(locales.isEmpty()) {
                  // The stored language tags are parsed by forLanguageTags into the list that is
                  // applied.
                  String storedLocales = LocalesStorage.read(context);
                  Object systemService = context.getSystemService("locale");
                  // If the locale service is unavailable, nothing is applied, but the marker is
                  // still enabled below, so the restore is not tried again.
                  if(systemService != null) {
                     AppDelegate.LocaleManagerApi.setApplicationLocales(systemService,
                           AppDelegate.LocaleListApi.forLanguageTags(storedLocales));
                  }
               }
               // Enabled with DONT_KILL_APP so that flipping the marker does not restart the
               // process.
               context.getPackageManager().setComponentEnabledSetting(holderService, 1, 1);
            }
         }
         // Set on every path, including below API 33 and when the marker was already enabled.
         AppDelegate.localesSynced = true;
         return;
      }
      case 2:
         ((Toolbar)this.c).getMenu(); // Toolbar.invalidateMenu is appcompat 1.6; 1.3.1 has no menu providers to re-create
         return;
      case 3:
         ((f1_2)this.c).a();
         return;
      case 4:
         ((androidx.emoji2.text.k_2.b_2)this.c).c();
         return;
      case 5:
         com.applovin.exoplayer2.ui.d_2.a((com.applovin.exoplayer2.ui.d_2)this.c);
         return;
      case 6:
         com.applovin.exoplayer2.ui.f_2.u((com.applovin.exoplayer2.ui.f_2)this.c);
         return;
      case 7:
         AdmobOpenAppManager admobManager = (AdmobOpenAppManager)this.c;
         // The ad is read into a local once, so the null check and show() use the same object.
         AppOpenAd admobAd = admobManager.appOpenAd;
         // Shows the ad only when one is loaded and an activity is current. Otherwise nothing
         // happens.
         if(admobAd != null && admobManager.currentActivity != null) {
            admobAd.show(admobManager.currentActivity);
            return;
         }

         return;
      case 8:
         // Same rule as the AdMob branch. With no loaded ad or no current activity, nothing is
         // shown.
         AdxOpenAppManager adxManager = (AdxOpenAppManager)this.c;
         AppOpenAd adxAd = adxManager.appOpenAd;
         if(adxAd != null && adxManager.currentActivity != null) {
            adxAd.show(adxManager.currentActivity);
            return;
         }

         return;
      case 9:
         // The wrapped Runnable runs on whatever thread runs this one, and its exceptions are not
         // caught here.
         Runnable runnable = (Runnable)this.c;
         runnable.run();
         return;
      case 10:
         ConnectivityReceiver receiver = (ConnectivityReceiver)this.c;
         // Initialises the splash ad helper only once. Later connectivity callbacks do nothing.
         if(!SplashAdHelper.INSTANCE.isInitialized()) {
            // The receiver's stored context is used for initialisation, with
            // MobileAdsInitListener.INSTANCE passed as the listener.
            SplashAdHelper.INSTANCE.initialize(receiver.context, MobileAdsInitListener.INSTANCE);
            return;
         }

         return;
      case 11: {
         BrokenDetailsFragment fragment = (BrokenDetailsFragment)this.c;
         // The back-click event is logged before the "full_other" interstitial is requested.
         // BrokenDetailsClick with type 1 is the continuation handed to showInterstitialAd.
         FragmentExtensionsKt.logEvent(fragment, "click_back_screen_details", null);
         FragmentExtensionsKt.showInterstitialAd(fragment, "full_other", new BrokenDetailsClick(fragment, 1));
         return;
      }
      case 12:
         // Cases 12 and 13 go back by popping the back stack to a named destination instead of
         // navigating forward.
         FragmentExtensionsKt.popBackStack((CategoryFragment)this.c, R.id.startFragment);
         return;
      case 13:
         FragmentExtensionsKt.popBackStack((ElectricsDetailFragment)this.c, R.id.categoryFragment);
         return;
      case 14:
         ((AirHornFragment)this.c).stopSound();
         return;
      case 15:
         ((SettingFragment)this.c).getLoadingView().setVisibility(View.GONE);
         return;
      case 16: {
         SplashFragment fragment = (SplashFragment)this.c;
         // A new RemoteConfigManager is built on every run. getBoolean can return null, which the
         // condition below treats as false.
         Boolean languageEnabled = new RemoteConfigManager().getBoolean("config_enable_language");
         // The language screen comes first, but only when the remote flag is true (a missing value
         // counts as false), no language code is saved and the screen has not been shown before.
         if((languageEnabled != null ? languageEnabled.booleanValue() : false)
               && fragment.getAppPreferences().getLanguageCode() == null
               && !fragment.getAppPreferences().getSharedPreferences().getBoolean("pref_show_language", false)) {
            FragmentExtensionsKt.navigate(fragment, R.id.languageFragment, null);
         } else if(!fragment.getAppPreferences().getSharedPreferences().getBoolean("pref_on_boarding", false)) {
            FragmentExtensionsKt.navigate(fragment, R.id.onBoardingFragment, null);
         } else {
            // Launch extras are read only from a MainActivity host. Any other host, or a missing
            // intent or extras, leaves removeEffect false and feature null.
            FragmentActivity activity = fragment.getActivity();
            MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity)activity : null;
            Intent intent;
            Bundle extras;
            boolean removeEffect;
            if(mainActivity != null && (intent = mainActivity.getIntent()) != null
                  && (extras = intent.getExtras()) != null) {
               // A missing extra_remove_effect key reads as false.
               removeEffect = extras.getBoolean("extra_remove_effect");
            } else {
               removeEffect = false;
            }
            Intent featureIntent;
            Bundle featureExtras;
            Feature feature;
            // A feature passed in the launch intent takes precedence over the remove-effect path.
            if(mainActivity != null && (featureIntent = mainActivity.getIntent()) != null
                  && (featureExtras = featureIntent.getExtras()) != null) {
               // The feature_in_app extra is cast straight to Feature. It comes from the same
               // launch intent as removeEffect.
               feature = (Feature)featureExtras.getParcelable("feature_in_app");
            } else {
               feature = null;
            }
            if(feature != null) {
               // Each feature logs its own notification event before it navigates, so analytics
               // record which destination the launch opened.
               switch(feature) {
               case BROKEN_SCREEN:
                  FragmentExtensionsKt.logEvent(fragment, "navigate_broken_from_notification", null);
                  FragmentExtensionsKt.navigate(fragment, R.id.brokenDetailsFragment, null);
                  break;
               case FUNNY_SOUND:
                  FragmentExtensionsKt.logEvent(fragment, "navigate_funny_sound_from_notification", null);
                  FragmentExtensionsKt.navigate(fragment, R.id.hairClipperFragment, null);
                  break;
               case ELECTRIC:
                  FragmentExtensionsKt.logEvent(fragment, "navigate_electric_from_notification", null);
                  FragmentExtensionsKt.navigate(fragment, R.id.electricsDetailFragment, null);
                  break;
               case WALLPAPERS:
                  FragmentExtensionsKt.logEvent(fragment, "navigate_wallpaper_from_notification", null);
                  FragmentExtensionsKt.navigate(fragment, R.id.wallpaperFragment, null);
                  break;
               case LIE_DETECTOR:
                  FragmentExtensionsKt.logEvent(fragment, "navigate_lie_detector_from_notification", null);
                  FragmentExtensionsKt.navigate(fragment, R.id.lieDetectorFragment, null);
                  break;
               default:
                  // Thrown only for a Feature constant with no destination listed here.
                  throw new NoWhenBranchMatchedException();
               }
            } else {
               // Either the intent extra or a running BrokenOverlayService routes to the remove
               // flow instead of the start screen.
               if(removeEffect || FragmentExtensionsKt.isServiceRunning(fragment, BrokenOverlayService.class)) {
                  // The Lazy is created anew on each run, so the factory is invoked every time
                  // rather than once per process.
                  RemoteConfigHolder holder = kotlin.LazyKt.lazy(ConfigHolderFactory.INSTANCE).getValue();
                  ConfigStore store = holder.getRemoteConfig().configStore;
                  // Active value first, then the default, else an empty string.
                  String removeType = ConfigStore.readString(store.activeValues, "config_remove_broken_type");
                  if(removeType != null) {
                     // Listeners are told only when the active cache supplied the value, not when
                     // it came from defaults.
                     store.notifyListeners("config_remove_broken_type", ConfigStore.readAll(store.activeValues));
                  } else {
                     removeType = ConfigStore.readString(store.defaultValues, "config_remove_broken_type");
                     if(removeType == null) {
                        ConfigStore.logMissing("config_remove_broken_type", "String");
                        removeType = "";
                     }
                  }
                  NotificationAction selected = null;
                  // The enum is searched in declaration order and the first equal key wins. Two
                  // constants with the same key therefore resolve to the earlier one. For example,
                  // a removeType of "" matches only a constant whose key is "".
                  for(NotificationAction action : NotificationAction.values()) {
                     if(Objects.equals(action.key, removeType)) {
                        selected = action;
                        break;
                     }
                  }
                  // An empty, missing or unknown key falls back to NotificationAction.DEFAULT.
                  NotificationAction type = selected == null ? NotificationAction.DEFAULT : selected;
                  // postValue hands the value to the main thread, so observers see it after this
                  // run has returned.
                  MainViewModel viewModel = fragment.viewModelLazy.getValue();
                  viewModel.getSelection().postValue(type);
                  // Returns without navigating. The view model post drives what happens next.
                  return;
               }
               // Reached only when there is no feature extra, the remove-effect flag is false and
               // BrokenOverlayService is not running.
               FragmentExtensionsKt.navigate(fragment, R.id.startFragment, null);
            }
         }
         return;
      }
      case 17: {
         StartFragment fragment = (StartFragment)this.c;
         // A fragment that is detached returns null here, and then the branch does nothing.
         FragmentActivity activity = fragment.getActivity();
         if(activity != null) {
            // The overlay permission is requested at most once per set flag. Clearing it lets the
            // next run show the exit dialog.
            if(fragment.checkOverlayPermission) {
               OverlayPermission permission = OverlayPermission.INSTANCE;
               if(!permission.isGranted(fragment)) {
                  permission.request(fragment, fragment.getString(R.string.app_name));
                  // The flag is cleared only after a request is made. When the permission is
                  // already granted, the flag stays set and the dialog is shown on every run.
                  fragment.checkOverlayPermission = false;
                  return;
               }
            }
            // The dialog is built on the host activity. Its message is set to an empty string
            // before show().
            ExitDialog dialog = new ExitDialog(activity);
            dialog.message = "";
            dialog.show();
            Window window = dialog.getWindow();
            if(window != null) {
               // The window fills the width and wraps its height (MATCH_PARENT, WRAP_CONTENT).
               // This takes effect after show(), when the window exists.
               window.setLayout(-1, -2);
            }
            // The window is fetched again after show(). Either lookup may return null, so each one
            // has its own check.
            Window dialogWindow = dialog.getWindow();
            if(dialogWindow != null) {
               // A transparent background leaves only the dialog's own layout visible.
               dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
            }
         }
         return;
      }
      case 18: {
         EventProcessor processor = (EventProcessor)this.c;
         // Once CrashShield marks the class as crashing, the work is skipped entirely.
         if(!CrashShieldHandler.isObjectCrashing(EventProcessor.class)) {
            try {
               processor.process();
            } catch(Throwable error) {
               // The error is reported under the same class that the guard above checks.
               CrashShieldHandler.handleThrowable(error, EventProcessor.class);
            }
         }
         return;
      }
      case 19: {
         ViewObserver observer = (ViewObserver)this.c;
         if(!CrashShieldHandler.isObjectCrashing(ViewObserver.class)) {
            try {
               // The inner catch swallows ordinary exceptions. Only Errors and other Throwables
               // reach CrashShield.
               try {
                  // activityRef is read twice, and either read can be null once the activity is
                  // gone. The check below needs both to be present.
                  View rootView = AppEventUtility.getRootView(observer.activityRef.get());
                  Activity activity = observer.activityRef.get();
                  if(rootView != null && activity != null) {
                     // Every clickable view under the root is visited. Views holding sensitive
                     // user data are skipped before their text is read.
                     for(View view : SuggestedEventViewHierarchy.getAllClickableViews(rootView)) {
                        if(SensitiveUserDataUtils.isSensitiveUserData(view)) {
                           continue;
                        }
                        String text = SuggestedEventViewHierarchy.getTextOfViewRecursively(view);
                        // Only views with 1 to 300 characters of text get a listener. Empty and
                        // longer labels are skipped.
                        if(text.length() > 0 && text.length() <= 300) {
                           String localClassName = activity.getLocalClassName();
                           // The activity's local class name goes to attach together with the view
                           // and the root view.
                           ViewClickListener.factory.attach(view, rootView, localClassName);
                        }
                     }
                  }
               } catch(Exception ignored) {
               }
            } catch(Throwable error) {
               CrashShieldHandler.handleThrowable(error, ViewObserver.class);
            }
         }
         return;
      }
      case 20:
         com.facebook.internal.k_2.g((com.facebook.internal.k_2)this.c);
         return;
      case 21:
         ((n_2.a_2)this.c).onCompleted();
         return;
      case 22:
         ((p_2.b_2)this.c).onError();
         return;
      case 23:
         tasks.TaskRunner runner = (tasks.TaskRunner)this.c;
         // A TaskAction of type 8, bound to this runner, is submitted to the runner's executor.
         // The work runs later on that executor, not on this thread.
         runner.executor.submit(new TaskAction(runner, 8));
         return;
      case 25:
         ((TaskScheduler)this.c).reschedule(true);
         return;
      case 26:
         ((RegistrationManager)this.c).refresh(false);
         return;
      case 27: {
         PreferencesQueue queue = (PreferencesQueue)this.c;
         // Holding the lock on items keeps other threads from changing the list while it is
         // serialised.
         synchronized(queue.items) {
            // The editor is opened inside the lock, so the string written matches one consistent
            // state of items.
            SharedPreferences.Editor editor = queue.preferences.edit();
            String key = queue.queueKey;
            StringBuilder builder = new StringBuilder();
            // Every item gets a trailing separator. For example, ["a","b"] with "," becomes
            // "a,b,", and an empty queue stores "".
            for(String item : queue.items) {
               builder.append(item);
               builder.append(queue.separator);
            }
            // commit() writes synchronously on this thread and returns only after the write.
            editor.putString(key, builder.toString()).commit();
            return;
         }
      }
      case 28: {
         IntentServiceConnection.BindRequest request = (IntentServiceConnection.BindRequest)this.c;
         // The warning goes out under the FirebaseMessaging tag. String concatenation prints a
         // null action as "null".
         Log.w("FirebaseMessaging",
               "Service took too long to process intent: " + request.intent.getAction() + " App may get closed.");
         // The request is finished after the warning even though the intent has not reported
         // completion.
         request.finish();
         return;
      }
      // Any type without its own case, 24 included, lands here and needs a CountDownLatch target.
      default:
         ((CountDownLatch)this.c).countDown();
      }
   }

   /**
    * The arguments come in (target, type) order, the reverse of the field order.
    */
   public CallbackRunnable(Object target, int type) {
      // Nothing is checked here. The pair stays fixed for the life of the instance.
      this.b_5 = type;
      this.c = target;
   }
}
