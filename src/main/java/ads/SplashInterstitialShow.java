/*
 * Keeps its arguments as plain Objects and casts them only inside run, so a wrong type surfaces as
 * a ClassCastException when the Runnable runs, not when it is built. Any kind other than 3 makes
 * run a no-op.
 */
package ads;

import android.app.Activity;

import ads2.AdsManager;

/**
 * Runs one of the app's callbacks, chosen by kind. 3: shows the loaded "full_splash"
 * interstitial, then runs the Runnable.
 */
public final class SplashInterstitialShow implements Runnable {
    private final Object adsManager;
    private final Object activity;
    private final Object onShown;
    private final int kind;

    public SplashInterstitialShow(Object adsManager, Object activity, Object onShown, int kind) {
        this.adsManager = adsManager;
        this.activity = activity;
        this.onShown = onShown;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            ((AdsManager) adsManager).getInterstitialAds().showDirect((Activity) activity, "full_splash", (Runnable) onShown);
        }
    }
}
