package extensions

import android.content.Intent
import android.os.Parcelable

/**
 * Puts a parcelable model (a screen, a mode) into the intent's extras.
 */
fun Intent.putObjectExtra(key: String, value: Parcelable): Intent = putExtra(key, value)
