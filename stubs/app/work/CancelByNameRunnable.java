// Stand-in for WorkManager's CancelWorkRunnable.forName: cancels the unique work of that name.
package app.work;

public final class CancelByNameRunnable implements Runnable {
    private final WorkScheduler scheduler;
    private final String name;
    private final boolean allowReschedule;

    public CancelByNameRunnable(WorkScheduler scheduler, String name, boolean allowReschedule) {
        this.scheduler = scheduler;
        this.name = name;
        this.allowReschedule = allowReschedule;
    }

    @Override
    public void run() {
        scheduler.workManager.cancelUniqueWork(name);
    }
}
