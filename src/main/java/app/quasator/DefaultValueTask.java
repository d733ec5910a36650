/*
 * Supplies one of two default values through Callable: kind 0 reads a remote boolean flag and
 * falls back to false, and any other kind returns a fixed list of six Electric entries. The two
 * shared instances cover both kinds.
 */
package app.quasator;

import button.craft.ideas.R;
import button.craft.ideas.data.model.Electric;

import app.config.RemoteConfigManager;

import java.util.List;
import java.util.concurrent.Callable;

public final class DefaultValueTask implements Callable {

  public static final DefaultValueTask booleanTask = new DefaultValueTask(0);
  public static final DefaultValueTask electricTask = new DefaultValueTask(1);

  public final int kind;

  public DefaultValueTask(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object call() {
    // Only 0 selects the boolean, so 1 and every other kind fall through to the Electric list.
    switch(kind) {
      case 0: return booleanTask();
      default: return electricTask();
    }
  }

  private static java.lang.Object electricTask() {
      // Ids run 0 to 5 in list order, and each one pairs a GIF asset path with a colour resource.
      List electrics = kotlin.collections.CollectionsKt.listOf(new Electric[]{
              new Electric(0, "images_broken/electric/azure.gif", R.color.azure),
              new Electric(1, "images_broken/electric/blue.gif", R.color.blue),
              new Electric(2, "images_broken/electric/gold.gif", R.color.gold),
              new Electric(3, "images_broken/electric/green.gif", R.color.green_electric),
              new Electric(4, "images_broken/electric/red.gif", R.color.red),
              new Electric(5, "images_broken/electric/white.gif", R.color.white)
      });
      return electrics;
  }

  private static java.lang.Object booleanTask() {
    Boolean enabled = new RemoteConfigManager().getBoolean("config_enable_click_screen_default");
    // A null from the config lookup becomes false rather than an exception.
    return (enabled != null) ? enabled.booleanValue() : false;
  }
}
