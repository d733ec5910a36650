/*
 * Shows the sounds of the category selected in an activity-shared SoundViewModel, with the current
 * sound in a non-swipeable ViewPager2 and a RecyclerView selector marking it. The layout resource
 * comes from the remote "config_layout_version" value. observeData wires the buttons and
 * navigation, initViews attaches the adapters, and initData observes the selected category.
 * selectItem is the one place that moves the pager, list and toolbar together and posts the chosen
 * item back to the view model, and the next and previous buttons wrap around at both ends.
 */
package button.craft.ideas.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import app.core.ActionRunnable
import app.ui.actions.FunnySoundsClick

import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import ui.adapter.AirHornPagerAdapter
import ui.adapter.AirHornSelectorAdapter
import button.craft.ideas.R
import button.craft.ideas.core.base.LayoutFragment
import button.craft.ideas.data.model.AirHornSelector
import config.LayoutVersion
import app.config.RemoteConfigManager
import app.ui.helpers.addBackPressCallback
import app.ui.helpers.logEvent
import app.ui.helpers.navigateToDestination
import app.ui.helpers.setNavigationClickListener
import app.ui.helpers.showBanner

import com.veltelix.ads.NativeAdView
import button.craft.ideas.core.base.bindView
import com.google.android.material.textview.MaterialTextView

import org.koin.androidx.viewmodel.ext.android.activityViewModel

import ui.viewmodel.SoundViewModel

class FunnySoundsFragment : LayoutFragment(), View.OnClickListener {
    /**
     * Scoped to the hosting activity, so selectedCategory and airHorn are the same instances other
     * fragments of that activity use.
     */
    val viewModel: SoundViewModel by activityViewModel()
    private val banner: ViewGroup by bindView(R.id.banner)
    private val vp2HairClipper: ViewPager2 by bindView(R.id.vp2HairClipper)
    private val rvHairClipper: RecyclerView by bindView(R.id.rvHairClipper)
    private val tvToolbar: MaterialTextView by bindView(R.id.tvToolbar)
    private val btnNext: ImageButton by bindView(R.id.btnNext)
    private val btnPrev: ImageButton by bindView(R.id.btnPrev)
    private val fabAdd: ImageButton by bindView(R.id.fabAdd)
    private val nativeAdView: NativeAdView by bindView(R.id.nativeAdView)
    /**
     * Last index passed to selectItem. onClick compares it with the list ends to decide whether to
     * wrap.
     */
    private var currentPosition = 0
    /**
     * Created in initViews. The category observer uses a safe call, so it does nothing while this
     * is still null.
     */
    private var adapter: AirHornPagerAdapter? = null

    override fun observeData() {

        with(btnNext) {
            setOnClickListener(this@FunnySoundsFragment)
        }
        with(btnPrev) {
            setOnClickListener(this@FunnySoundsFragment)
        }
        with(fabAdd) {
            setOnClickListener(this@FunnySoundsFragment)
        }
        addBackPressCallback {
            ActionRunnable(this, 13).run()
        }
        setNavigationClickListener {
            FunnySoundsClick(this, 0).run()
        }

    }

    override fun getLayoutId(): Int {
        // Ordinal 0 maps to the hair clipper layout, 1 to v2, and every later ordinal to v3.
        return when (layoutVersion().ordinal) {
            0 -> R.layout.fragment_hair_clipper
            1 -> R.layout.fragment_funny_sound_v2
            else -> R.layout.fragment_funny_sound_v3
        }
    }

    override fun initViews() {
        logEvent("osv_funny_sounds")
        adapter = AirHornPagerAdapter(this)

        showBanner(banner)
        with(rvHairClipper) {
            // Inside with(rvHairClipper) this assigns RecyclerView.adapter. Reading
            // selectorAdapter here creates the lazy instance.
            adapter = selectorAdapter
            itemAnimator = DefaultItemAnimator()
        }
        with(vp2HairClipper) {
            // The qualified receiver is needed because a bare adapter would resolve to
            // ViewPager2's own property.
            this.adapter = this@FunnySoundsFragment.adapter
            // Swipes are disabled, so the page changes only through selectItem.
            this.isUserInputEnabled = false
        }

        if (layoutVersion().ordinal == 2) {
            // The tint is cleared so it does not recolor the gradient drawable set next.
            fabAdd.backgroundTintList = null
            fabAdd.setBackgroundResource(R.drawable.btn_extended_fab_shrinked_gradient)
        }
        fabAdd.visibility =
            if (RemoteConfigManager().getBoolean("config_choose_category") == true) View.GONE else View.VISIBLE
    }

    override fun initData() {
        with(viewModel.selectedCategory) {
            // Bound to the view lifecycle, so the observer is removed when the view is destroyed.
            // Every new category resets the selection to index 0.
            observe(viewLifecycleOwner) {
                selectItem(0)
                adapter?.airHorns = it.itemsCategory
            }
        }
    }

    private val selectorAdapter: AirHornSelectorAdapter by lazy {
        AirHornSelectorAdapter(AirHornSelectAction(this))
    }

    /**
     * Layout variant matching the "config_layout_version" remote config value, the first one if none matches.
     */
    private fun layoutVersion(): LayoutVersion {
        val version = RemoteConfigManager().getString("config_layout_version")
        // Falls back to the first enum constant when the config string matches no value.
        return LayoutVersion.values().firstOrNull { it.value == version } ?: LayoutVersion.values()[0]
    }

    /**
     * Selects the item of the current category and updates pager, list and toolbar.
     * @param position selected item position
     */
    fun selectItem(position: Int) {
        currentPosition = position
        val category = viewModel.selectedCategory.value
        val items = category?.itemsCategory.orEmpty()
        // For an empty or missing category, nothing on screen changes, but currentPosition is
        // still updated.
        if (items.isNotEmpty()) {
            // An out-of-range position gives null. The airHorn post is then skipped, the toolbar
            // is blanked, and the event logs an empty name.
            val item = items.getOrNull(position)
            if (item != null) {
                viewModel.airHorn.postValue(item)
            }
            logEvent("click_item_funny_sounds", mapOf("params" to (item?.name ?: "")))
            vp2HairClipper.setCurrentItem(position, false)
            rvHairClipper.scrollToPosition(position)
            tvToolbar.text = item?.name ?: ""
            // Rebuilds the whole selector list with a single flag set. For 3 items and position 1,
            // the flags are false, true, false.
            selectorAdapter.submitList(items.mapIndexed { index, airHorn ->
                AirHornSelector(airHorn, index == position)
            })
        }
    }

    override fun onClick(v: View?) {
        var category = viewModel.selectedCategory.value
        var max = category?.itemsCategory?.size ?: 0
        when (v?.id) {
            R.id.btnNext -> {
                logEvent("click_button_next_sound")
                selectItem(
                    if (currentPosition == max - 1) {
                        0
                    } else {
                        vp2HairClipper.currentItem + 1
                    }
                )
            }
            R.id.btnPrev -> {
                logEvent("click_button_previous_sound")
                selectItem(
                    if (currentPosition == 0) {
                        max - 1
                    } else {
                        vp2HairClipper.currentItem - 1
                    }
                )
            }
            R.id.fabAdd -> {
                logEvent("click_add_sound_icon")
                navigateToDestination(R.id.chooseCategoriesFragment)
            }
        }
    }
}
