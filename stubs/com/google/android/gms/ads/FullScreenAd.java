// Stand-in for what Google Mobile Ads' full-screen ads share: loading answers and showing.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * A load answers on the main thread: onAdLoaded, or onAdFailedToLoad for an empty ad unit id.
 * show() reports onAdShowedFullScreenContent, then (the stand-in draws nothing, so the user has
 * nothing to look at) onAdDismissedFullScreenContent; an ad is shown once, a second show fails.
 */
public abstract class FullScreenAd {
    private final String adUnitId;
    private FullScreenContentCallback fullScreenContentCallback;
    private OnPaidEventListener onPaidEventListener;
    private boolean shown;

    protected FullScreenAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    protected static <T extends FullScreenAd> void answer(String adUnitId, T ad, AdLoadCallback<T> callback) {
        LoadAdError error = LoadAdError.forUnit(adUnitId);
        post(() -> {
            if (error != null) callback.onAdFailedToLoad(error);
            else callback.onAdLoaded(ad);
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /**
     * The listener is kept but never called here; the SDK calls onPaidEvent with the ad's AdValue
     * once the shown ad earns.
     */
    public void setOnPaidEventListener(OnPaidEventListener listener) {
        onPaidEventListener = listener;
    }

    public void show(Activity activity) {
        boolean again = shown;
        shown = true;
        post(() -> {
            FullScreenContentCallback callback = fullScreenContentCallback;
            if (callback == null) return;
            if (again) {
                callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown."));
                return;
            }
            callback.onAdShowedFullScreenContent();
            post(callback::onAdDismissedFullScreenContent);
        });
    }
}
