/*
 * Builds a ViewerDialog around a ViewerView at construction; the view calls the caller's
 * imageLoader with the fixed image whenever refresh runs. The constructor seeds the image view
 * with the thumbnail's drawable. show opens the dialog and then calls refresh, so the loader
 * replaces that placeholder. dismiss closes the dialog only while it is showing.
 */
package controller

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.wallpaper.WallpaperPhotosView

/**
 * Full-screen viewer of one image: the image over a black background, with an overlay view (its
 * toolbar and actions) on top, in a dialog of its own. The back key does what the overlay's back
 * arrow does.
 *
 * @param transitionView the tapped thumbnail; its picture shows until the image has loaded.
 */
class WallpaperController<T>(
    context: Context,
    image: T,
    transitionView: ImageView?,
    overlayView: View,
    imageLoader: (ImageView, T) -> Unit
) {
    val layout = ViewerDialog(context, ViewerView(context, overlayView) { imageLoader(it, image) })

    init {
        // newDrawable makes a separate instance, so bounds and state set here do not touch the
        // thumbnail; without a constant state the same drawable is shared.
        transitionView?.drawable?.let { layout.view.imageView.setImageDrawable(it.constantState?.newDrawable() ?: it) }
    }

    fun show() {
        layout.show()
        layout.view.refresh()
    }

    fun dismiss() {
        if (layout.isShowing) layout.dismiss()
    }

    class ViewerDialog(context: Context, val view: ViewerView) :
        Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
        init {
            setContentView(view)
        }

        override fun onBackPressed() {
            val overlay = view.overlayView
            // Only a WallpaperPhotosView overlay takes over back; any other overlay lets the
            // dialog close as usual.
            if (overlay is WallpaperPhotosView) overlay.onBackClick() else super.onBackPressed()
        }
    }

    class ViewerView(
        context: Context,
        val overlayView: View,
        private val loadImage: (ImageView) -> Unit
    ) : FrameLayout(context) {
        val imageView = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }

        init {
            setBackgroundColor(Color.BLACK)
            addView(imageView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            addView(overlayView, LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }

        /**
         * Loads the image again.
         */
        fun refresh() = loadImage(imageView)
    }
}
