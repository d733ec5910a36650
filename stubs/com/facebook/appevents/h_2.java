// Stand-in for Facebook's AppEventsLogger (shrunk h_2): a = companion (a(ctx) anonymous app device id), b_2 = FlushBehavior.
package com.facebook.appevents;

import android.content.Context;

public final class h_2 {
    public static final a_3 a = new a_3();

    public static final class a_3 {
        public String a(Context context) {
            return AppEventsLogger.Companion.getAnonymousAppDeviceGUID(context);
        }
    }

    public enum b_2 {
        AUTO,
        EXPLICIT_ONLY
    }
}
