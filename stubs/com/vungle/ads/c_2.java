// Stand-in for a shrunk Vungle native ad class (c_2): its listener hears a failed load.
package com.vungle.ads;

import adsdk.AdFailure;

public class c_2 {
    public interface Listener {
        void onAdFailedToLoad(c_2 ad, AdFailure failure);
    }

    public Listener listener;
}
