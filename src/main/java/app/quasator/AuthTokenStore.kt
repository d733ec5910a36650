/*
 * Keeps one access token string in a private SharedPreferences file and reads it back.
 */
package app.quasator

import android.content.Context
import android.content.SharedPreferences

class AuthTokenStore(private val context: Context) {

    private val preferences: SharedPreferences by lazy { context.getSharedPreferences("AUTHENTICATION", Context.MODE_PRIVATE) }

    var authToken: String
        get() {
            // Yields an empty string when no token was ever stored.
            return preferences.getString("PREF_ACCESS_TOKEN", "") ?: ""
        }
        set(value) {
            preferences.edit().putString("PREF_ACCESS_TOKEN", value).apply()
        }
}
