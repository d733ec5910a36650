// Stand-in for the analytics SDK's request timer: when the response arrived and when the request finished, from its creation.
package app.analytics.core;

import android.os.SystemClock;

public final class ResponseTracker {
    public final HttpRequestTask request;
    public final long startMillis = SystemClock.elapsedRealtime();
    public long responseMillis = -1;
    public long stopMillis = -1;

    public ResponseTracker(HttpRequestTask request) {
        this.request = request;
    }

    public void onResponseReceived() {
        responseMillis = SystemClock.elapsedRealtime() - startMillis;
    }

    public void stop() {
        stopMillis = SystemClock.elapsedRealtime() - startMillis;
    }
}
