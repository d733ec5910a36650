// Stand-in for WorkManager's task executor (WorkManagerTaskExecutor): runs work off the main thread.
package app.work;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class WorkTaskExecutor {
    private static final Executor BACKGROUND = Executors.newSingleThreadExecutor();

    public void executeOnBackground(Runnable runnable) {
        BACKGROUND.execute(runnable);
    }
}
