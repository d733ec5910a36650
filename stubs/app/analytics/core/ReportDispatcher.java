// Stand-in for the analytics SDK's report dispatcher: submitted reports are kept in order for sending (nothing is sent here).
package app.analytics.core;

import java.util.ArrayList;
import java.util.List;

public final class ReportDispatcher {
    private static ReportDispatcher instance;
    public final List<Reportable> reports = new ArrayList<>();

    public static synchronized ReportDispatcher getInstance() {
        if (instance == null) {
            instance = new ReportDispatcher();
        }
        return instance;
    }

    public synchronized void submitReport(Reportable report) {
        reports.add(report);
        logging.Logger.log(android.util.Log.DEBUG, "ReportDispatcher", "Report queued: " + report.getType());
    }
}
