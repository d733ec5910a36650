// Stand-in for the analytics SDK's named executor: tasks go to its serial queue when it has one, else to a shared background pool; runTracked runs one.
package app.analytics.core;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public abstract class BaseExecutor implements Executor {
    private static final ExecutorService pool = Executors.newCachedThreadPool();

    public final String name;
    public ExecutorQueue queue;
    public final boolean async;

    public BaseExecutor(String name, ExecutorQueue queue, boolean async) {
        this.name = name;
        this.queue = queue;
        this.async = async;
    }

    public Future<Void> submit(Runnable task) {
        FutureTask<Void> future = new FutureTask<>(task, null);
        dispatch(future);
        return future;
    }

    @Override
    public void execute(Runnable task) {
        dispatch(task);
    }

    private void dispatch(Runnable task) {
        ExecutorQueue serial = queue;
        if (serial != null) {
            serial.execute(new ExecutorQueue.WrappedTask(this, task));
        } else {
            pool.execute(() -> runTracked(task));
        }
    }

    public boolean runTracked(Runnable task) {
        runInternal(task);
        return true;
    }

    public void runDirect(Runnable task) {
        task.run();
    }

    public void runInternal(Runnable task) {
        task.run();
    }
}
