/*
 * Starts whatever the manifest names as launcher, but only through AppHost and only when that is
 * MainActivity. Any other outcome fails with a message instead of a crash.
 */
package button.craft.ideas

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command: starts the manifest's launcher activity as Android does, prints the
 * visible texts of the screen it reaches and saves its screenshot to target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: return fail("the manifest names no launcher activity")
        val name = launch.component!!.className
        val activityClass = try {
            // Looked up by name, so a launcher class not yet in the build gives a failure message
            // instead of a compile error.
            Class.forName(name).asSubclass(android.app.Activity::class.java)
        } catch (e: ClassNotFoundException) {
            return fail("the launcher activity $name is not in the build yet")
        }
        if (activityClass != MainActivity::class.java) return fail("the launcher activity is $name")
        // A copy of the launch intent, so its component and flags match a real start.
        val activity = AppHost.launch(Intent(launch))
        val root = activity.window.decorView
        println("Screen of ${activity.javaClass.name}:")
        printTexts(root)
        // Sizes are raised to at least 1, since createBitmap rejects a zero width or height from a
        // view that has not been laid out.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        // PNG is lossless, so the quality of 100 is ignored.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }

    private fun printTexts(view: View) {
        // isShown is false when this view or any ancestor is hidden, so hidden subtrees are
        // skipped whole.
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println("  ${view.text}")
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}
