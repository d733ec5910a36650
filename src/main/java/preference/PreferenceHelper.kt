/*
 * Each call writes one boolean with apply: the in-memory value changes at once, and the disk write
 * happens later.
 */
package preference

import android.content.Context

/**
 * Writes the app's flags into the "app_pref" file, where LocalAppDataSource reads them.
 */
class PreferenceHelper(val context: Context) {
    fun putBoolean(key: String, value: Boolean) {
        context.getSharedPreferences("app_pref", Context.MODE_PRIVATE).edit().putBoolean(key, value).apply()
    }
}
