/*
 * Task that, when run, goes through the given callback list in order and calls onReady on each
 * entry; null entries are skipped instead of throwing.
 */
package app.analytics.core;

import java.util.Iterator;
import java.util.List;

import callbacks.Callback;

public final class CallbackNotifier extends Task<Void> {
    public final List<Callback> callbacks;

    public CallbackNotifier(List<Callback> callbacks) {
        this.callbacks = callbacks;
    }

    public final void execute() {
        Iterator iterator = this.callbacks.iterator();

        while(iterator.hasNext()) {
            Callback c = (Callback)iterator.next();
            if (c != null) {
                c.onReady();
            }
        }

    }
}
