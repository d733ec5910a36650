/*
 * Each constant's value matches its name, V1 to V3.
 */
package config

import androidx.annotation.Keep

/**
 * The screens' layout variant, chosen by the remote "config_layout_version" value.
 */
@Keep
enum class LayoutVersion(val value: String) {
    V1("V1"),
    V2("V2"),
    V3("V3"),
}
