/*
 * Loads app settings on demand. Two tasks parse remote config JSON with Gson: one into a wallpaper
 * response, the other into a sorted list of local home features. A third returns the cache
 * directory from the Facebook SDK's application context, and a fourth returns a scheduler bound to
 * the main looper. Each shared instance fixes one task id, and call() dispatches on it.
 */
package app.quasator;

import android.content.Context;

import button.craft.ideas.data.model.WallpaperResponse;
import button.craft.ideas.data.model.homeitem.HomeFeatureLocal;
import button.craft.ideas.data.model.homeitem.HomeFeatureRemote;

import com.google.gson.Gson;

import app.config.ConfigHolderFactory;
import app.config.RemoteConfigHolder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Config loaders picked by taskId: 0 wallpapers, 1 home features, 2 cache dir, and any other id
 * the main-thread scheduler.
 */
public final class RemoteConfigTask implements Callable {

  public static final RemoteConfigTask wallpaperConfigTask = new RemoteConfigTask(0);

  public static final RemoteConfigTask homeFeatureTask = new RemoteConfigTask(1);

  public static final RemoteConfigTask cacheDirTask = new RemoteConfigTask(2);

  public static final RemoteConfigTask mainSchedulerTask = new RemoteConfigTask(3);

  public final int taskId;

  public RemoteConfigTask(int taskId) {
    this.taskId = taskId;
  }

  @Override
  public final Object call() {
    // Any id outside 0 to 2 gets the main-thread scheduler.
    switch(taskId) {
      case 0: return wallpaperConfigTask();
      case 1: return homeFeatureTask();
      case 2: return cacheDirTask();
      default: return mainSchedulerTask();
    }
  }

  private static java.lang.Object mainSchedulerTask() {
     // Work posted to the returned scheduler runs on the main thread.
     return AndroidSchedulers.from(android.os.Looper.getMainLooper());
  }

  private static java.io.File cacheDirTask() {
    // Requires FacebookSdk's application context to be set before this task runs.
    Context applicationContext = com.facebook.FacebookSdk.getApplicationContext();
    if (applicationContext != null) {
      return applicationContext.getCacheDir();
    } else {
      // This call always throws UninitializedPropertyAccessException, so the throw below is never
      // reached.
      Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
      throw null;
    }
  }

  private static java.lang.Object wallpaperConfigTask() {
    String jsonConfig = "";
    // A new Lazy is built per call, so the holder factory runs on every invocation.
    RemoteConfigHolder holder = kotlin.LazyKt.lazy(ConfigHolderFactory.INSTANCE).getValue();
    Objects.requireNonNull(holder);
    // Activated value first, then the in-app default.
    jsonConfig = holder.getRemoteConfig().getString("broken_wallpapers_config");
    Gson gson = new Gson();
    Object response = gson.fromJson(jsonConfig, WallpaperResponse.class);
    // There is no null check here, so a null from Gson reaches the caller as null.
    return (WallpaperResponse) response;
  }

  private static java.lang.Object homeFeatureTask() {
    String jsonConfig = "";
    RemoteConfigHolder holder = kotlin.LazyKt.lazy(ConfigHolderFactory.INSTANCE).getValue();
    Objects.requireNonNull(holder);
    // Activated value first, then the in-app default.
    jsonConfig = holder.getRemoteConfig().getString("config_key_index_feature_home");
    Gson gson = new Gson();
    // The element type comes from LocalAppDataSource.HomeFeatureListType, and the loop below
    // treats each element as a HomeFeatureRemote.
    Type type = new app.quasator.LocalAppDataSource.HomeFeatureListType().getType();
    Object parsed = gson.fromJson(jsonConfig, type);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(jsonConf\u2026eatureRemote>>() {}.type)");
    Iterable<HomeFeatureRemote> remoteFeatures = (List) parsed;
    button.craft.ideas.data.model.homeitem.HomeFeature.Companion.getClass();
    // The list is sized to the input count when the input is a collection, or to 10 otherwise.
    ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(remoteFeatures, 10));
    for (HomeFeatureRemote nameRemote : remoteFeatures) {
      int index = nameRemote.getIndex();
      String getNeedNameRemote = nameRemote.getName();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(getNeedNameRemote, "displayNameRemote");
      button.craft.ideas.data.model.homeitem.HomeFeature[] values = button.craft.ideas.data.model.homeitem.HomeFeature.values();
      int needtypeLength = values.length;
      button.craft.ideas.data.model.homeitem.HomeFeature orDefault = null;
      int featureIndex = 0;
      // This is a linear scan over HomeFeature.values() in which the first constant whose remote
      // display name equals the entry name wins. Duplicate display names therefore resolve to the
      // earliest constant.
      while (true) {
        if (featureIndex >= needtypeLength) {
          break;
        }
        button.craft.ideas.data.model.homeitem.HomeFeature toVaule = values[featureIndex];
        if (kotlin.jvm.internal.Intrinsics.areEqual(toVaule.getDisplayNameRemote(), getNeedNameRemote)) {
          orDefault = toVaule;
          break;
        }
        featureIndex++;
      }
      // Unknown remote names fall back to the sounds feature.
      if (orDefault == null) {
        orDefault = button.craft.ideas.data.model.homeitem.HomeFeature.FUNNY_SOUNDS;
      }
      // For example, entries (2, a known name) and (1, an unknown name) give HomeFeatureLocal(2,
      // the matching feature) and HomeFeatureLocal(1, FUNNY_SOUNDS).
      arrayList.add(new HomeFeatureLocal(index, orDefault));
    }
    // This returns a new list ordered by HomeFeatureIndexComparator and leaves the unsorted list
    // unused.
    return kotlin.collections.CollectionsKt.sortedWith(arrayList, new app.quasator.LocalAppDataSource.HomeFeatureIndexComparator());
  }
}
