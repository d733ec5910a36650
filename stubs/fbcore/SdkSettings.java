// Stand-in name for Facebook's FacebookSdk settings as TaskDispatcher 7/13 read them; delegates to the served SDK.
package fbcore;

import android.content.Context;

import com.facebook.FacebookSdk;

public final class SdkSettings {
    public static final SdkSettings INSTANCE = new SdkSettings();

    private SdkSettings() {
    }

    public static boolean getLimitEventUsage(Context context) {
        return FacebookSdk.getLimitEventAndDataUsage(context);
    }

    public static String getApplicationId() {
        return FacebookSdk.getApplicationId();
    }
}
