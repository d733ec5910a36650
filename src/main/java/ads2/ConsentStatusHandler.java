/*
 * Maps the consent status reported after an info update to one listener outcome. Status values
 * follow the UMP ConsentStatus constants: unknown and not required report onConsentNotRequired,
 * required marks the message as shown and requests consent info again, and obtained checks stored
 * consent before choosing among given, refused or partial. The success and error flags are shared
 * with the action objects passed to requestConsentInfo, so those actions and any other holder of
 * the same flags see one one-shot state.
 */
package ads2;

import android.app.Activity;

import ads.bridge.AdLifecycleListener;

import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.ump.ConsentInformation;

public final class ConsentStatusHandler implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final ConsentInformation consentInformation;
    public final Activity activity;
    public final AtomicBoolean isConsentErrorCalled;
    public final AtomicBoolean isConsentSuccessCalled;
    public final ConsentChecker consentHelper;
    public final AdLifecycleListener resultConsentForm;
    /**
     * Forwarded unchanged to onConsentGiven and to the show actions built in the required and
     * reload paths.
     */
    public final boolean showAfterLoad;
    public final boolean reloadForm;

    @Override
    public final void onConsentInfoUpdateSuccess() {
        ConsentInformation consentInformation = this.consentInformation;
        AdLifecycleListener adLifecycleListener = this.resultConsentForm;
        ConsentChecker consentChecker = this.consentHelper;
        Activity activity = this.activity;
        boolean z2 = this.reloadForm;
        AtomicBoolean atomicBoolean = this.isConsentSuccessCalled;
        AtomicBoolean atomicBoolean2 = this.isConsentErrorCalled;
        Intrinsics.checkNotNullParameter(consentInformation, "$consentInformation");
        Intrinsics.checkNotNullParameter(adLifecycleListener, "$resultConsentForm");
        Intrinsics.checkNotNullParameter(consentChecker, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(atomicBoolean, "$isConsentSuccessCalled");
        Intrinsics.checkNotNullParameter(atomicBoolean2, "$isConsentErrorCalled");
        switch (consentInformation.getConsentStatus()) {
            case 0:
            case 1:
                // Status 0 (unknown) and 1 (not required) both end here, so an unknown status is
                // reported the same as no consent being needed.
                resultConsentForm.onConsentNotRequired();
                return;
            case 2:
                consentHelper.markConsentMessageShown(activity);
                resultConsentForm.onConsentFormShown();
                // Two actions are built: one holding the success flag, helper, activity, listener
                // and showAfterLoad, the other holding only the error flag and the listener.
                consentHelper.requestConsentInfo(activity, new OpenAdShowAction(atomicBoolean, consentHelper, activity, resultConsentForm, showAfterLoad), new ConsentResultAction(atomicBoolean2, resultConsentForm));
                return;
            case 3:
                // Stored consent takes priority: when hasConsent is true the purpose and vendor
                // counts are never read.
                if (consentHelper.hasConsent(activity)) {
                    resultConsentForm.onConsentGiven(showAfterLoad);
                    return;
                } else if (z2) {
                    consentHelper.markConsentMessageShown(activity);
                    resultConsentForm.onConsentFormShown();
                    consentHelper.requestConsentInfo(activity, new InterstitialShowAction(atomicBoolean, consentHelper, activity, resultConsentForm, showAfterLoad), new ConsentDismissAction(atomicBoolean2, resultConsentForm));
                    return;
                } else {
                    // i stays 1 only when both purpose and vendor counts are zero. For example, 0
                    // purposes and 2 vendors give onConsentPartial(0, 2).
                    int i = 1;
                    if (consentHelper.getPurposeCount(activity) != 0 || consentHelper.getVendorCount(activity) != 0) {
                        i = 0;
                    }
                    if (i != 0) {
                        resultConsentForm.onConsentRefused();
                        return;
                    } else {
                        // The counts are read again here rather than reused from the check above,
                        // so each is queried twice on this path.
                        resultConsentForm.onConsentPartial(consentHelper.getPurposeCount(activity), consentHelper.getVendorCount(activity));
                        return;
                    }
                }
            // Any status outside 0 to 3 returns without calling the listener, so the caller hears
            // nothing for it.
            default:
                return;
        }
    }

    public ConsentStatusHandler(ConsentInformation consentInformation2, AdLifecycleListener adLifecycleListener, ConsentChecker consentChecker, Activity activity2, boolean z, AtomicBoolean atomicBoolean, AtomicBoolean atomicBoolean2) {
        this.consentInformation = consentInformation2;
        this.resultConsentForm = adLifecycleListener;
        this.consentHelper = consentChecker;
        this.activity = activity2;
        this.showAfterLoad = z;
        this.reloadForm = false;
        this.isConsentSuccessCalled = atomicBoolean;
        this.isConsentErrorCalled = atomicBoolean2;
    }
}
