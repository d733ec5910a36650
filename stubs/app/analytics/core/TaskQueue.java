// Stand-in for the analytics SDK's frame queue: post hands a frame to the ReportDispatcher; enqueue runs work on its own background executor.
package app.analytics.core;

public final class TaskQueue extends AsyncExecutor implements TaskHost {
    private static TaskQueue instance;
    public FilesCallback callback;

    public TaskQueue() {
        super("TaskQueue");
    }

    public static synchronized TaskQueue getInstance() {
        if (instance == null) {
            instance = new TaskQueue();
        }
        return instance;
    }

    public void post(Reportable frame) {
        ReportDispatcher.getInstance().submitReport(frame);
    }

    public void enqueue(Runnable task) {
        execute(task);
    }
}
