// Stand-in for Google Mobile Ads' AdView: a banner view; a load answers its AdListener.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return adSize;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers on the main thread: onAdLoaded, or onAdFailedToLoad for an empty ad unit id. */
    public void loadAd(AdRequest request) {
        // A missing ad size is not checked here, whereas the SDK's AdView throws
        // IllegalStateException when loadAd runs before the ad size and ad unit id are set.
        LoadAdError error = LoadAdError.forUnit(adUnitId);
        FullScreenAd.post(() -> {
            if (adListener == null) return;
            if (error != null) adListener.onAdFailedToLoad(error);
            else adListener.onAdLoaded();
        });
    }
}
