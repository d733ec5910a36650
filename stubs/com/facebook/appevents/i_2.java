// Stand-in for Facebook's InternalAppEventsLogger (shrunk i_2): f/d log an event as AppEventsLogger does (the served InternalAppEventsLogger's logEvent drops it unless automatic logging is on).
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

public final class i_2 {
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
}
