// Stand-in for androidx.viewbinding's ViewBinding (not served): a view binding hands out its root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
