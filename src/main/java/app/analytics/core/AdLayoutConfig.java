/*
 * Holds a one-entry attribute array for the ad view layout and two static flags that start false;
 * its interface method a does nothing.
 */
package app.analytics.core;

import button.craft.ideas.R;

public final class AdLayoutConfig implements com.bumptech.glide.manager.h_2 {
    public static final int[] AD_VIEW_ATTRS;
    public static boolean isEnabled;
    public static boolean isInitialized;

    static {
         AD_VIEW_ATTRS = new int[] { R.attr.ad_view_layout };
         AdLayoutConfig.isEnabled = false;
         AdLayoutConfig.isInitialized = false;
    }

    @Override
    public void a() {
    }
}
