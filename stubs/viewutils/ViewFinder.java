// Stand-in for Facebook's ViewHierarchy root lookup (CallbackRunnable 19).
package viewutils;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class ViewFinder {
    private ViewFinder() {
    }

    public static View getRootView(Activity activity) {
        if (activity == null) {
            return null;
        }
        Window window = activity.getWindow();
        return window == null ? null : window.getDecorView().getRootView();
    }
}
