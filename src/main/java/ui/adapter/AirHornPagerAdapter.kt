/*
 * Feeds a ViewPager2 with one AirHornFragment per entry of airHorns, handing each fragment its
 * AirHorn as a Parcelable Bundle argument. Pages belong to the host fragment's child fragment
 * manager and lifecycle, and the page count follows the current list.
 */
package ui.adapter

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import button.craft.ideas.data.model.AirHorn

import app.ui.actions.AirHornFragment

class AirHornPagerAdapter(
    fragment: Fragment
): FragmentStateAdapter(fragment.childFragmentManager, fragment.lifecycle) {
    /**
     * Assigning a new list notifies the adapter, so the pages follow the selected category.
     */
    var airHorns: List<AirHorn> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    override fun getItemCount(): Int = airHorns.size

    override fun createFragment(position: Int): Fragment {
        val airHorn = airHorns[position]
        val fragment: Fragment = AirHornFragment()
        val bundle = Bundle()
        // The fragment receives its item under this key.
        bundle.putParcelable("argument_sounds_item", airHorn)
        fragment.arguments = bundle
        return fragment
    }
}
