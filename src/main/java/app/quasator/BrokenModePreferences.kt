/*
 * Stores the broken mode as a raw string in private SharedPreferences and turns it back into a
 * BrokenMode for BrokenModeSource readers.
 */
package app.quasator

import android.content.Context
import android.content.SharedPreferences

import button.craft.ideas.data.model.BrokenMode

private const val PREF_SAVE_BROKEN_MODE = "PREF_SAVE_BROKEN_MODE"
private const val PREF_KEY_BROKEN_MODE = "PREF_KEY_BROKEN_MODE"
private const val DEFAULT_BROKEN_MODE = "TOUCH"

class BrokenModePreferences(private val context: Context) : BrokenModeSource {
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREF_SAVE_BROKEN_MODE, Context.MODE_PRIVATE)
    }

  override fun getBrokenMode(): BrokenMode {
        val mode = preferences.getString(PREF_KEY_BROKEN_MODE, DEFAULT_BROKEN_MODE).orEmpty()
        // Only the exact, case-sensitive TOUCH, which is also the default when nothing is saved,
        // gives TOUCH; any other value, such as "touch" or "SHAKE", gives SHAKE.
        return if (mode == "TOUCH")
            BrokenMode.TOUCH
        else
            BrokenMode.SHAKE
    }

    fun setBrokenMode(mode: String) {
        preferences.edit().putString(PREF_KEY_BROKEN_MODE, mode).apply()
    }
}
