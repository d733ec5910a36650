// Stand-in for Facebook's suggested-events ViewOnClickListener (CallbackRunnable 19): factory.attach hooks a view's clicks.
package suggestions;

import android.view.View;

import java.util.HashSet;
import java.util.Set;

public final class ViewClickListener {
    public static final Factory factory = new Factory();

    private ViewClickListener() {
    }

    public static final class Factory {
        public final Set<Integer> attached = new HashSet<>();

        public void attach(View view, View rootView, String activityName) {
            // This only records the hash, while the SDK also sets its click listener.
            attached.add(view.hashCode());
        }
    }
}
