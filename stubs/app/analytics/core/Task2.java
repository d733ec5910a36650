// Stand-in for the analytics SDK's safe task: run() runs execute() and logs a failure instead of throwing.
package app.analytics.core;

public abstract class Task2 implements Runnable {
    public abstract void execute() throws Exception;

    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            logging.Logger.log(android.util.Log.ERROR, "Task", "Task failed: " + e);
        }
    }
}
