package app.config

/** Row layouts of the list adapters, by the remote "config_layout_version" value. */
object UiInflate {
    enum class LayoutType(val layoutVersion: String) {
        LAYOUT_1("V1"),
        LAYOUT_2("V2"),
        LAYOUT_3("V3"),
    }
}
