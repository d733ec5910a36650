// Stand-in for WorkManager's SerialExecutor (TaskRunner 0 runs one task, then calls scheduleNext).
package app.core;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class TaskExecutors {
    private TaskExecutors() {
    }

    /** Runs the submitted tasks one after another on the wrapped executor. */
    public static final class SerialExecutor implements Executor {
        private final ArrayDeque<TaskRunner> tasks = new ArrayDeque<>();
        private final Executor executor;
        private Runnable active;

        public SerialExecutor(Executor executor) {
            this.executor = executor;
        }

        @Override
        public synchronized void execute(Runnable command) {
            tasks.add(new TaskRunner(this, command, 0));
            if (active == null) {
                scheduleNext();
            }
        }

        public synchronized void scheduleNext() {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
