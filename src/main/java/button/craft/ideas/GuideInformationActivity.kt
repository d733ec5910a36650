/*
 * Shows the guide layout as a full-width, content-height panel pinned to the bottom of the screen,
 * with FLAG_NOT_TOUCH_MODAL so touches outside it go to the windows behind; tapping the close
 * image finishes the activity.
 */
package button.craft.ideas

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import app.core.BaseActivity

class GuideInformationActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_information)
        // Full-width panel anchored to the bottom of the screen
        window?.attributes?.apply {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.setGravity(Gravity.BOTTOM)
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )
            // Setting the edited attributes back on the window is what applies the new width and
            // height.
            window?.attributes = this
        } ?: return
        // Reached only when the window and its attributes exist; otherwise onCreate returns before
        // the close listener is set.
        findViewById<ImageView>(R.id.ivClose)!!
            .setOnClickListener {
                finish()
            }
    }
}
