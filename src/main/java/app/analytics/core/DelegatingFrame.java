/*
 * Task whose run calls perform on the Action supplied at construction.
 */
package app.analytics.core;

public final class DelegatingFrame extends BaseTask {
    public final Action delegate;

    public DelegatingFrame(final Action delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        this.delegate.perform();
    }
}
