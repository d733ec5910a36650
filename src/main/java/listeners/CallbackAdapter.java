/*
 * The flag may be shared. getAndSet(false) tests and clears it atomically, so of all callbacks
 * holding the same flag, only the first to run gets through, and any later failure here is
 * dropped.
 */
package listeners;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import java.util.concurrent.atomic.AtomicBoolean;

import ads.bridge.AdLifecycleListener;

/**
 * Failure listener of the splash's consent update (kind 9): the error goes to the listener once,
 * while the shared flag is still set.
 */
public final class CallbackAdapter implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public final AtomicBoolean flag;
    public final AdLifecycleListener listener;
    public final int kind;

    public CallbackAdapter(AtomicBoolean flag, AdLifecycleListener listener, int kind) {
        this.flag = flag;
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        if (flag.getAndSet(false)) {
            listener.onConsentError(formError);
        }
    }
}
