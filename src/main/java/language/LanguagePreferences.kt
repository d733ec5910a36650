/*
 * Opens the language_pref file lazily, on first access to prefs, and reads the code stored under
 * pref_language_code.
 */
package language

import android.content.Context
import android.content.SharedPreferences

/**
 * The chosen language code and the first-run flags ("pref_show_language", "pref_on_boarding").
 */
class LanguagePreferences(private val context: Context) {
    /** Java (the splash routing, CallbackRunnable kind 16) reads it as getSharedPreferences(). */
    @get:JvmName("getSharedPreferences")
    val prefs: SharedPreferences by lazy {
        // MODE_PRIVATE keeps the file readable only by this app.
        context.getSharedPreferences("language_pref", Context.MODE_PRIVATE)
    }

    /**
     * Null until a language has been confirmed on the language screen.
     */
    fun getLanguageCode(): String? = prefs.getString("pref_language_code", null)
}
