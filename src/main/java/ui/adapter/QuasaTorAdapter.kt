/*
 * Shows QuasaTor items in a RecyclerView, and list updates are diffed by id and by equality.
 * getItemViewType reads the layout version from remote config, onCreateViewHolder builds the
 * holder for that type, and onBindViewHolder loads the preview image and, for the two V3 holders,
 * the name. Each holder keeps its last bound item in screen, so its row click can pass that item
 * to onItemClick.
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
import app.binding.BrokenItemBinding
import app.binding.ItemLoadingBinding
import app.binding.ItemProgressBinding
import app.config.RemoteConfigManager
import app.ui.helpers.loadRemoteImage
import app.ui.helpers.loadWithVersionSignature
import button.craft.ideas.R
import button.craft.ideas.data.model.QuasaTor
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.textview.MaterialTextView
import config.LayoutVersion
import configstore.ConfigStore
import androidx.viewbinding.ViewBindings

/**
 * Lists QuasaTor items in one of three layouts chosen from the remote config. onItemClick
 * receives the item last bound to the tapped row.
 */
class QuasaTorAdapter(
    val onItemClick: ((QuasaTor) -> Unit)? = null,
) : ListAdapter<QuasaTor, RecyclerView.ViewHolder>(DIFF_CALLBACK) {


    /**
     * The type depends only on config, never on position, so every row shares it. V1 and
     * V2 map to 97, and V3 maps to 98 or 99. These codes must match the mapping in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        // The config is read again on each call, in the same order as elsewhere: active value,
        // then default, then an empty string.
        val configStore = RemoteConfigManager().getConfigHolder().remoteConfig.configStore
        var layoutVersion = ConfigStore.readString(configStore.activeValues, "config_layout_version")
        if (layoutVersion != null) {
            configStore.notifyListeners("config_layout_version", ConfigStore.readAll(configStore.activeValues))
        } else {
            layoutVersion = ConfigStore.readString(configStore.defaultValues, "config_layout_version")
            if (layoutVersion == null) {
                ConfigStore.logMissing("config_layout_version", "String")
                layoutVersion = ""
            }
        }
        // Unknown layout versions fall back to the first style
        val style = LayoutVersion.values().firstOrNull { it.value == layoutVersion } ?: LayoutVersion.V1
        return when (style) {
            LayoutVersion.V1, LayoutVersion.V2 -> 97
            // The grid holder (99) is used only when enable_broken_item_grid is true; a null from
            // getBoolean counts as false.
            LayoutVersion.V3 -> if (RemoteConfigManager().getBoolean("enable_broken_item_grid") ?: false) 99 else 98
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ClassicBrokenHolder -> {
                val quasaTor = getItem(position)
                holder.screen = quasaTor
                // Only an id of exactly 0 shows the transparent drawable. A null or any non-zero
                // id loads previewUrl, or an empty URL when that is null, with the progress
                // indicator.
                if (quasaTor.id == null || quasaTor.id != 0)
                    holder.binding.ivBroken.loadRemoteImage(quasaTor.previewUrl ?: "", holder.binding.progress)
                else
                    holder.binding.ivBroken.loadWithVersionSignature(R.drawable.transparent)
            }
            is QuasaTorHolder -> {
                val quasaTor = getItem(position)
                holder.screen = quasaTor
                if (quasaTor.id == null || quasaTor.id != 0)
                    holder.binding.ivBroken.loadRemoteImage(quasaTor.previewUrl ?: "", holder.binding.progress)
                else
                    holder.binding.ivBroken.loadWithVersionSignature(R.drawable.transparent)
                // Every " S" becomes a line break before the S, so "Big Star Set" shows as three
                // lines: Big, Star, Set. A null name shows empty text.
                holder.binding.message.text = quasaTor.name?.replace(" S", "\nS") ?: ""
            }
            is BrokenGridHolder -> {
                val quasaTor = getItem(position)
                holder.screen = quasaTor
                if (quasaTor.id == null || quasaTor.id != 0)
                    holder.binding.ivBroken.loadRemoteImage(quasaTor.previewUrl ?: "", holder.binding.progress)
                else
                    holder.binding.ivBroken.loadWithVersionSignature(R.drawable.transparent)
                // Same line-break rule as the V3 list layout.
                holder.binding.message.text = quasaTor.name?.replace(" S", "\nS") ?: ""
            }
        }
    }

    /**
     * All three layouts are inflated and bound on every call, and viewType only picks which holder
     * is returned. A missing required child view throws NullPointerException naming its resource.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = BrokenItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_broken_v3, parent, false)
        val itemImage: ImageView = ViewBindings.findChildViewById(itemView, R.id.ivBroken)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.ivBroken))
        val itemProgress: CircularProgressIndicator = ViewBindings.findChildViewById(itemView, R.id.progress_circular)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.progress_circular))
        val itemName: MaterialTextView = ViewBindings.findChildViewById(itemView, R.id.tvName)
            ?: throw NullPointerException("Missing required view with ID: " + itemView.resources.getResourceName(R.id.tvName))
        // The manual bindings need a RelativeLayout root; any other root type fails this cast with
        // ClassCastException.
        val binding2 = ItemLoadingBinding(itemView as RelativeLayout, itemImage, itemProgress, itemName)
        val gridView = LayoutInflater.from(parent.context).inflate(R.layout.item_broken_v3_grid, parent, false)
        val gridImage: ImageView = ViewBindings.findChildViewById(gridView, R.id.ivBroken)
            ?: throw NullPointerException("Missing required view with ID: " + gridView.resources.getResourceName(R.id.ivBroken))
        val gridProgress: CircularProgressIndicator = ViewBindings.findChildViewById(gridView, R.id.progress_circular)
            ?: throw NullPointerException("Missing required view with ID: " + gridView.resources.getResourceName(R.id.progress_circular))
        // The grid layout names its text view tvNameBroken, not tvName.
        val gridName: MaterialTextView = ViewBindings.findChildViewById(gridView, R.id.tvNameBroken)
            ?: throw NullPointerException("Missing required view with ID: " + gridView.resources.getResourceName(R.id.tvNameBroken))
        val binding3 = ItemProgressBinding(gridView as RelativeLayout, gridImage, gridProgress, gridName)
        return when (viewType) {
            97 -> ClassicBrokenHolder(binding, onItemClick)
            98 -> QuasaTorHolder(binding2, onItemClick)
            99 -> BrokenGridHolder(binding3, onItemClick)
            else -> ClassicBrokenHolder(binding, onItemClick)
        }
    }
    /**
     * Holder for view type 99. A tap on the row before any bind does nothing, because screen is
     * still null.
     */
    class BrokenGridHolder(
        val binding: ItemProgressBinding,
        val onItemClick: ((QuasaTor) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Set by onBindViewHolder, so a recycled holder always reports the item it currently
         * shows.
         */
        var screen: QuasaTor? = null

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            screen?.let {
                onItemClick?.invoke(it)
            }
        }
    }
    /**
     * Holder for view type 97, also used for any unknown type.
     */
    class ClassicBrokenHolder(
        val binding: BrokenItemBinding,
        val onItemClick: ((QuasaTor) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        var screen: QuasaTor? = null

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            screen?.let {
                onItemClick?.invoke(it)
            }
        }
    }

    /**
     * Holder for view type 98, the V3 list layout.
     */
    class QuasaTorHolder(
        val binding: ItemLoadingBinding,
        val onItemClick: ((QuasaTor) -> Unit)?,
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        var screen: QuasaTor? = null

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View) {
            screen?.let {
                onItemClick?.invoke(it)
            }
        }
    }

    companion object {
        val DIFF_CALLBACK: DiffUtil.ItemCallback<QuasaTor> =
            object : DiffUtil.ItemCallback<QuasaTor>() {
                override fun areItemsTheSame(
                    oldItem: QuasaTor,
                    newItem: QuasaTor
                ): Boolean {
                    // Two items with null ids count as the same item, since null == null.
                    return oldItem.id == newItem.id
                }

                override fun areContentsTheSame(
                    oldItem: QuasaTor,
                    newItem: QuasaTor
                ): Boolean {
                    // Content equality is QuasaTor's equals, so changes are detected only in the
                    // fields that equals compares.
                    return oldItem == newItem
                }
            }
    }
}
