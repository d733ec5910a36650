// Stand-in for IronSource's native ad load manager (shrunk name g_2): a(ad) binds the ad, a(placement) loads it.
package com.ironsource.mediationsdk.adunit.c;

import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.model.Placement;

public class g_2 {
    private LevelPlayNativeAd nativeAd;

    public void a(LevelPlayNativeAd ad) {
        nativeAd = ad;
    }

    /** Answers onAdLoaded on the main thread. */
    public void a(Placement placement) {
        LevelPlayNativeAd ad = nativeAd;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad != null && ad.c != null) ad.c.onAdLoaded(ad, new AdInfo());
        });
    }
}
