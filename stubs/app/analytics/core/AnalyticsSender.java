// Stand-in for the analytics SDK's report sender: reports wait in pending by id until a SuccessTask drops them or a FailureTask marks them failed.
package app.analytics.core;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class AnalyticsSender extends AsyncExecutor {
    public final String tag;
    public final Map<String, String> pending = new ConcurrentHashMap<>();
    public final List<String> failed = new CopyOnWriteArrayList<>();
    public int sentCount;

    public AnalyticsSender(String tag) {
        super(tag);
        this.tag = tag;
    }

    public void enqueue(Runnable task) {
        execute(task);
    }

    public static void processResponse(String response) {
        logging.Logger.log(android.util.Log.DEBUG, "AnalyticsSender", "Response: " + response);
    }

    public synchronized void onReportSent() {
        sentCount++;
    }

    public static final class SuccessTask implements Runnable {
        public final AnalyticsSender sender;
        public final int code;
        public final String reportId;
        public final String payload;

        public SuccessTask(AnalyticsSender sender, int code, String reportId, String payload) {
            this.sender = sender;
            this.code = code;
            this.reportId = reportId;
            this.payload = payload;
        }

        @Override
        public void run() {
            if (reportId != null) {
                sender.pending.remove(reportId);
            }
        }
    }

    public static final class FailureTask implements Runnable {
        public final AnalyticsSender sender;
        public final String reportId;

        public FailureTask(AnalyticsSender sender, String reportId) {
            this.sender = sender;
            this.reportId = reportId;
        }

        @Override
        public void run() {
            if (reportId != null) {
                sender.failed.add(reportId);
            }
        }
    }
}
