// Stand-in for Facebook's suggested-events ViewObserver (CallbackRunnable 19): the observed activity.
package suggestions;

import android.app.Activity;

import java.lang.ref.WeakReference;

public class ViewObserver {
    public final WeakReference<Activity> activityRef;

    public ViewObserver(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }
}
