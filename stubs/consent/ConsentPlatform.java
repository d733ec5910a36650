// Stand-in for UMP's internal entry point behind UserMessagingPlatform.getConsentInformation.
package consent;

import android.content.Context;

import com.google.android.ump.UserMessagingPlatform;

public final class ConsentPlatform {
    private ConsentPlatform() {
    }

    public static ConsentInfo getConsentInfo(Context context) {
        return (ConsentInfo) UserMessagingPlatform.getConsentInformation(context);
    }
}
