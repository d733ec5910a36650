package prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager

/**
 * The default shared preferences, where a consent platform stores the IABTCF_* strings.
 */
fun Context.get(): SharedPreferences = PreferenceManager.getDefaultSharedPreferences(this)
