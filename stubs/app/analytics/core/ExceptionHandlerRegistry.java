// Stand-in for the analytics SDK's uncaught-exception hub: it becomes the default handler, hands each uncaught exception to its registered handlers, then to the handler it replaced.
package app.analytics.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public final class ExceptionHandlerRegistry implements Thread.UncaughtExceptionHandler {
    public static ExceptionHandlerRegistry instance;

    public final Map<Thread.UncaughtExceptionHandler, Void> handlers = new WeakHashMap<>();
    public final Thread.UncaughtExceptionHandler previous;

    public ExceptionHandlerRegistry() {
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable e) {
        List<Thread.UncaughtExceptionHandler> current;
        synchronized (handlers) {
            current = new ArrayList<>(handlers.keySet());
        }
        for (Thread.UncaughtExceptionHandler handler : current) {
            try {
                handler.uncaughtException(thread, e);
            } catch (Throwable ignored) {
            }
        }
        if (previous != null) {
            previous.uncaughtException(thread, e);
        }
    }
}
