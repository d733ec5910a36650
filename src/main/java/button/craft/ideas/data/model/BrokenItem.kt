/*
 * Fixed list of items, each tied to a title string resource; all seven constants leave drawableRes
 * at its null default.
 */
package button.craft.ideas.data.model

import androidx.annotation.Keep
import button.craft.ideas.R

@Keep
enum class BrokenItem(
    val nameRes: Int,
    val drawableRes: Int? = null,
) {
    BI0(R.string.title_broken_1),
    BI1(R.string.title_broken_2),
    BI2(R.string.title_broken_3),
    BI3(R.string.title_broken_4),
    BI4(R.string.title_broken_5),
    BI5(R.string.title_broken_6),
    BI6(R.string.title_broken_7),
}
