/*
 * Pairs a Runnable with an int tag; run calls the wrapped Runnable directly on whatever thread
 * runs the adapter, and ignores the tag.
 */
package tasks;

/**
 * Runs the wrapped Runnable where it is posted (kind 1: the splash's next step, posted to the UI
 * thread by TaskRunner kind 6).
 */
public final class RunnableAdapter implements Runnable {
    public final Runnable runnable;
    public final int kind;

    public RunnableAdapter(Runnable runnable, int kind) {
        this.runnable = runnable;
        this.kind = kind;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
