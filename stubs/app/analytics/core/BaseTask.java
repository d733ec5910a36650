// Stand-in for the analytics SDK's task base: a Runnable with a state that subclasses move on; run() runs execute() and logs a failure.
package app.analytics.core;

public abstract class BaseTask implements Runnable {
    public int state;

    public void execute() throws Exception {
    }

    @Override
    public void run() {
        try {
            execute();
        } catch (Exception e) {
            logging.Logger.log(android.util.Log.ERROR, "BaseTask", "Task failed: " + e);
        }
    }
}
