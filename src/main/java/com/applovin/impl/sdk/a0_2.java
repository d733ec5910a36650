package com.applovin.impl.sdk;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * The app's listener for the ads SDK's start: it needs nothing from the result.
 */
public final class a0_2 implements OnInitializationCompleteListener {
    public static final a0_2 d = new a0_2();

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
