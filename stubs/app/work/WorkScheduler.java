// Stand-in for WorkManager's implementation (WorkManagerImpl) as the splash task (TaskDispatcher kind 3) inlines cancelUniqueWork.
package app.work;

import android.content.Context;

import androidx.work.WorkManager;

public final class WorkScheduler {
    public final WorkManager workManager;
    public final WorkTaskExecutor taskExecutor = new WorkTaskExecutor();

    private WorkScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }

    /** Throws IllegalStateException, as WorkManager does, when WorkManager is not initialised. */
    public static WorkScheduler getInstance(Context context) {
        return new WorkScheduler(WorkManager.getInstance(context));
    }
}
