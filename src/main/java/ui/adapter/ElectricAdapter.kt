/*
 * Shows a list of Electric items as GIFs fetched over HTTP with an authorization header, and
 * reports taps to onItemClick. Each bind reads a token from AuthTokenStore and builds a GlideUrl
 * from AssetOrigin.value, a fixed repository path and the item's drawableUrl. Glide then loads it
 * with a placeholder, after the progress indicator is shown and handed to ProgressHideListener.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import app.config.AssetOrigin
import button.craft.ideas.R
import button.craft.ideas.data.model.Electric

import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.google.android.material.progressindicator.CircularProgressIndicator

import app.binding.BrokenItemBinding
import app.quasator.AuthTokenStore
import app.ui.helpers.ProgressHideListener

class ElectricAdapter(
    val onItemClick: ((Electric) -> Unit)? = null
) : ListAdapter<Electric, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Electric>() {
            override fun areItemsTheSame(oldItem: Electric, newItem: Electric): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Electric, newItem: Electric): Boolean {
                return oldItem == newItem
            }
        }
    }

    class ElectricViewHolder(
        val binding: BrokenItemBinding,
        val onItemClick: ((Electric) -> Unit)?
    ): RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        var electric: Electric? = null

        override fun onClick(v: View?) {
            // Taps before the first bind, while electric is null, are ignored; after that, every
            // tap is forwarded.
            electric?.let { onItemClick?.invoke(it) }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ElectricViewHolder).run {
            val item: Electric = getItem(position)
            electric = item
            binding.run {
                val drawableUrl = item.drawableUrl
                // The indicator is typed nullable, so show and ProgressHideListener are written to
                // accept its absence.
                val progress: CircularProgressIndicator? = this.progress
                progress?.show()
                // The token is read on each bind, not kept by the adapter.
                val token = AuthTokenStore(ivBroken.context).authToken
                // The drawables are fetched as raw files with an authorization token
                val headersBuilder = LazyHeaders.Builder()
                // This media type asks the host for the raw file content.
                headersBuilder.addHeader("Accept", "application/vnd.github.v3.raw")
                headersBuilder.addHeader("Authorization", "token $token")
                val headers = headersBuilder.build()
                // drawableUrl is appended unencoded as the path under a base address on the asset host.
                val glideUrl = GlideUrl("${AssetOrigin.value}/example-org/Air-Horn-Data/main/$drawableUrl", headers)
                // Glide.with(ivBroken) ties the request to the view, and into(ivBroken) replaces
                // any earlier request on this recycled view, so an old GIF does not land in a
                // reused row.
                Glide.with(ivBroken)
                    .asGif()
                    .load(glideUrl)
                    .placeholder(ContextCompat.getDrawable(ivBroken.context, R.drawable.bg_place_holder))
                    .listener(ProgressHideListener(progress))
                    .into(ivBroken)
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = BrokenItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        // The same onItemClick is shared by every holder.
        return ElectricViewHolder(binding, onItemClick)
    }
}
