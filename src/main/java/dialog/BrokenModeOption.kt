package dialog

import android.content.Context
import android.widget.LinearLayout

/**
 * The option view of the remove-broken window; the window's title says what OK does.
 */
class BrokenModeOption(context: Context) : LinearLayout(context) {
    init {
        orientation = VERTICAL
    }
}
