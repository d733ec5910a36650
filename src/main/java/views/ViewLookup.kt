package views

import android.view.View
import androidx.viewbinding.ViewBindings

/** The adapters' name for ViewBindings.findChildViewById. */
object ViewLookup {
    fun <T : View> findChild(rootView: View, id: Int): T? = ViewBindings.findChildViewById(rootView, id)
}
