/*
 * run ignores kind and always calls callback, so every kind behaves alike; both fields are public
 * and final.
 */
package app.callbacks;

/** Runs the splash's next step (kind 2) once its ad is done. */
public final class CallbackRunner implements Runnable {
    public final Runnable callback;
    public final int kind;

    public CallbackRunner(Runnable callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.run();
    }
}
