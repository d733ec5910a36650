/*
 * Shows wallpapers as remote images and, on tap, passes the wallpaper together with its ImageView
 * to the optional callback. onCreateViewHolder builds ItemWallpaperBinding from item_wallpaper.
 * onBindViewHolder records the item and loads its url. The holder's click listener reads that
 * recorded item, and diffCallback matches rows by id.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemWallpaperBinding
import app.ui.helpers.loadRemoteImage
import button.craft.ideas.R
import button.craft.ideas.data.model.Wallpaper

class WallpaperAdapter(
    private val onItemClick: ((Wallpaper, ImageView) -> Unit)? = null
) : ListAdapter<Wallpaper, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_wallpaper, parent, false)
        // The layout has only one required child, so no missingId tracking is needed and the error
        // always names ivBroken.
        val ivBroken = ViewBindings.findChildViewById<ImageView>(view, R.id.ivBroken)
        if (ivBroken == null) {
            val resourceName = view.resources.getResourceName(R.id.ivBroken)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // The cast requires a ConstraintLayout root; any other root throws ClassCastException.
        val binding = ItemWallpaperBinding(view as ConstraintLayout, ivBroken)
        return WallpaperViewHolder(binding, onItemClick)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as WallpaperViewHolder
        val item = getItem(position)
        myHolder.item = item
        // A null url is turned into an empty string before it reaches loadRemoteImage.
        myHolder.binding.ivBroken.loadRemoteImage(item.url ?: "", null)
    }

    class WallpaperViewHolder(
        val binding: ItemWallpaperBinding,
        private val onItemClick: ((Wallpaper, ImageView) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Null until the first bind, so taps on an unbound holder are ignored.
         */
        var item: Wallpaper? = null

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Passes the bound ImageView, so the receiver gets the exact view currently showing
            // this wallpaper.
            item?.let { onItemClick?.invoke(it, binding.ivBroken) }
        }
    }


    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Wallpaper>() {
            override fun areItemsTheSame(
                oldItem: Wallpaper,
                newItem: Wallpaper
            ): Boolean {
                // Identity is the wallpaper id, so an entry whose url changes under the same id is
                // updated in place.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: Wallpaper,
                newItem: Wallpaper
            ): Boolean {
                // Contents are compared with Wallpaper.equals, and any difference it reports
                // rebinds the row.
                return oldItem == newItem
            }
        }
    }
}
