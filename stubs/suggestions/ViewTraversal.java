// Stand-in for Facebook's suggested-events view helpers (CallbackRunnable 19): clickable views under a root and a view's text.
package suggestions;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

public final class ViewTraversal {
    private ViewTraversal() {
    }

    public static ArrayList<View> getClickableViews(View root) {
        ArrayList<View> views = new ArrayList<>();
        collect(root, views);
        return views;
    }

    private static void collect(View view, ArrayList<View> views) {
        if (view.isClickable() && view.getVisibility() == View.VISIBLE) {
            views.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), views);
            }
        }
    }

    public static String getTextOfView(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? "" : text.toString();
        }
        return "";
    }
}
