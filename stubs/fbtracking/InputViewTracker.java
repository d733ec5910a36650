// Stand-in for Facebook's input-field tracker (TaskDispatcher 12 hands it each EditText).
package fbtracking;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public final class InputViewTracker {
    public final List<View> tracked = new ArrayList<>();

    public void process(View view) {
        tracked.add(view);
    }
}
