/*
 * Shows the electric items from a fragment-scoped ElectricViewModel, in a layout variant picked by
 * remote config, with a banner above the list. observeData sets the toolbar navigation action and
 * the tutorial image's click handler. initViews attaches the adapter. initData feeds each emitted
 * list to the adapter and shows a progress indicator while that list is empty. The companion
 * exposes the view-binding properties as an array for outside readers.
 */
package button.craft.ideas.ui.fragment

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.core.ActionRunnable
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import button.craft.ideas.R
import button.craft.ideas.core.base.LayoutFragment
import config.LayoutVersion
import app.ui.helpers.logEvent
import app.ui.helpers.setNavigationClickListener
import app.ui.helpers.showBanner
import app.config.RemoteConfigManager
import listeners.FragmentClickListener
import ui.adapter.ElectricAdapter
import ui.viewmodel.ElectricViewModel
import button.craft.ideas.core.base.bindView
import com.google.android.material.progressindicator.CircularProgressIndicator
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.reflect.KProperty

class ElectricsDetailFragment : LayoutFragment() {
    /**
     * Koin's viewModel() scopes this to the fragment, so it is recreated with the fragment rather
     * than shared across the activity.
     */
    val viewModel: ElectricViewModel by viewModel()
    private val banner: ViewGroup by bindView(R.id.banner)
    private val rvElectric: RecyclerView by bindView(R.id.rvElectric)
    private val progressCircular: CircularProgressIndicator by bindView(R.id.progress_circular)
    private val ivTutorial: ImageView by bindView(R.id.ivTutorial)

    private val adapter by lazy { ElectricAdapter(ElectricItemClickAction(this)) }

    override fun getLayoutId(): Int {
        // The remote config picks the layout variant; unknown values fall back to the first one.
        val layoutVersion = RemoteConfigManager().getString("config_layout_version")
        // An unrecognised or missing config string falls back to V1, and the exhaustive when below
        // must gain a branch for any new LayoutVersion entry.
        val version = LayoutVersion.values().firstOrNull { it.value == layoutVersion } ?: LayoutVersion.V1
        return when (version) {
            LayoutVersion.V1 -> R.layout.fragment_electric_detail
            LayoutVersion.V2 -> R.layout.fragment_electric_detail_v2
            LayoutVersion.V3 -> R.layout.fragment_electric_detail_v3
        }
    }

    override fun observeData() {
        setNavigationClickListener(ActionRunnable(this, 12))
        ivTutorial.setOnClickListener(FragmentClickListener(this, 7))
    }

    override fun initViews() {
        logEvent("osv_electric_detail", null)
        showBanner(banner)
        rvElectric.run {
            // The qualifier selects the fragment's lazy adapter rather than the RecyclerView's own
            // adapter property in scope inside run.
            adapter = this@ElectricsDetailFragment.adapter
            itemAnimator = DefaultItemAnimator()
        }
    }

    override fun initData() {
        viewModel.electrics.observe(viewLifecycleOwner, {
            adapter.submitList(it)
            // The indicator tracks list emptiness. An empty first emission shows it, and a later
            // list of five items hides it. Any later empty list shows it again.
            progressCircular.setVisibility(if (it.isEmpty()) View.VISIBLE else View.GONE)
        })
    }

    companion object {
        /**
         * The view delegates' properties, as the dispatchers read them.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(
            ElectricsDetailFragment::banner,
            ElectricsDetailFragment::rvElectric,
            ElectricsDetailFragment::progressCircular,
            ElectricsDetailFragment::ivTutorial
        )
    }
}
