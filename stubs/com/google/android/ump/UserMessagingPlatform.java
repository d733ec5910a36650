// Stand-in for Google UMP's UserMessagingPlatform: the entry point to the consent information and forms.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    /** One consent information per process. */
    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) consentInformation = new ConsentInformation();
        return consentInformation;
    }

    /**
     * Always succeeds here and never uses the failure listener; the SDK's load can answer
     * onConsentFormLoadFailure with a FormError.
     */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener onSuccess,
            OnConsentFormLoadFailureListener onFailure) {
        ConsentForm form = new ConsentForm(getConsentInformation(context));
        new Handler(Looper.getMainLooper()).post(() -> onSuccess.onConsentFormLoadSuccess(form));
    }

    /** Shown and dismissed at once; an error when the privacy options are not required. */
    public static void showPrivacyOptionsForm(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation information = getConsentInformation(activity);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (information.getPrivacyOptionsRequirementStatus()
                    != ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED) {
                listener.onConsentFormDismissed(new FormError(3, "Privacy options form is not required."));
            } else {
                information.consentGiven();
                listener.onConsentFormDismissed(null);
            }
        });
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm consentForm);
    }

    public interface OnConsentFormLoadFailureListener {
        void onConsentFormLoadFailure(FormError formError);
    }
}
