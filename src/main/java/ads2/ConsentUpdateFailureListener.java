/*
 * Casts its untyped fields only inside the callback. getAndSet(false) reads and clears the
 * AtomicBoolean in one step, so when several holders share one flag, only the first call that
 * finds it true reports. Later failures, and any kind but 4, are ignored.
 */
package ads2;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.bridge.AdLifecycleListener;

/**
 * Runs one of the app's callbacks, chosen by kind. 4: a failed consent update is reported to the
 * listener, once, while the shared flag is still set.
 */
public final class ConsentUpdateFailureListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    private final Object flag;
    private final Object listener;
    private final int kind;

    public ConsentUpdateFailureListener(Object flag, Object listener, int kind) {
        this.flag = flag;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        if (kind == 4 && ((AtomicBoolean) flag).getAndSet(false)) {
            ((AdLifecycleListener) listener).onConsentError(formError);
        }
    }
}
