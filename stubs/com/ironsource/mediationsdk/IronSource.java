// Stand-in for IronSource's public API: the interstitial calls the app makes.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;

/**
 * A load answers onAdReady on the main thread and leaves one interstitial ready. A show of the
 * ready one reports onAdOpened, onAdShowSucceeded and then onAdClosed (nothing is drawn, so it
 * closes at once); with none ready it reports onAdShowFailed.
 */
public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER, NATIVE_AD }

    private static LevelPlayInterstitialListener interstitialListener;
    private static boolean interstitialReady;

    private IronSource() {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    /**
     * Always succeeds here, with no init call or network request, unlike IronSource, which can
     * answer a load with onAdLoadFailed.
     */
    public static void loadInterstitial() {
        post(() -> {
            interstitialReady = true;
            if (interstitialListener != null) interstitialListener.onAdReady(new AdInfo());
        });
    }

    public static void showInterstitial() {
        boolean ready = interstitialReady;
        interstitialReady = false;
        post(() -> {
            LevelPlayInterstitialListener listener = interstitialListener;
            if (listener == null) return;
            if (!ready) {
                listener.onAdShowFailed(new IronSourceError(509, "No ads to show"), new AdInfo());
                return;
            }
            AdInfo info = new AdInfo();
            listener.onAdOpened(info);
            listener.onAdShowSucceeded(info);
            post(() -> listener.onAdClosed(info));
        });
    }

    /**
     * Does nothing here, unlike IronSource, where onResume and onPause pass the activity's
     * life-cycle state to the SDK.
     */
    public static void onResume(Activity activity) {
    }

    public static void onPause(Activity activity) {
    }

    private static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
