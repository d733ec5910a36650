/*
 * Lists wallpapers from WallpaperViewModel in a RecyclerView under a banner, using a layout
 * variant chosen by remote config. Taps on items go to a WallpaperClickHandler bound to this
 * fragment, and showWallpaper opens the full-screen viewer. The viewer is a WallpaperPhotosView
 * overlay inside a WallpaperController, and both are kept in public fields. Toolbar navigation and
 * back presses are routed to WallpaperHeaderHandler and WallpaperBackHandler.
 */
package button.craft.ideas.ui.fragment

import kotlin.reflect.KProperty
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView

import ui.adapter.WallpaperAdapter

import button.craft.ideas.R
import button.craft.ideas.core.base.LayoutFragment
import config.LayoutVersion
import button.craft.ideas.data.model.Wallpaper

import com.veltelix.ads.NativeAdView
import button.craft.ideas.core.base.bindView

import controller.WallpaperController

import app.ui.helpers.addBackPressCallback
import app.ui.helpers.showBanner
import app.ui.helpers.logEvent
import app.ui.helpers.setNavigationClickListener

import handler.WallpaperBackHandler
import handler.WallpaperHeaderHandler

import org.koin.androidx.viewmodel.ext.android.viewModel

import app.config.RemoteConfigManager

import ui.viewmodel.WallpaperViewModel
import app.wallpaper.WallpaperPhotosView
import app.ui.actions.WallpaperBackAction
import app.ui.actions.WallpaperSetAction
import app.ui.helpers.loadRemoteImage

class WallpaperFragment : LayoutFragment() {

    private val viewModel: WallpaperViewModel by viewModel()
    private val banner: ViewGroup by bindView(R.id.banner)
    private val rcvWallpaper: RecyclerView by bindView(R.id.rcvWallpaper)
    private val nativeAdView: NativeAdView by bindView(R.id.nativeAdView)
    var photosView: WallpaperPhotosView? = null
    var imageViewer: WallpaperController<Wallpaper>? = null
    /**
     * Created once per fragment instance, so the same adapter and its current list carry over when
     * the view is recreated.
     */
    val wallpaperAdapter: WallpaperAdapter by lazy {
        WallpaperAdapter(WallpaperClickHandler(this@WallpaperFragment))
    }

    override fun getLayoutId(): Int {
        // Uses the same selection as the start screen: the remote config_layout_version string
        // must exactly equal a LayoutVersion value, otherwise V1 is used.
        val configLayoutVersion = RemoteConfigManager().getString("config_layout_version")
        // Falls back to the first layout when the remote value matches no version
        val layoutVersion = LayoutVersion.values().firstOrNull { it.value == configLayoutVersion }
            ?: LayoutVersion.V1
        when (layoutVersion) {
            LayoutVersion.V1 -> return R.layout.fragment_wallpaper
            LayoutVersion.V2 -> return R.layout.fragment_wallpaper_v2
            LayoutVersion.V3 -> return R.layout.fragment_wallpaper_v3
        }


    }

    override fun observeData() {
        // The same fragment instance backs both the toolbar navigation handler and the back
        // handler.
        setNavigationClickListener(WallpaperHeaderHandler(this, 0))
        addBackPressCallback(WallpaperBackHandler(this, 0))
    }

    override fun initViews() {
        logEvent("osv_wallpaper_broken_screen", null)

        showBanner(banner)
        with(rcvWallpaper) {
            adapter = wallpaperAdapter
            itemAnimator = DefaultItemAnimator()
        }
    }


    override fun initData() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so no list
        // reaches the adapter after rcvWallpaper has released it; each emission replaces the whole
        // list through submitList.
        viewModel.wallpapers.observe(viewLifecycleOwner) {
            wallpaperAdapter.submitList(it)
        }
    }

    /**
     * Opens the full-screen viewer of the wallpaper, with its back and "Set as" controls on top.
     */
    fun showWallpaper(wallpaper: Wallpaper, transitionView: ImageView) {
        // The screen may have left while the tap's interstitial showed.
        val context = context ?: return
        // The overlay gets its callbacks and bound data before it is handed to the controller.
        val overlay = WallpaperPhotosView(context)
        overlay.onSetWallpaperClick = WallpaperSetAction(this, wallpaper)
        overlay.onBackClick = WallpaperBackAction(this)
        overlay.bind(wallpaper)
        // The loader fills each viewer image from its url, passing an empty string when url is
        // null.
        val viewer = WallpaperController(context, wallpaper, transitionView, overlay) { imageView, image ->
            imageView.loadRemoteImage(image.url ?: "")
        }
        // Each call overwrites both fields with the newest overlay and viewer.
        photosView = overlay
        imageViewer = viewer
        viewer.show()
    }

    /** The list lets go of the adapter, which outlives its view. */
    override fun onDestroyView() {
        rcvWallpaper.adapter = null
        super.onDestroyView()
    }

    companion object {
        /** The views bound by delegate, as this screen's observer (ObserverAdapter's default kind) reads them. */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(
            WallpaperFragment::banner, WallpaperFragment::rcvWallpaper, WallpaperFragment::nativeAdView
        )
    }
}
