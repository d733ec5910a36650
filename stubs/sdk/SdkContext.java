// Stand-in name for FacebookSdk.getApplicationContext as TaskRunner 12 calls it.
package sdk;

import android.content.Context;

import com.facebook.FacebookSdk;

public final class SdkContext {
    private SdkContext() {
    }

    public static Context getApplicationContext() {
        return FacebookSdk.getApplicationContext();
    }
}
