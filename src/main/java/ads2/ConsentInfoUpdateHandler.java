/*
 * Reacts to a successful consent information update by either presenting the consent form or
 * reporting that none is needed. The form path records that the message was shown, notifies the
 * listener, then hands the form a ConsentDismissCallback built from the same activity, listener,
 * flags and forceShow value, so dismissal either reports an error or reruns checkConsent. The same
 * AtomicBoolean references are passed on to that callback, so their one-shot state carries across
 * both objects.
 */
package ads2;

import android.app.Activity;

import ads.bridge.AdLifecycleListener;

import com.google.android.gms.internal.consent_sdk.zza;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.ConsentInformation;

/**
 * After a consent info update, shows the form only when isFormRequired was set at construction.
 * Otherwise the listener hears onConsentNotRequired, as when no form is required.
 */
public final class ConsentInfoUpdateHandler implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Activity activity;
    public final ConsentChecker consentHelper;
    public final boolean forceShow;
    public final AtomicBoolean isConsentErrorCalled;
    public final boolean isFormRequired;
    public final AtomicBoolean isConsentSuccessCalled;
    public final AdLifecycleListener resultConsentForm;

    @Override
    public final void onConsentInfoUpdateSuccess() {
        boolean z = this.isFormRequired;
        ConsentChecker consentChecker = this.consentHelper;
        Activity activity = this.activity;
        AdLifecycleListener adLifecycleListener = this.resultConsentForm;
        AtomicBoolean atomicBoolean = this.isConsentErrorCalled;
        AtomicBoolean atomicBoolean2 = this.isConsentSuccessCalled;
        boolean z2 = this.forceShow;
        Intrinsics.checkNotNullParameter(consentChecker, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(adLifecycleListener, "$resultConsentForm");
        Intrinsics.checkNotNullParameter(atomicBoolean, "$isConsentErrorCalled");
        Intrinsics.checkNotNullParameter(atomicBoolean2, "$isConsentSuccessCalled");
        if (z) {
            // The shown marker and onConsentFormShown come before the form call, so the listener
            // hears about the form before any dismissal result.
            consentChecker.markConsentMessageShown(activity);
            adLifecycleListener.onConsentFormShown();
            ConsentDismissCallback consentDismissCallback = new ConsentDismissCallback(atomicBoolean, adLifecycleListener, atomicBoolean2, consentChecker, activity, z2);
            // The activity is passed both to reach the consent SDK and to host the form, and the
            // dismiss callback carries the flow on after the user closes the form.
            zza.zza(activity).zzc().zze(activity, consentDismissCallback);
        } else {
            adLifecycleListener.onConsentNotRequired();
        }
    }

    public ConsentInfoUpdateHandler(boolean z, ConsentChecker consentChecker, Activity activity2, AdLifecycleListener adLifecycleListener, AtomicBoolean atomicBoolean, AtomicBoolean atomicBoolean2, boolean z2) {
        this.isFormRequired = z;
        this.consentHelper = consentChecker;
        this.activity = activity2;
        this.resultConsentForm = adLifecycleListener;
        this.isConsentErrorCalled = atomicBoolean;
        this.isConsentSuccessCalled = atomicBoolean2;
        this.forceShow = z2;
    }
}
