/*
 * Opens the private "LiePref" SharedPreferences file lazily, on the first read of prefs.
 */
package app.device

import android.content.Context
import android.content.SharedPreferences

class PreferenceStore(val context: Context) {
    val prefs: SharedPreferences by lazy { context.getSharedPreferences("LiePref", Context.MODE_PRIVATE) }
}
