// Stand-in for an unknown SDK's notifier that TaskRunner 23 hands to a listener.
package notifiers;

import engine.EngineEvent;
import engine.EngineListener;

public class ListenerNotifier extends EngineEvent {
    public static void notifyListener(EngineListener listener, ListenerNotifier notifier) {
        listener.onEvent(notifier);
    }
}
