// Stand-in for the analytics SDK's crash report.
package app.analytics.core;

import java.util.List;
import java.util.Map;

public final class CrashReport {
    public final String kind;
    public final long timestamp;
    public final String message;
    public final String className;
    public final Throwable throwable;
    public final Map<String, String> params;
    public final Map<String, String> extraParams;
    public final List<Breadcrumb> breadcrumbs;

    public CrashReport(String kind, long timestamp, String message, String className, Throwable throwable,
                       Map<String, String> params, Map<String, String> extraParams, List<Breadcrumb> breadcrumbs) {
        this.kind = kind;
        this.timestamp = timestamp;
        this.message = message;
        this.className = className;
        this.throwable = throwable;
        this.params = params;
        this.extraParams = extraParams;
        this.breadcrumbs = breadcrumbs;
    }
}
