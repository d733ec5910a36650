// Stand-in for IronSource's LevelPlayNativeAd, with the shrunk field names the code reads (a placement name, b placement, c listener, d load manager, g load started).
package com.ironsource.mediationsdk.ads.nativead;

import com.ironsource.mediationsdk.adunit.c.g_2;
import com.ironsource.mediationsdk.model.Placement;

import java.util.concurrent.atomic.AtomicBoolean;

public class LevelPlayNativeAd {
    public String a;
    public Placement b;
    public LevelPlayNativeAdListener c;
    public g_2 d;
    public final AtomicBoolean g = new AtomicBoolean(false);

    public LevelPlayNativeAd(String placementName, LevelPlayNativeAdListener listener) {
        a = placementName;
        c = listener;
    }
}
