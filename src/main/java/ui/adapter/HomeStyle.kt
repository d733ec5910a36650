package ui.adapter

/** Broken-screen list styles, by the remote "config_layout_version" value. */
enum class HomeStyle(val value: String) {
    Classic("V1"),
    Modern("V2"),
    Grid("V3"),
}
