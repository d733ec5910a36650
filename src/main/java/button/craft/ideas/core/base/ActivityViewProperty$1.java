/*
 * Lifecycle observer whose single callback runs when the observed owner reaches ON_DESTROY.
 */
package button.craft.ideas.core.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

class ActivityViewProperty$1 implements LifecycleObserver {

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        throw null;
    }
}
