package app.ui.helpers

import android.view.View
import com.google.android.material.progressindicator.CircularProgressIndicator
import h5.r_2
import s5.c_2
import w5.g_2

/**
 * Both callbacks hide the indicator; a null indicator is ignored.
 */
class ProgressHideListener(val indicator: CircularProgressIndicator?) : g_2<c_2> {

    override fun b(resource: c_2?) {
        indicator?.visibility = View.GONE
    }

    override fun h(e: r_2?) {
        indicator?.visibility = View.GONE
    }
}
