/*
 * Provides bindView, a read-only delegate whose every read casts the current view to T without a
 * check, so a wrong T fails only where the value is used.
 */
package button.craft.ideas.core.base

import android.view.View
import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * A view of this fragment found by id on each read through FragmentViewProperty; null while the
 * fragment has no view.
 */
@Suppress("UNCHECKED_CAST")
fun <T : View?> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, T> {
    val property = FragmentViewProperty<View>(this, id)
    return ReadOnlyProperty { _, _ -> property.view as T }
}
