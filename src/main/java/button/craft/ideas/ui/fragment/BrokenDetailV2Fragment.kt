/*
 * Shows a swipeable pager of broken-screen entries with a matching selector list, and applies the
 * chosen entry as an overlay. The view model's brokenScreens list drives everything: each emission
 * resets the selection to the first page and refills the pager. Page swipes go through selectPage,
 * which moves the pager, the list and the header together and records currentPosition. The apply
 * click reads currentPosition to pick an entry, then checks overlay permission and the guideline
 * flag before starting the overlay service. pagerAdapter is only created in initViews, and the
 * observer skips the pager update while it is still null.
 */
package button.craft.ideas.ui.fragment

import android.provider.Settings
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.MarginPageTransformer
import ui.adapter.QuasaTorAdapter
import ui.adapter.BrokenSelectorAdapter
import app.ui.actions.BrokenDetailV2Action
import app.ui.actions.PageScaleTransformer
import button.craft.ideas.R
import button.craft.ideas.core.base.BindingFragment
import button.craft.ideas.data.model.BrokenSelector
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.textview.MaterialTextView
import app.binding.HomeBinding
import guideline.createGuidelineBrokenDialog
import guideline.onGuidelineBrokenDialogCreated
import app.ui.helpers.logEvent
import app.ui.helpers.navigateUp
import app.ui.helpers.requestOverlayPermission
import app.ui.helpers.setNavigationClickListener
import app.ui.helpers.showDialog
import app.ui.helpers.startOverlayService
import app.ui.helpers.toggleOverlayService
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.quasator.BrokenModeSource
import ui.viewmodel.MainViewModel

class BrokenDetailV2Fragment : BindingFragment<HomeBinding>(), View.OnClickListener {
    companion object {
        /**
         * Page selected when the screen opens, and again each time a new list arrives.
         */
        const val INITIAL_POSITION = 0

        /** Read by this screen's observer (ObserverAdapter kind 2). */
        const val DEFAULT_FLAG = 0

        // Keeps the pager, the selector list and the title in sync with the chosen position
        fun BrokenDetailV2Fragment.selectPage(position: Int) {
            // Stored first, so the page callback and the apply click both read the new position.
            currentPosition = position
            binding?.pager?.setCurrentItem(position, true)
            binding?.list?.scrollToPosition(position)
            val screens = viewModel.brokenScreens.value.orEmpty()
            // An empty list, as before the first load finishes, asks the view model to load again;
            // the header then gets null and the selector list is emptied.
            if (screens.isEmpty()) {
                viewModel.loadBrokenScreens()
            }
            val data = screens.getOrNull(position)
            binding!!.header.text = data?.name
            // Rebuilds the whole selector list with one flag per entry: for position 2 of three
            // entries the flags are false, false, true.
            selectorAdapterLazy.value.submitList(screens.mapIndexed { index, it ->
                BrokenSelector(
                    it,
                    position == index
                )
            })
        }
    }

    /**
     * Changed only through selectPage; onClick uses it to find the entry to apply.
     */
    private var currentPosition: Int = INITIAL_POSITION
    private var pagerAdapter: QuasaTorAdapter? = null
    val viewModel by viewModel<MainViewModel>()
    private val brokenModeSourceLazy = lazy {
        get<BrokenModeSource>()
    }

    /**
     * Read once per fragment instance, so startOverlayService gets the mode as it was at first
     * use.
     */
    private val brokenModeLazy = lazy {
        brokenModeSourceLazy.value.getBrokenMode()
    }
    val brokenMode get() = brokenModeLazy.value
    /**
     * Created on first access; initViews and selectPage share this single adapter.
     */
    private val selectorAdapterLazy = lazy {
        BrokenSelectorAdapter(BrokenItemClickListener(this@BrokenDetailV2Fragment))
    }

    override fun createBinding(): HomeBinding {
        val view = layoutInflater.inflate(R.layout.fragment_broken_details_v2, null, false)
        // id holds the view currently being looked up, so when one is missing the exception below
        // names that view's resource.
        var id = R.id.banner
        val banner = ViewBindings.findChildViewById<FrameLayout>(view, id)
        if (banner != null) {
            id = R.id.btnApply
            val btnApply = ViewBindings.findChildViewById<FrameLayout>(view, id)
            if (btnApply != null) {
                id = R.id.rvBroken
                val rvBroken = ViewBindings.findChildViewById<RecyclerView>(view, id)
                if (rvBroken != null) {
                    id = R.id.toolbar
                    // The toolbar must exist, but it is not passed into the binding.
                    if (ViewBindings.findChildViewById<MaterialToolbar>(view, id) != null) {
                        id = R.id.tvToolbar
                        val tvToolbar = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                        if (tvToolbar != null) {
                            id = R.id.vpBroken
                            val vpBroken = ViewBindings.findChildViewById<ViewPager2>(view, id)
                            if (vpBroken != null) {
                                return HomeBinding(
                                    view as ConstraintLayout,
                                    banner,
                                    btnApply,
                                    rvBroken,
                                    tvToolbar,
                                    vpBroken
                                )
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun observeData() {
        viewModel.loadBrokenScreens()
        binding!!.bottomContainer.setOnClickListener(this)
        setNavigationClickListener { navigateUp() }
        binding?.pager?.apply {
            // selectPage has already updated currentPosition, so the entry is read at the new
            // page; an index beyond the list logs nothing.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        selectPage(position)
                        val quasaTor =
                            viewModel.brokenScreens.value.orEmpty()
                                .getOrNull(currentPosition)
                        if (quasaTor != null) {
                            logEvent(
                                "swipe_item_broken",
                                mapOf("params" to quasaTor.name.orEmpty())
                            )
                        }
                    }
                })
        }
    }

    override fun initViews() {
        val compositePageTransformer = CompositePageTransformer()
        compositePageTransformer.addTransformer(MarginPageTransformer(0))
        compositePageTransformer.addTransformer(PageScaleTransformer.instance)
        binding!!.pager.setPageTransformer(compositePageTransformer)
        pagerAdapter = QuasaTorAdapter()
        binding!!.pager.apply {
            adapter = pagerAdapter
            // Keeps three pages on each side bound; with clipping turned off, neighbouring pages
            // stay visible beside the current one.
            offscreenPageLimit = 3
            clipToPadding = false
            clipChildren = false
            // The ViewPager2's first child is its internal RecyclerView, and its overscroll glow
            // is switched off here.
            getChildAt(0).overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        }
        binding!!.list.apply {
            adapter = selectorAdapterLazy.value
            itemAnimator = DefaultItemAnimator()
        }
        logEvent("osv_broken_screen_v2")
    }

    override fun initData() {
        viewModel.brokenScreens
            .observe(viewLifecycleOwner) {
                // Selection returns to the first page before the pager receives the list; if
                // pagerAdapter is still null, the pager is left unchanged.
                selectPage(INITIAL_POSITION)
                with(pagerAdapter) {
                    this?.submitList(it)
                }
            }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnApply -> {
                val position = currentPosition
                val quasaTor = viewModel.brokenScreens.value.orEmpty().getOrNull(position)
                // An id of 0 marks the default entry; a position with no entry gives null here,
                // which falls into the else branch and logs empty params.
                if (quasaTor?.id == 0) {
                    logEvent("apply_default_success_v2")
                } else {
                    logEvent(
                        "apply_broken_screen",
                        mapOf("params" to quasaTor?.name.orEmpty())
                    )
                }
                quasaTor?.let {
                    if (it.id != 0) {
                        // Without overlay permission, only the request is made and no service is
                        // started on this click.
                        context?.let { context ->
                            if (!Settings.canDrawOverlays(context)) {
                                requestOverlayPermission()
                            } else {
                                if (viewModel.isGotItGuideline().not()) {
                                    // Until the guideline is marked seen, its dialog gets an action
                                    // that holds this screen instead of the service starting at once.
                                    val dialog = createGuidelineBrokenDialog(BrokenDetailV2Action(this, quasaTor))
                                    onGuidelineBrokenDialogCreated()
                                    showDialog(dialog, "GuidelineBrokenDialog")
                                } else {
                                    startOverlayService(quasaTor, brokenModeLazy.value)
                                }
                            }
                        }
                    } else {
                        // The default entry skips the permission and guideline checks and calls
                        // toggleOverlayService instead of starting a service for an entry.
                        toggleOverlayService()
                    }
                }
            }
        }
    }
}
