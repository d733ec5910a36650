// Stand-in for Facebook's InternalAppEventsLogger (shrunk i_2): f/d log an event; c.b() is the flush behaviour.
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public final class i_2 {
    public static final a_3 c = new a_3();
    private final AppEventsLogger logger;

    public i_2(Context context, String applicationId) {
        logger = AppEventsLogger.newLogger(context, applicationId);
    }

    public void f(String eventName, Bundle parameters) {
        logger.logEvent(eventName, parameters);
    }

    public void d(String eventName, Bundle parameters) {
        logger.logEvent(eventName, parameters);
    }

    public static final class a_3 {
        public h_2.b_2 b() {
            return AppEventsLogger.Companion.getFlushBehavior() == AppEventsLogger.FlushBehavior.EXPLICIT_ONLY
                    ? h_2.b_2.EXPLICIT_ONLY : h_2.b_2.AUTO;
        }
    }
}
