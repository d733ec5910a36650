/*
 * Renders a list of AirHornSelector items, each pairing an air horn with a selected flag, in one
 * of three row layouts chosen by the remote config string config_layout_version.
 * onCreateViewHolder picks the holder class from that string. onBindViewHolder dispatches on the
 * holder class to draw the selected or unselected background and load the horn image. A tap on an
 * unselected row goes to onSelect, and the adapter never changes isSelected itself. Selection
 * changes reach the rows only through a newly submitted list, which DiffUtil compares by horn id
 * and flag.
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

import button.craft.ideas.R
import button.craft.ideas.data.model.AirHornSelector

import com.google.android.material.progressindicator.CircularProgressIndicator

import app.binding.ItemHairClipperBinding
import app.binding.ItemHairClipperV2Binding
import app.binding.ItemHairClipperV3Binding
import app.config.FlurryHolder
import app.config.RemoteConfigHolder
import config.LayoutVersion
import app.ui.helpers.loadRemoteImage
import app.ui.helpers.loadWithVersionSignature

/**
 * onSelect defaults to null, and then taps do nothing; it is handed to every holder when the
 * holder is created.
 */
class AirHornSelectorAdapter(
    val onSelect: ((AirHornSelector) -> Unit)? = null
) : ListAdapter<AirHornSelector, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        /**
         * The callback sits in the companion object, so all instances share it. ListAdapter uses
         * it to diff each submitted list against the current one.
         */
        val diffCallback = object : DiffUtil.ItemCallback<AirHornSelector>() {
            override fun areItemsTheSame(oldItem: AirHornSelector, newItem: AirHornSelector): Boolean {
                // Identity is the horn id alone, so an item whose isSelected flips keeps its row
                // and is rebound rather than removed and reinserted.
                return oldItem.airHorn.id == newItem.airHorn.id
            }

            override fun areContentsTheSame(oldItem: AirHornSelector, newItem: AirHornSelector): Boolean {
                // Both the flag and the horn must match. For example, a horn going from selected
                // to unselected fails this check, so its row is rebound and gets the other
                // background.
                return oldItem.isSelected == newItem.isSelected && oldItem.airHorn == newItem.airHorn
            }
        }
    }

    /**
     * Holder for the V1 layout, which has no progress indicator. It becomes the root view's click
     * listener once, at construction, so the listener carries over when the holder is rebound.
     */
    class SelectorViewHolder(
        val binding: ItemHairClipperBinding,
        val onSelect: ((AirHornSelector) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        /**
         * This is set on each bind and is null until the first one, so a click before that is
         * ignored.
         */
        var selector: AirHornSelector? = null

        override fun onClick(v: View?) {
            selector?.let {
                // Tapping the row that is already selected does not call onSelect.
                if (!it.isSelected)
                    onSelect?.invoke(it)
            }
        }
    }

    /**
     * Same click rules as SelectorViewHolder, over the V2 binding that also carries
     * progressCircular.
     */
    class SelectorV2ViewHolder(
        val binding: ItemHairClipperV2Binding,
        val onSelect: ((AirHornSelector) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        var selector: AirHornSelector? = null

        override fun onClick(v: View?) {
            selector?.let {
                if (!it.isSelected)
                    onSelect?.invoke(it)
            }
        }
    }

    /**
     * Same as SelectorV2ViewHolder, bound to the V3 layout and its drawables.
     */
    class SelectorV3ViewHolder(
        val binding: ItemHairClipperV3Binding,
        val onSelect: ((AirHornSelector) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        var selector: AirHornSelector? = null

        override fun onClick(v: View?) {
            selector?.let {
                if (!it.isSelected)
                    onSelect?.invoke(it)
            }
        }
    }

    /**
     * This dispatches on the holder's runtime class, not on a view type, because
     * onCreateViewHolder picks the class from remote config. A holder of any other class is left
     * unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectorViewHolder -> {
                // The item is stored first so that a later click on this recycled row reports the
                // item it now shows.
                holder.selector = getItem(position)
                holder.selector?.run {
                    // The background follows isSelected, so a diff that flips the flag swaps the
                    // drawable on rebind.
                    if (isSelected) {
                        holder.binding.viewSelected.loadWithVersionSignature(R.drawable.bg_item_hair_clipper_selector)
                    } else {
                        holder.binding.viewSelected.loadWithVersionSignature(R.drawable.bg_item_hair_clipper_unselector)
                    }
                    // V1 has no progress indicator, so null is passed. A null image URL
                    // becomes an empty string.
                    holder.binding.ivSound.loadRemoteImage(airHorn.imageUrl.orEmpty(), null)
                }
            }
            is SelectorV2ViewHolder -> {
                holder.selector = getItem(position)
                holder.selector?.run {
                    if (isSelected) {
                        holder.binding.viewSelected.loadWithVersionSignature(R.drawable.bg_item_hair_clipper_selector_v2)
                    } else {
                        holder.binding.viewSelected.loadWithVersionSignature(R.drawable.bg_item_hair_clipper_unselector_v2)
                    }
                    // V2 and V3 pass their progress indicator to the image load.
                    holder.binding.ivSound.loadRemoteImage(airHorn.imageUrl.orEmpty(), holder.binding.progressCircular)
                }
            }
            is SelectorV3ViewHolder -> {
                holder.selector = getItem(position)
                holder.selector?.run {
                    if (isSelected) {
                        holder.binding.viewSelected.loadWithVersionSignature(R.drawable.bg_item_hair_clipper_selector_v3)
                    } else {
                        holder.binding.viewSelected.loadWithVersionSignature(R.drawable.bg_item_hair_clipper_unselector_v3)
                    }
                    holder.binding.ivSound.loadRemoteImage(airHorn.imageUrl.orEmpty(), holder.binding.progressCircular)
                }
            }
        }
    }

    /**
     * viewType is ignored and the config is read on every call. If the value changes while the
     * list is shown, rows may end up in different layouts; onBindViewHolder copes because it
     * checks each holder's class.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // All three layout variants are inflated; the remote config decides which one is used.
        val inflater = LayoutInflater.from(parent.context)
        val view1 = inflater.inflate(R.layout.item_hair_clipper, parent, false)
        // findChildViewById returns null when the layout lacks the id. The throw names the
        // resource, so a layout missing iv_sound fails at creation instead of at bind.
        val ivSound1 = ViewBindings.findChildViewById<ImageView>(view1, R.id.iv_sound)
            ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(R.id.iv_sound))
        val viewSelected1 = ViewBindings.findChildViewById<ImageView>(view1, R.id.viewSelected)
            ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(R.id.viewSelected))
        // Each of the three layouts needs a RelativeLayout root for its cast, or a
        // ClassCastException is thrown.
        val binding1 = ItemHairClipperBinding(view1 as RelativeLayout, ivSound1, viewSelected1)

        val view2 = LayoutInflater.from(parent.context).inflate(R.layout.item_hair_clipper_v2, parent, false)
        val ivSound2 = ViewBindings.findChildViewById<ImageView>(view2, R.id.iv_sound)
            ?: throw NullPointerException("Missing required view with ID: " + view2.resources.getResourceName(R.id.iv_sound))
        val progress2 = ViewBindings.findChildViewById<CircularProgressIndicator>(view2, R.id.progress_circular)
            ?: throw NullPointerException("Missing required view with ID: " + view2.resources.getResourceName(R.id.progress_circular))
        val viewSelected2 = ViewBindings.findChildViewById<ImageView>(view2, R.id.viewSelected)
            ?: throw NullPointerException("Missing required view with ID: " + view2.resources.getResourceName(R.id.viewSelected))
        val binding2 = ItemHairClipperV2Binding(view2 as RelativeLayout, ivSound2, progress2, viewSelected2)

        val view3 = LayoutInflater.from(parent.context).inflate(R.layout.item_hair_clipper_v3, parent, false)
        val ivSound3 = ViewBindings.findChildViewById<ImageView>(view3, R.id.iv_sound)
            ?: throw NullPointerException("Missing required view with ID: " + view3.resources.getResourceName(R.id.iv_sound))
        val progress3 = ViewBindings.findChildViewById<CircularProgressIndicator>(view3, R.id.progress_circular)
            ?: throw NullPointerException("Missing required view with ID: " + view3.resources.getResourceName(R.id.progress_circular))
        val viewSelected3 = ViewBindings.findChildViewById<ImageView>(view3, R.id.viewSelected)
            ?: throw NullPointerException("Missing required view with ID: " + view3.resources.getResourceName(R.id.viewSelected))
        val binding3 = ItemHairClipperV3Binding(view3 as RelativeLayout, ivSound3, progress3, viewSelected3)

        val flurryHolder by lazy { FlurryHolder() }
        val configHolder by lazy { RemoteConfigHolder() }
        // The string read under this key is compared with each LayoutVersion's value.
        val layoutVersionName = configHolder.remoteConfig.getString("config_layout_version")
        // A value that matches no LayoutVersion falls back to V1.
        val layoutVersion = LayoutVersion.values().firstOrNull { it.value == layoutVersionName }
            ?: LayoutVersion.V1
        // The when is exhaustive over the enum, so a new LayoutVersion constant needs a branch here.
        return when (layoutVersion) {
            // For example, a config string equal to LayoutVersion.V2's value reaches the V2 branch
            // and wraps binding2, and the other two bindings are dropped.
            LayoutVersion.V1 -> SelectorViewHolder(binding1, onSelect)
            LayoutVersion.V2 -> SelectorV2ViewHolder(binding2, onSelect)
            LayoutVersion.V3 -> SelectorV3ViewHolder(binding3, onSelect)
        }
    }
}
