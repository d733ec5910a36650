// Stand-in for Firebase's inject.Deferred; ReadyHandler = Deferred.DeferredHandler.
package inject;

public interface DeferredValue {
    interface ReadyHandler {
        void onReady(ValueProvider provider);
    }
}
