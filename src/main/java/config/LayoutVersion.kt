package config

/**
 * The screens' layout variants; the remote "config_layout_version" value names one.
 */
enum class LayoutVersion(val value: String) {
    V1("V1"),
    V2("V2"),
    V3("V3");

    val key: String get() = value
}
