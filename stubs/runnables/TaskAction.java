// Stand-in for a Firebase runnable submitted by CallbackRunnable 23 (kind 8 counts a run of its runner).
package runnables;

import tasks.TaskRunner;

public final class TaskAction implements Runnable {
    private final TaskRunner runner;
    private final int kind;

    public TaskAction(TaskRunner runner, int kind) {
        this.runner = runner;
        this.kind = kind;
    }

    @Override
    public void run() {
        synchronized (runner) {
            runner.runs++;
        }
    }
}
