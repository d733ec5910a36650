package update

/**
 * The "force_update" remote value: a dialog that only leaves through its button, which opens
 * packageName's store page.
 */
data class ForceUpdate(
    val title: String,
    val description: String,
    val packageName: String,
    val ctaAction: String,
)
