// Stand-in for the analytics SDK's shared serial queue: wrapped tasks run one after another on one background thread, each through its executor.
package app.analytics.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorQueue {
    private static ExecutorQueue instance;
    private final ExecutorService thread = Executors.newSingleThreadExecutor();

    public static synchronized ExecutorQueue getInstance() {
        if (instance == null) {
            instance = new ExecutorQueue();
        }
        return instance;
    }

    public void execute(Runnable task) {
        thread.execute(task);
    }

    public static final class WrappedTask implements Runnable {
        public final BaseExecutor executor;
        public final Runnable task;

        public WrappedTask(BaseExecutor executor, Runnable task) {
            this.executor = executor;
            this.task = task;
        }

        @Override
        public void run() {
            executor.runTracked(task);
        }
    }
}
