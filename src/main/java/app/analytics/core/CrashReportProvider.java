/*
 * Publishes a CrashReport for each uncaught exception it is handed while enabled. Construction
 * registers the provider as a key in the shared ExceptionHandlerRegistry map, creating the
 * registry under its class lock if needed. Reports carry the current params and the stored
 * breadcrumbs.
 */
package app.analytics.core;

import java.util.Map;

public final class CrashReportProvider extends Provider<CrashReport> implements Thread.UncaughtExceptionHandler {
    public BreadcrumbStore breadcrumbs;
    /**
     * Starts false, so exceptions are only printed until it is set.
     */
    public boolean enabled;

    public CrashReportProvider() {
        super("FlurryErrorProvider");
        this.breadcrumbs = new BreadcrumbStore();
        this.enabled = false;
        ExceptionHandlerRegistry registry;
        synchronized (ExceptionHandlerRegistry.class) {
            if (ExceptionHandlerRegistry.instance == null) {
                ExceptionHandlerRegistry.instance = new ExceptionHandlerRegistry();
            }
            registry = ExceptionHandlerRegistry.instance;
        }
        synchronized (registry.handlers) {
            registry.handlers.put(this, null);
        }
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable e) {
        // Printing happens whether or not reporting is enabled.
        e.printStackTrace();
        long timestamp = System.currentTimeMillis();
        if (this.enabled) {
            StackTraceElement[] stackTrace = e.getStackTrace();
            String message;
            // With a stack trace, a message boom becomes " (boom)" followed by a newline, and a
            // null message gives an empty string; without one, the bare message or an empty string
            // is used.
            if (stackTrace != null && stackTrace.length > 0) {
                StringBuilder builder = new StringBuilder();
                if (e.getMessage() != null) {
                    builder.append(" (");
                    builder.append(e.getMessage());
                    builder.append(")\n");
                }

                message = builder.toString();
            } else if (e.getMessage() != null) {
                message = e.getMessage();
            } else {
                message = "";
            }
            Map<String, String> params = ParamsProvider.getParams();
            // The type is fixed to uncaught, and the exception's class name is recorded alongside
            // the throwable itself.
            CrashReport report = new
                CrashReport("uncaught", timestamp, message,
                e.getClass().getName(), e,
                params, null,
                    this.breadcrumbs.getBreadcrumbs());
            this.publish(report);
        }
    }
}
