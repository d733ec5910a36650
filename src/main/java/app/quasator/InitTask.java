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
import com.facebook.appevents.l_2;
import com.google.gson.Gson;

import app.config.ConfigHolderFactory;
import app.config.FlurryHolderFactory;
import app.config.RemoteConfigHolder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.zip.GZIPOutputStream;

import app.core.s_2;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import q6.c0_2;
import q6.v_2;

/**
 * Runs one of several unrelated routines chosen by taskId. The target must be of the type that id
 * casts it to, or call() throws ClassCastException.
 */
public final class InitTask implements Callable {

  public final int taskId;
  public final Object target;

  public InitTask(Object target, int taskId) {
    this.taskId = taskId;
    this.target = target;
  }

  @Override
  public final Object call() throws IOException, JSONException {
    switch(taskId) {
      case 0: return gets$lambda$1((LocalAppDataSource) target);
      case 1: return initializeAutoLogging((q6.k_2.a_2) target);
      case 2: return saveHeartBeatInfoAsServerPayload((cb.d_2) target);
      case 3: return get$default((nb.i_2) target);
      case 4: return hd.g_2.a((se.f_2) target);
      // Any id other than 0 to 4 lands here, so a new id needs its own case above this default.
      default: return wd.a_2.c((wd.a_2) target);
    }
  }

  /**
   * Builds the air horn sound list from remote config. With no activated value and no default, the
   * JSON is empty and Gson yields null for it.
   */
  private static SoundResponse gets$lambda$1(LocalAppDataSource this$0) {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
    kotlin.LazyKt.lazy(FlurryHolderFactory.INSTANCE);
    RemoteConfigHolder holder = (RemoteConfigHolder) kotlin.LazyKt.lazy(ConfigHolderFactory.INSTANCE).getValue();
    Objects.requireNonNull(holder);
    // Activated value first, then the in-app default, else an empty string.
    String jsonConfig = holder.getRemoteConfig().getString("air_horn_config");
    Gson gson = new Gson();
    Object response = gson.fromJson(jsonConfig, SoundResponse.class);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(response, "Gson().fromJson(jsonConf\u2026oundResponse::class.java)");
    return (SoundResponse) response;
  }

  private static java.lang.String saveHeartBeatInfoAsServerPayload(cb.d_2 this$0) throws IOException, JSONException {
    // Locked on this$0 so two callers cannot interleave reading the stored heartbeats with the b()
    // call on the same store.
    synchronized (this$0) {
      cb.h_2 heartBeatInfo = (cb.h_2) this$0.a.get();
      // The list is taken before b() runs. Swapping the two lines would change what is read if b()
      // alters the store.
      List allHeartBeatsThenCleanup = heartBeatInfo.c();
      heartBeatInfo.b();
      JSONArray jSONArray = new JSONArray();
      int index = 0;
      while (index < allHeartBeatsThenCleanup.size()) {
        cb.i_2 heartBeatResult = (cb.i_2) allHeartBeatsThenCleanup.get(index);
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("agent", heartBeatResult.b());
        jSONObject.put("dates", new JSONArray((java.util.Collection) heartBeatResult.a()));
        jSONArray.put(jSONObject);
        index++;
      }
      // Payload shape: {"heartbeats":[{"agent":..,"dates":[..]}],"version":"2"}. With no stored
      // heartbeats it is still sent, with an empty array.
      JSONObject jSONObject2 = new JSONObject();
      jSONObject2.put("heartbeats", jSONArray);
      jSONObject2.put("version", "2");
      ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
      // Both streams are closed before reading so the Base64 tail is flushed.
      try (Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, 11)) {
        // Closing the gzip stream first writes its trailer into the Base64 stream, which must then
        // close to emit its last characters.
        try (GZIPOutputStream gZIPOutputStream = new GZIPOutputStream(base64OutputStream)) {
          gZIPOutputStream.write(jSONObject2.toString().getBytes("UTF-8"));
        }
      }
      return byteArrayOutputStream.toString("UTF-8");
    }
  }

  /**
   * Restores the cached token and profile, then runs the callback, then sets up app event logging.
   * The callback therefore sees the restored state.
   */
  private static java.lang.Object initializeAutoLogging(q6.k_2.a_2 callback) {
    q6.k_2 sdk = q6.k_2.a;
    q6.e_2 accessTokenManager = q6.e_2.f.a();
    AccessToken accessToken;
    if (accessTokenManager.b.a.contains("com.facebook.AccessTokenManager.CachedAccessToken")) {
      String string = accessTokenManager.b.a.getString("com.facebook.AccessTokenManager.CachedAccessToken", null);
      if (string != null) {
        try {
          accessToken = AccessToken.m.a(new JSONObject(string));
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
      accessTokenManager.c(accessToken, false);
    }
    v_2 profileManager = v_2.d.a();
    String string2 = profileManager.b.a.getString("com.facebook.ProfileManager.CachedProfile", null);
    Profile profile = null;
    if (string2 != null) {
      try {
        profile = new Profile(new JSONObject(string2));
      } catch (JSONException e) {
      }
    }
    if (profile != null) {
      profileManager.a(profile, false);
    }
    AccessToken.c_2 tokenCompanion = AccessToken.m;
    if (tokenCompanion.c()) {
      v_2.a_2 profileManagerCompanion = v_2.d;
      if (profileManagerCompanion.a().c == null) {
        AccessToken currentToken = tokenCompanion.b();
        if (currentToken != null) {
          if (!tokenCompanion.c()) {
            profileManagerCompanion.a().a(null, true);
          } else {
            com.facebook.internal.b0_2.s(currentToken.f, new com.facebook.a_2());
          }
        }
      }
    }
    if (callback != null) {
      callback.a();
    }
    Context context = q6.k_2.a();
    String appId = q6.k_2.d;
    com.facebook.appevents.i_2.c.getClass();
    if (q6.k_2.c()) {
      com.facebook.appevents.i_2 logger = new com.facebook.appevents.i_2(context, appId);
      ScheduledThreadPoolExecutor executor = com.facebook.appevents.i_2.b();
      if (executor != null) {
        executor.execute(new s_2(context, logger, 11));
      } else {
        // App event logging needs its executor; a null executor aborts initialisation here.
        throw new java.lang.IllegalStateException("Required value was null.".toString());
      }
    }
    c0_2.a.getClass();
    if (!h7.a_2.b(c0_2.class)) {
      try {
        Context sdkContext = q6.k_2.a();
        // 128 is GET_META_DATA; without it metaData is null and the auto app link flag would never
        // be read.
        ApplicationInfo applicationInfo = sdkContext.getPackageManager().getApplicationInfo(sdkContext.getPackageName(), 128);
        Bundle bundle = applicationInfo == null ? null : applicationInfo.metaData;
        if (bundle != null && bundle.getBoolean("com.facebook.sdk.AutoAppLinkEnabled", false)) {
          com.facebook.appevents.i_2 autoAppLinkLogger = new com.facebook.appevents.i_2(sdkContext, null);
          Bundle bundle2 = new Bundle();
          if (!com.facebook.internal.b0_2.A()) {
            // The warning goes into the event bundle as well as the log, so it reaches the logged
            // event.
            bundle2.putString("SchemeWarning", "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest");
            Log.w("q6.c0", "You haven't set the Auto App Link URL scheme: fb<YOUR APP ID> in AndroidManifest");
          }
          if (q6.k_2.c()) {
            autoAppLinkLogger.d("fb_auto_applink", bundle2);
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
      } catch (java.lang.Throwable th2) {
        h7.a_2.a(th2, c0_2.class);
      }
    }
    android.content.Context applicationContext = q6.k_2.a().getApplicationContext();
    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext().applicationContext");
    com.facebook.appevents.i_2 applicationLogger = new com.facebook.appevents.i_2(applicationContext, null);
    if (!h7.a_2.b(applicationLogger)) {
      try {
        com.facebook.appevents.f_2 eventQueue = com.facebook.appevents.f_2.a;
        // Pending app events are flushed with the EXPLICIT reason as the last startup step.
        l_2 flushReason = l_2.EXPLICIT;
        com.facebook.appevents.f_2.c(flushReason);
      } catch (Throwable th3) {
        h7.a_2.a(th3, applicationLogger);
      }
    }
    return null;
  }

  private static java.lang.Object get$default(nb.i_2 this$0) {
    return this$0.c();
  }
}
