// Stand-in for Firebase components' OptionalProvider (TaskRunner 17 sets the delegate once and tells the handler).
package components;

import inject.DeferredValue;
import inject.ValueProvider;

public final class DeferredProvider {
    public DeferredValue.ReadyHandler handler;
    public volatile ValueProvider delegate;

    public DeferredProvider(DeferredValue.ReadyHandler handler, ValueProvider delegate) {
        this.handler = handler;
        this.delegate = delegate;
    }
}
