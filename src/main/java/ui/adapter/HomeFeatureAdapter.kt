/*
 * Shows home feature tiles, each a local image with a label taken from a string resource, and
 * forwards every tap to the optional callback. onCreateViewHolder builds ItemHeaderBinding from
 * item_feature_home by hand. onBindViewHolder fills the image and label and records the bound item
 * on the holder. The holder's click listener passes that item to onItemClick, and diffCallback
 * matches tiles by homeFeature id.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemHeaderBinding
import app.ui.helpers.loadWithVersionSignature
import button.craft.ideas.R
import button.craft.ideas.data.model.homeitem.HomeFeatureLocal
import com.google.android.material.textview.MaterialTextView

class HomeFeatureAdapter(
    private val onItemClick: ((HomeFeatureLocal) -> Unit)? = null
) : ListAdapter<HomeFeatureLocal, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_feature_home, parent, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.ivFeature
        val ivFeature = ViewBindings.findChildViewById<ImageView>(view, R.id.ivFeature)
        if (ivFeature != null) {
            // The root is cast before tvFeature is looked up, so a root that is not a LinearLayout
            // throws ClassCastException even when tvFeature exists.
            val root = view as LinearLayout
            val tvFeature = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.tvFeature)
            if (tvFeature != null) {
                val binding = ItemHeaderBinding(root, ivFeature, tvFeature)
                return HomeFeatureViewHolder(binding, onItemClick)
            }
            // Set only after the tvFeature lookup fails: with ivFeature present the error names
            // tvFeature, and with ivFeature absent it keeps ivFeature.
            missingId = R.id.tvFeature
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as HomeFeatureViewHolder
        val item = getItem(position)
        myHolder.item = item
        // imageRes is passed directly to loadWithVersionSignature; nothing is fetched by URL here.
        myHolder.binding.ivFeature.loadWithVersionSignature(item.homeFeature.imageRes)
        // displayName is a string resource id resolved against the row's context, and the elvis
        // operator turns a null result into an empty label.
        myHolder.binding.tvFeature.text = myHolder.itemView.context?.getString(item.homeFeature.displayName) ?: ""
    }

    class HomeFeatureViewHolder(
        val binding: ItemHeaderBinding,
        private val onItemClick: ((HomeFeatureLocal) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        var item: HomeFeatureLocal? = null

        init {
            binding.root.setOnClickListener(this)
        }

        override fun onClick(v: View?) {
            // Every tap is forwarded whatever the item's state; nothing happens before the first
            // bind or when no callback was given.
            item?.let { onItemClick?.invoke(it) }
        }
    }


    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<HomeFeatureLocal>() {
            override fun areItemsTheSame(
                oldItem: HomeFeatureLocal,
                newItem: HomeFeatureLocal
            ): Boolean {
                // Identity is the homeFeature id, so a tile whose image or label changes under the
                // same id is updated in place rather than replaced.
                return oldItem.homeFeature.id == newItem.homeFeature.id
            }

            override fun areContentsTheSame(
                oldItem: HomeFeatureLocal,
                newItem: HomeFeatureLocal
            ): Boolean {
                // Contents are compared with HomeFeatureLocal.equals, so any difference it detects
                // triggers a rebind.
                return oldItem == newItem
            }
        }
    }
}
