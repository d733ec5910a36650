/*
 * Runs one of six jobs chosen by taskId and casts the stored target to the type that job needs. Id
 * 0 parses a sound config from remote config with Gson. Id 1 restores a cached Facebook access
 * token and profile, notifies the callback, then sets up event logging, the auto app link event
 * and an event flush. Id 2 builds a gzipped, Base64-encoded JSON payload while holding a lock on
 * its target, and ids 3, 4 and higher hand the target to other code. Both fields are final and set
 * only in the constructor.
 */
package app.quasator;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64OutputStream;
import android.util.Log;

import button.craft.ideas.data.model.SoundResponse;

import com.facebook.AccessToken;
import com.facebook.Profile;
import com.facebook.appevents.FlushReason;
import com.google.gson.Gson;

import app.config.ConfigHolderFactory;
import app.config.RemoteConfigHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.zip.GZIPOutputStream;

import com.facebook.appevents.AppEventsLoggerImpl;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.facebook.UserSettingsManager;
import com.facebook.ProfileManager;

public final class InitTask implements Callable {

  public final int taskId;
  /**
   * This is passed as the sole argument to the chosen job. Its runtime type must match the cast
   * for taskId, or call() throws ClassCastException.
   */
  public final Object target;

  public InitTask(Object target, int taskId) {
    this.taskId = taskId;
    this.target = target;
  }

  @Override
  public final Object call() throws IOException, JSONException {
    // Ids 5 and above all reach the default branch.
    switch(taskId) {
      case 0: return gets$lambda$1((LocalAppDataSource) target);
      case 1: return initializeAutoLogging((com.facebook.FacebookSdk.InitializeCallback) target);
      case 2: return saveHeartBeatInfoAsServerPayload((cb.d_2) target);
      case 3: return get$default((nb.i_2) target);
      case 4: return hd.g_2.a((se.f_2) target);
      default: return wd.a_2.c((wd.a_2) target);
    }
  }

  private static SoundResponse gets$lambda$1(LocalAppDataSource this$0) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    // A fresh Lazy is built on every call, so the factory runs each time rather than being cached
    // here.
    RemoteConfigHolder holder = kotlin.LazyKt.lazy(ConfigHolderFactory.INSTANCE).getValue();
    Objects.requireNonNull(holder);
    // Activated value first, then the in-app default, else an empty string.
    String jsonConfig = holder.getRemoteConfig().getString("air_horn_config");
    Gson gson = new Gson();
    Object response = gson.fromJson(jsonConfig, SoundResponse.class);
    // If Gson yields null, this check throws instead of returning null to the caller.
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(response, "Gson().fromJson(jsonConf\u2026oundResponse::class.java)");
    return (SoundResponse) response;
  }

  private static java.lang.String saveHeartBeatInfoAsServerPayload(cb.d_2 this$0) throws IOException, JSONException {
    // The whole sequence holds the target's monitor, so concurrent calls on the same target run
    // one at a time.
    synchronized (this$0) {
      cb.h_2 heartBeatInfo = this$0.a.get();
      List allHeartBeatsThenCleanup = heartBeatInfo.c();
      // b() is called only after c() has handed over the list, so the entries encoded below come
      // from that earlier read.
      heartBeatInfo.b();
      JSONArray jSONArray = new JSONArray();
      int index = 0;
      // Each entry becomes an object with agent and dates. An empty list still yields an empty
      // heartbeats array.
      while (index < allHeartBeatsThenCleanup.size()) {
        cb.i_2 heartBeatResult = (cb.i_2) allHeartBeatsThenCleanup.get(index);
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("agent", heartBeatResult.b());
        jSONObject.put("dates", new JSONArray((java.util.Collection) heartBeatResult.a()));
        jSONArray.put(jSONObject);
        index++;
      }
      JSONObject jSONObject2 = new JSONObject();
      jSONObject2.put("heartbeats", jSONArray);
      // For example, one entry with agent a and dates [d1] gives heartbeats [{agent a, dates
      // [d1]}] and version 2 before compression.
      jSONObject2.put("version", "2");
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      // Both streams are closed before reading so the Base64 tail is flushed.
      try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
        // The inner GZIP stream closes first and pushes its trailer into the Base64 stream before
        // that stream closes.
        try (GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
          gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
        }
      }
      // The buffer holds Base64 text of the gzipped JSON, which is read back as a UTF-8 string.
      return byteArrayOutputStream.toString("UTF-8");
    }
  }

  private static java.lang.Object initializeAutoLogging(com.facebook.FacebookSdk.InitializeCallback callback) {
    com.facebook.AccessTokenManager accessTokenManager = com.facebook.AccessTokenManager.Companion.getInstance();
    AccessToken accessToken;
    // A missing key, a null value or malformed JSON all leave accessToken null, and only a
    // non-null token replaces the current one.
    if (com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences(com.facebook.AccessTokenManager.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
      String string = com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences(com.facebook.AccessTokenManager.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString("com.facebook.AccessTokenManager.CachedAccessToken", null);
      if (string != null) {
        try {
          accessToken = AccessToken.Companion.createFromJSONObject$facebook_core_release(new JSONObject(string));
        } catch (JSONException e) {
          accessToken = null;
        }
      } else {
        accessToken = null;
      }
    } else {
      accessToken = null;
    }
    if (accessToken != null) {
      accessTokenManager.setCurrentAccessToken(accessToken);
    }
    ProfileManager profileManager = ProfileManager.Companion.getInstance();
    String string2 = com.facebook.FacebookSdk.getApplicationContext().getSharedPreferences(com.facebook.ProfileCache.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE).getString("com.facebook.ProfileManager.CachedProfile", null);
    Profile profile = null;
    // A malformed cached profile is ignored, which leaves profile null so the current profile
    // stays untouched.
    if (string2 != null) {
      try {
        profile = new Profile(new JSONObject(string2));
      } catch (JSONException e) {
      }
    }
    if (profile != null) {
      profileManager.setCurrentProfile(profile);
    }
    AccessToken.Companion tokenCompanion = AccessToken.Companion;
    // When a token is active but no profile is known, an asynchronous request keyed by the token
    // string is started to fill it in.
    if (tokenCompanion.isCurrentAccessTokenActive()) {
      ProfileManager.Companion profileManagerCompanion = ProfileManager.Companion;
      if (profileManagerCompanion.getInstance().getCurrentProfile() == null) {
        AccessToken currentToken = tokenCompanion.getCurrentAccessToken();
        if (currentToken != null) {
          if (!tokenCompanion.isCurrentAccessTokenActive()) {
            profileManagerCompanion.getInstance().setCurrentProfile(null);
          } else {
            com.facebook.internal.Utility.getGraphMeRequestWithCacheAsync(currentToken.getToken(), new com.facebook.a_2());
          }
        }
      }
    }
    // The callback fires only after the cached token and profile are restored, and before any
    // event logging setup below.
    if (callback != null) {
      callback.onInitialized();
    }
    Context context = com.facebook.FacebookSdk.getApplicationContext();
    String appId = com.facebook.FacebookSdk.getApplicationId();
    if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
      AppEventsLoggerImpl logger = new AppEventsLoggerImpl(context, appId, null);
      java.util.concurrent.Executor executor = AppEventsLoggerImpl.getAnalyticsExecutor();
      // With auto logging on, a null analytics executor makes this throw IllegalStateException.
      // That exception escapes call() and skips every later step.
      if (executor != null) {
        AppEventsLoggerImpl.initializeLib(context, appId);
      } else {
        throw new java.lang.IllegalStateException("Required value was null.".toString());
      }
    }
    // This block is skipped while the crash guard flags UserSettingsManager. A missing package is
    // ignored, and any other throwable goes to the same guard.
    if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(UserSettingsManager.class)) {
      try {
        Context sdkContext = com.facebook.FacebookSdk.getApplicationContext();
        ApplicationInfo applicationInfo = sdkContext.getPackageManager().getApplicationInfo(sdkContext.getPackageName(), 128);
        Bundle bundle = applicationInfo == null ? null : applicationInfo.metaData;
        // This runs only when the manifest metadata sets com.facebook.sdk.AutoAppLinkEnabled to
        // true. The fb_auto_applink event carries a SchemeWarning entry when the URL scheme is not
        // set up, and it is sent only if auto logging is enabled.
        if (bundle != null && bundle.getBoolean("com.facebook.sdk.AutoAppLinkEnabled", false)) {
          AppEventsLoggerImpl autoAppLinkLogger = new AppEventsLoggerImpl(sdkContext, null, null);
          Bundle bundle2 = new Bundle();
          if (!com.facebook.internal.Utility.isAutoAppLinkSetup()) {
            bundle2.putString("SchemeWarning", "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest");
            Log.w("q6.c0", "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest");
          }
          if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
            autoAppLinkLogger.logEvent("fb_auto_applink", bundle2);
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
      } catch (java.lang.Throwable th2) {
        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th2, UserSettingsManager.class);
      }
    }
    android.content.Context applicationContext = com.facebook.FacebookSdk.getApplicationContext().getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext().applicationContext");
    AppEventsLoggerImpl applicationLogger = new AppEventsLoggerImpl(applicationContext, null, null);
    // The queue is flushed with reason EXPLICIT, wrapped in the same crash guard keyed on this
    // logger.
    if (!com.facebook.internal.instrument.crashshield.CrashShieldHandler.isObjectCrashing(applicationLogger)) {
      try {
        FlushReason flushReason = FlushReason.EXPLICIT;
        com.facebook.appevents.AppEventQueue.flush(flushReason);
      } catch (Throwable th3) {
        com.facebook.internal.instrument.crashshield.CrashShieldHandler.handleThrowable(th3, applicationLogger);
      }
    }
    // This is always null, so callers get no value back from this job.
    return null;
  }

  private static java.lang.Object get$default(nb.i_2 this$0) {
    return this$0.c();
  }
}
