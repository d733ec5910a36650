// Stand-in for Material's DropdownMenuEndIconDelegate (shrunk w9.k_2): e the text view, v(shown) updates the end icon, j the last popup state.
package w9;

import android.widget.AutoCompleteTextView;

public class k_2 {
    public final AutoCompleteTextView e;
    public boolean j;
    public boolean iconChecked;

    public k_2(AutoCompleteTextView view) {
        this.e = view;
    }

    public void v(boolean popupShowing) {
        if (j != popupShowing) {
            iconChecked = popupShowing;
        }
    }
}
