package androidx.emoji2.text;

import android.app.Activity;

import ads2.AdsManager;

/**
 * Runs one of the app's callbacks, chosen by kind. 3: shows the loaded "full_splash"
 * interstitial, then runs the Runnable.
 */
public final class f_2 implements Runnable {
    private final Object a;
    private final Object b;
    private final Object c;
    private final int d;

    public f_2(Object a, Object b, Object c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void run() {
        if (d == 3) {
            ((AdsManager) a).getInterstitialAds().showDirect((Activity) b, "full_splash", (Runnable) c);
        }
    }
}
