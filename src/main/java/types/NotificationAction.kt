/*
 * Each constant carries its remote string; @Keep stops code shrinking from removing or renaming
 * the constants in release builds.
 */
package types

import androidx.annotation.Keep

/**
 * What turning the broken screen off leads to; key is its value in "config_remove_broken_type".
 */
@Keep
enum class NotificationAction(@JvmField val key: String) {
    DEFAULT("default"),
    SWITCH_BUTTON("switch_button"),
    START_FRAGMENT("start_fragment"),
    REMOVE_BROKEN_SCREEN("remove_broken_screen"),
    MOST_BROKEN_SCREEN("most_broken_screen"),
}
