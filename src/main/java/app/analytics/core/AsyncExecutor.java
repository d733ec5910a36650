/*
 * BaseExecutor built with a null queue and the flag true; its submit and execute only delegate and
 * are final.
 */
package app.analytics.core;

import java.util.concurrent.Future;

public class AsyncExecutor extends BaseExecutor {
    public AsyncExecutor(String name) {
        super(name, null, true);
    }

    @Override
    public final Future<Void> submit(Runnable callable) {
        return super.submit(callable);
    }

    @Override
    public final void execute(Runnable task) {
        super.execute(task);
    }
}
