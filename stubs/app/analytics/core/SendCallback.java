// Stand-in for the analytics SDK's send request: its sender, destination, report id and payload; StatusTask keeps the last HTTP status.
package app.analytics.core;

public final class SendCallback {
    public final AnalyticsSender sender;
    public final String destination;
    public final String reportId;
    public final String payload;
    public int lastStatus;
    public String lastResponse;

    public SendCallback(AnalyticsSender sender, String destination, String reportId, String payload) {
        this.sender = sender;
        this.destination = destination;
        this.reportId = reportId;
        this.payload = payload;
    }

    public static final class StatusTask implements Runnable {
        public final SendCallback callback;
        public final int code;
        public final String response;

        public StatusTask(SendCallback callback, int code, String response) {
            this.callback = callback;
            this.code = code;
            this.response = response;
        }

        @Override
        public void run() {
            callback.lastStatus = code;
            callback.lastResponse = response;
        }
    }
}
