/*
 * HTTP request task that installs a callback host and runs the request only when a URL is set and
 * the network monitor reports a connection. In every case it then stops the response tracker and
 * handles the result.
 */
package app.analytics.core;

import android.util.Log;

import util.IntEnumUtil;

public final class NetworkTask<RequestObjectType, ResponseObjectType> extends HttpRequestTask {
    public SendCallback sendCallback;
    public BodyWriter bodyWriter;
    public ResponseReader responseReader;

    public byte[] requestBody;

    public ResponseObjectType responseObject;

    @Override
    public final void run() {
        this.host = new NetworkTaskCallback(this);
        try {
            if (this.url != null && NetworkMonitor.getInstance().status.isConnected) {
                // State 0 or 1 moves to 2 before executing; any other state is kept.
                if (this.state == 0 || IntEnumUtil.isEqual(1, this.state)) {
                    this.state = 2;
                }
                this.execute();
            }
        } catch (final Exception ex) {
            // Exceptions are caught here, so run does not throw them, and the finally block still
            // stops tracking and handles the result.
            Log.getStackTraceString(ex);
            if (this.connection != null) {
                this.connection.getReadTimeout();
                this.connection.getConnectTimeout();
            }
        } finally {
            this.responseTracker.stop();
            this.handleResult();
        }
    }
}
