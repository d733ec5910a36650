// Stand-in for the analytics SDK's holder of the application context (m), set by MainApplication.flurryInit.
package k7;

import android.content.Context;

public final class c_2 {
    public static Context m;
}
