// Stand-in for a shrunk Vungle ad class (b_2): a(ad, failure) tells the ad listener a load failed.
package com.vungle.ads;

import adsdk.AdFailure;

public class b_2 {
    public interface Listener {
        void onAdFailedToLoad(b_2 ad, AdFailure failure);
    }

    public Listener listener;

    public static void a(b_2 ad, AdFailure failure) {
        if (ad.listener != null) ad.listener.onAdFailedToLoad(ad, failure);
    }
}
