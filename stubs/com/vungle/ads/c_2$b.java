// Stand-in for a shrunk Vungle class (c_2$b): b(ad, failure) tells a native ad listener a load failed.
package com.vungle.ads;

import adsdk.AdFailure;

public class c_2$b {
    public static void b(c_2 ad, AdFailure failure) {
        if (ad.listener != null) ad.listener.onAdFailedToLoad(ad, failure);
    }
}
