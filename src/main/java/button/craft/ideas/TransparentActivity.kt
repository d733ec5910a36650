/*
 * Shows a full-screen ElectricScreenView in a color passed by the caller, and logs analytics
 * events. Its player is stopped on pause and released on destroy. After any pause, the next resume
 * sends the user to MainActivity. Back does the same.
 */
package button.craft.ideas

import analytics.AnalyticsTracker
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import button.craft.ideas.ui.widget.ElectricScreenView

class TransparentActivity : AppCompatActivity() {

    var electricScreen: ElectricScreenView? = null
    /**
     * Set in onPause and never cleared, so the first resume after any pause leaves this screen.
     */
    var isPlayElectricScreenAgain = false

    override fun onBackPressed() {
        super.onBackPressed()
        navigateToMain()
    }

    fun navigateToMain() {
        AnalyticsTracker.logEvent(this, "turn_off_electric_to_main", null)
        val intent = Intent()
        intent.setClass(this, MainActivity::class.java)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AnalyticsTracker.logEvent(this, "osv_play_electric", null)
        // The extra is treated as a color resource id and resolved below through
        // ContextCompat.getColor.
        val color: Int? =
            if (intent != null && intent.extras != null) intent.extras!!.getInt("electric_color")
            else null
        electricScreen = ElectricScreenView(this, null)
        if (color != null) electricScreen!!.setColorPaint(ContextCompat.getColor(this, color))
        setContentView(electricScreen)
        window?.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        window.statusBarColor = Color.TRANSPARENT
    }

    override fun onDestroy() {
        super.onDestroy()
        if (electricScreen != null) {
            electricScreen!!.player.stop()
        }
        // Stop runs first, then release; nulling the field keeps later calls from touching the
        // released player.
        electricScreen?.player?.release()
        electricScreen = null
    }

    override fun onResume() {
        super.onResume()
        if (isPlayElectricScreenAgain) navigateToMain()
    }

    override fun onPause() {
        super.onPause()
        isPlayElectricScreenAgain = true
        if (electricScreen != null) electricScreen!!.player.stop()
    }
}
