package language

import android.content.Context
import android.content.SharedPreferences

/**
 * The chosen language code and the first-run flags ("pref_show_language", "pref_on_boarding").
 */
class LanguagePreferences(private val context: Context) {
    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("language_pref", Context.MODE_PRIVATE)
    }

    /**
     * Null until a language has been confirmed on the language screen.
     */
    fun getLanguageCode(): String? = prefs.getString("pref_language_code", null)

    /** The same preferences, as the splash routing (g_2 kind 16) reads the first-run flags. */
    fun getSharedPreferences(): SharedPreferences = prefs
}
