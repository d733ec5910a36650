// Stand-in for Google UMP's internal zza, under the names the code calls: zza(c).zzc().zzb(ok, fail) loads a consent form, zze(a, l) shows the privacy options form.
package com.google.android.gms.internal.consent_sdk;

import android.app.Activity;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;

public final class zza {
    private final Context context;

    private zza(Context context) {
        this.context = context;
    }

    public static zza zza(Context context) {
        return new zza(context);
    }

    public zza zzc() {
        return this;
    }

    public void zzb(UserMessagingPlatform.OnConsentFormLoadSuccessListener onSuccess,
            UserMessagingPlatform.OnConsentFormLoadFailureListener onFailure) {
        UserMessagingPlatform.loadConsentForm(context, onSuccess, onFailure);
    }

    public void zze(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, listener);
    }
}
