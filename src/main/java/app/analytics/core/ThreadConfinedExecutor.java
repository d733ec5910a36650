/*
 * Executor that remembers which thread is running its tasks. runTracked marks the current thread
 * as owner for the length of one task. While that thread is owner, execute and runDirect called
 * from it run work inline instead of handing it to BaseExecutor.
 */
package app.analytics.core;

import java.util.concurrent.Future;

public class ThreadConfinedExecutor extends BaseExecutor {

    public static final ThreadLocal<ThreadConfinedExecutor> currentExecutor = new ThreadLocal<>();
    /**
     * Set only while runTracked is running and restored afterward; null when idle.
     */
    public Thread ownerThread;

    public ThreadConfinedExecutor(String name, ExecutorQueue queue) {
        super(name, queue, false);
    }

    @Override
    public final Future<Void> submit(Runnable callable) {
        return super.submit(callable);
    }

    @Override
    public final void execute(Runnable task) {
        synchronized (this) {
            // On the owner thread, wrapped tasks go to the queue, if there is one, and any other
            // task must be a Task2 or the cast throws ClassCastException.
            if (ownerThread == Thread.currentThread()) {
                if (task instanceof ExecutorQueue.WrappedTask) {
                    ExecutorQueue queue = this.queue;
                    if (queue != null) {
                        queue.execute(task);
                    }
                } else {
                    ((Task2) task).run();
                }
                return;
            }
        }
        // Calls from any other thread take the normal BaseExecutor path.
        super.execute(task);
    }

    @Override
    public final boolean runTracked(Runnable task) {
        ThreadConfinedExecutor previousExecutor;
        Thread previousOwner;
        // Previous executor and owner are saved so that nested runs restore them in finally, even
        // if the task throws.
        synchronized (this) {
            ThreadLocal<ThreadConfinedExecutor> executors = currentExecutor;
            previousExecutor = executors.get();
            executors.set(this);
            previousOwner = ownerThread;
            ownerThread = Thread.currentThread();
        }
        try {
            this.runInternal(task);
        } finally {
            synchronized (this) {
                ownerThread = previousOwner;
                currentExecutor.set(previousExecutor);
            }
        }

        return true;
    }

    @Override
    public final void runDirect(Runnable task) {
        // Off the owner thread the task is not run; the task must be a WrappedTask.
        if (Thread.currentThread() == ownerThread) {
            ((ExecutorQueue.WrappedTask) task).run();
        }

    }
}
