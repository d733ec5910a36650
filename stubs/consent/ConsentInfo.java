// Stand-in for UMP's internal ConsentInformation implementation, which TaskRunner kind 10 calls with the SDK's internal request parameters.
package consent;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;

public final class ConsentInfo extends ConsentInformation {

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParams params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        requestConsentInfoUpdate(activity,
                new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(params.underAgeOfConsent).build(),
                onSuccess, onFailure);
    }
}
