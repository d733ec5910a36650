/*
 * Shows a horizontal row of BrokenSelector items, each a remote image over a selected or
 * unselected background, and reports taps on items that are not yet selected. onCreateViewHolder
 * inflates the row and builds ItemHorizontalBrokenBinding by hand. onBindViewHolder stores the
 * item on the holder and draws both images. The holder's single click listener reads that stored
 * item. ListAdapter diffs each new list with diffCallback, so only changed rows are rebound.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemHorizontalBrokenBinding
import app.ui.helpers.loadRemoteImage
import app.ui.helpers.loadWithVersionSignature
import button.craft.ideas.R
import button.craft.ideas.data.model.BrokenSelector

class BrokenSelectorAdapter(
    private val onItemClick: ((BrokenSelector) -> Unit)? = null
) : ListAdapter<BrokenSelector, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved against it.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_horizontal_broken, parent, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.ivBroken
        val ivBroken = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBroken)
        if (ivBroken != null) {
            // missingId is advanced before each lookup, so if ivBroken exists but viewSelected
            // does not, the exception names viewSelected.
            missingId = R.id.viewSelected
            val viewSelected = ViewBindings.findChildViewById<ImageView>(view, R.id.viewSelected)
            if (viewSelected != null) {
                // The cast requires the layout root to be a RelativeLayout; any other root throws
                // ClassCastException here.
                val binding = ItemHorizontalBrokenBinding(view as RelativeLayout, ivBroken, viewSelected)
                return BrokenSelectorViewHolder(binding, onItemClick)
            }
        }
        // Reached only when a required child is absent; the message carries the resource name
        // rather than the raw integer id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only BrokenSelectorViewHolder.
        val myHolder = holder as BrokenSelectorViewHolder
        val item = getItem(position)
        // The listener is registered once per holder, so storing the item here makes taps act on
        // whichever item is currently bound.
        myHolder.item = item

        // Both branches load a drawable, so a recycled holder never keeps the previous row's
        // background.
        if (item.isSelected) {
            myHolder.binding.viewSelected.loadWithVersionSignature(R.drawable.bg_item_hair_clipper_selector)
        } else {
            myHolder.binding.viewSelected.loadWithVersionSignature(R.drawable.bg_item_hair_clipper_unselector)
        }

        // An id of 0 shows a transparent image instead of the remote one
        if (item.brokenItem.id != 0) {
            // A null screenUrl is turned into an empty string before it reaches loadRemoteImage.
            myHolder.binding.ivBroken.loadRemoteImage(item.brokenItem.screenUrl ?: "", null)
        } else {
            myHolder.binding.ivBroken.loadWithVersionSignature(R.drawable.transparent)
        }
    }

    class BrokenSelectorViewHolder(
        val binding: ItemHorizontalBrokenBinding,
        private val onItemClick: ((BrokenSelector) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Null until the first bind; onClick ignores taps while it is null.
         */
        var item: BrokenSelector? = null

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            item?.let {
                // Tapping the already selected item does nothing, so only a change of selection
                // reaches the callback.
                if (!it.isSelected) {
                    onItemClick?.invoke(it)
                }
            }
        }
    }


    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<BrokenSelector>() {
            override fun areItemsTheSame(
                oldItem: BrokenSelector,
                newItem: BrokenSelector
            ): Boolean {
                // Rows are matched by brokenItem name, so two items with equal names count as the
                // same row.
                return oldItem.brokenItem.name == newItem.brokenItem.name
            }

            override fun areContentsTheSame(
                oldItem: BrokenSelector,
                newItem: BrokenSelector
            ): Boolean {
                // Example: same name, isSelected goes from false to true; the row is the same item
                // with changed contents, so DiffUtil rebinds only that row.
                return oldItem.brokenItem == newItem.brokenItem &&
                        oldItem.isSelected == newItem.isSelected
            }
        }
    }
}
