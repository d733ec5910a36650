/*
 * Handles dismissal of a consent form by routing the result through two shared one-shot flags. A
 * dismissal with a FormError reports onConsentError to the listener, while a dismissal without one
 * runs checkConsent again with the same activity, listener and forceShow value. The flags arrive
 * at construction, so every callback holding the same AtomicBoolean instances fires each path at
 * most once between them.
 */
package ads2;

import android.app.Activity;

import ads.bridge.AdLifecycleListener;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentDismissCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final Activity activity;
    public final ConsentChecker consentHelper;
    public final boolean forceShow;
    public final AtomicBoolean isConsentErrorCalled;
    public final AtomicBoolean isConsentSuccessCalled;
    public final AdLifecycleListener resultConsentForm;

    @Override
    public final void onConsentFormDismissed(FormError formError) {
        AtomicBoolean atomicBoolean = this.isConsentErrorCalled;
        AdLifecycleListener adLifecycleListener = this.resultConsentForm;
        AtomicBoolean atomicBoolean2 = this.isConsentSuccessCalled;
        ConsentChecker consentChecker = this.consentHelper;
        Activity activity = this.activity;
        boolean z = this.forceShow;
        Intrinsics.checkNotNullParameter(atomicBoolean, "$isConsentErrorCalled");
        Intrinsics.checkNotNullParameter(adLifecycleListener, "$resultConsentForm");
        Intrinsics.checkNotNullParameter(atomicBoolean2, "$isConsentSuccessCalled");
        Intrinsics.checkNotNullParameter(consentChecker, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        if (formError != null) {
            // getAndSet(false) reads and clears the flag in one step, so if two dismissals arrive
            // only the first that finds true reports the error; a flag that starts false
            // suppresses the call entirely.
            if (atomicBoolean.getAndSet(false)) {
                adLifecycleListener.onConsentError(formError);
            }
        } else if (atomicBoolean2.getAndSet(false)) {
            consentChecker.checkConsent(activity, adLifecycleListener, z);
        }
    }

    public ConsentDismissCallback(AtomicBoolean atomicBoolean, AdLifecycleListener adLifecycleListener, AtomicBoolean atomicBoolean2, ConsentChecker consentChecker, Activity activity, boolean z) {
        this.isConsentErrorCalled = atomicBoolean;
        this.resultConsentForm = adLifecycleListener;
        this.isConsentSuccessCalled = atomicBoolean2;
        this.consentHelper = consentChecker;
        this.activity = activity;
        this.forceShow = z;
    }
}
