// Stand-in for WorkManager's CancelWorkRunnable.forTag: cancels all work carrying that tag.
package app.work;

public final class CancelByTagRunnable implements Runnable {
    private final WorkScheduler scheduler;
    private final String tag;
    private final boolean allowReschedule;

    public CancelByTagRunnable(WorkScheduler scheduler, String tag, boolean allowReschedule) {
        this.scheduler = scheduler;
        this.tag = tag;
        this.allowReschedule = allowReschedule;
    }

    @Override
    public void run() {
        scheduler.workManager.cancelAllWorkByTag(tag);
    }
}
