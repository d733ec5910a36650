package com.applovin.exoplayer2.a;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.bridge.AdLifecycleListener;

/**
 * Runs one of the app's callbacks, chosen by kind. 4: a failed consent update is reported to the
 * listener, once, while the shared flag is still set.
 */
public final class p_2 implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    private final Object a;
    private final Object b;
    private final int c;

    public p_2(Object a, Object b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        if (c == 4 && ((AtomicBoolean) a).getAndSet(false)) {
            ((AdLifecycleListener) b).setAdData(formError);
        }
    }
}
