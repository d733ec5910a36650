/*
 * Shows the category list from the activity-scoped SoundViewModel, in a layout variant chosen by
 * remote config. The layout hook resolves that variant. observeData wires the back-press and
 * toolbar navigation handlers. initViews logs a screen event, attaches the adapter, hides the
 * navigation icon unless a remote flag is true, and shows a banner. initData then pushes every
 * category list the view model emits into the adapter.
 */
package button.craft.ideas.ui.fragment

import android.view.View
import android.widget.FrameLayout
import app.core.ActionRunnable
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import button.craft.ideas.R
import button.craft.ideas.core.base.LayoutFragment
import config.LayoutVersion
import app.config.RemoteConfigManager
import app.ui.actions.ChooseCategoriesClick
import app.ui.helpers.addBackPressCallback
import app.ui.helpers.logEvent
import app.ui.helpers.setNavigationClickListener
import app.ui.helpers.showBanner
import ui.adapter.CategoryAdapter
import ui.viewmodel.SoundViewModel
import com.veltelix.ads.NativeAdView
import button.craft.ideas.core.base.bindView
import com.google.android.material.appbar.MaterialToolbar
import org.koin.androidx.viewmodel.ext.android.activityViewModel

class ChooseCategoriesFragment : LayoutFragment() {
    /** The view model's delegate, which the Java category pick (TaskRunner kind 8) reads. */
    @JvmField
    val viewModelLazy: Lazy<SoundViewModel> = activityViewModel()
    /**
     * Delegating to viewModelLazy means this property and anything reading that field resolve the
     * same single activity-scoped instance, created on first access.
     */
    private val viewModel: SoundViewModel by viewModelLazy
    /**
     * Built on first use. The select action holds this fragment, so item picks route back through
     * it.
     */
    private val adapter: CategoryAdapter by lazy { CategoryAdapter(CategorySelectAction(this)) }

    private val rcvCategories: RecyclerView by bindView(R.id.rcvCategories)
    private val native: NativeAdView? by bindView(R.id.nativeAdView)
    private val banner: FrameLayout by bindView(R.id.banner)
    private val toolbar: MaterialToolbar by bindView(R.id.toolbar)

    private val nativeBig: NativeAdView? by bindView(R.id.nativeBig)
    private val nativeSmall: NativeAdView? by bindView(R.id.nativeSmall)
    private val ivArrowDown: View? by bindView(R.id.ivArrowDown)

    override fun getLayoutId(): Int {
        // The remote config picks the layout variant; unknown values fall back to the first one.
        val layoutVersion = RemoteConfigManager().getString("config_layout_version")
        // A config string that matches no LayoutVersion value, including a missing one, falls
        // through firstOrNull to V1.
        val version = LayoutVersion.values().firstOrNull { it.value == layoutVersion } ?: LayoutVersion.V1
        // The when is used as a value, so it must cover every LayoutVersion entry; adding an entry
        // needs a layout branch here.
        return when (version) {
            LayoutVersion.V1 -> R.layout.fragment_choose_categories
            LayoutVersion.V2 -> R.layout.fragment_choose_categories_v2
            LayoutVersion.V3 -> R.layout.fragment_choose_categories_v3
        }
    }

    override fun observeData() {
        addBackPressCallback(ActionRunnable(this, 11))

        setNavigationClickListener(ChooseCategoriesClick(this, 0))
    }

    override fun initViews() {
        logEvent("osv_choose_category", null)

        rcvCategories.run {
            // The qualifier is needed because, inside run, a bare adapter would name the
            // RecyclerView's own property.
            adapter = this@ChooseCategoriesFragment.adapter
            itemAnimator = DefaultItemAnimator()
        }

        val chooseCategoryConfig = RemoteConfigManager().getBoolean("config_choose_category")
        // Comparing with true treats false, and null if the getter can return it, the same way:
        // the toolbar shows no navigation icon.
        if (chooseCategoryConfig != true) {
            toolbar.setNavigationIcon(null)
        }

        showBanner(banner)
    }

    override fun initData() {
        // Observing with the view lifecycle stops updates once the view is destroyed. Each
        // emission replaces the whole list shown by the adapter.
        viewModel.categories.observe(viewLifecycleOwner, {
            adapter.submitList(it)
        })
    }
}
