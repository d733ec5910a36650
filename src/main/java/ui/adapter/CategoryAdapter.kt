/*
 * Renders a list of Category items in one of three row layouts, each showing the category name and
 * a remote image, and reports taps to onItemClick. onCreateViewHolder inflates and binds all three
 * layouts, reads config_layout_version from the remote config and returns the holder class whose
 * LayoutVersion matches. onBindViewHolder then dispatches on that holder class, stores the
 * Category in the holder and fills its text and image. ListAdapter diffs each submitted list by
 * categoryId for identity and by full equality for content.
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

import button.craft.ideas.R
import button.craft.ideas.data.model.Category

import com.google.android.material.textview.MaterialTextView

import app.binding.ItemChooseCategoryBinding
import app.binding.ItemChooseCategoryV2Binding
import app.binding.ItemChooseCategoryV3Binding
import app.config.FlurryHolder
import app.config.RemoteConfigHolder
import config.LayoutVersion
import app.ui.helpers.loadRemoteImage

/**
 * If onItemClick is left null, holders still register click listeners, but a tap does nothing.
 */
class CategoryAdapter(
    val onItemClick: ((Category) -> Unit)? = null
) : ListAdapter<Category, RecyclerView.ViewHolder>(diffCallback) {
    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<Category>() {
            override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean {
                // Rows keep their identity by categoryId, so a renamed category is rebound in
                // place rather than removed and reinserted.
                return oldItem.categoryId == newItem.categoryId
            }

            override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean {
                // This uses Category's equals, so a change in any field it compares, such as the
                // name or image URL, triggers a rebind.
                return oldItem == newItem
            }
        }
    }

    /**
     * Holder for V1. category is lateinit and assigned only in onBindViewHolder, so reading
     * it before the first bind throws UninitializedPropertyAccessException.
     */
    class CategoryViewHolder(
        val binding: ItemChooseCategoryBinding,
        val onItemClick: ((Category) -> Unit)?
    ): RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            // The holder registers itself once at construction, and the listener carries over
            // across rebinds.
            binding.root.setOnClickListener(this)
        }

        lateinit var category: Category

        override fun onClick(v: View?) {
            // Every tap is forwarded, including repeated taps on the same row, unlike the air horn
            // selector, which skips the selected item.
            onItemClick?.invoke(category)
        }
    }

    /**
     * V2 counterpart of CategoryViewHolder, with the same lateinit category and the same click
     * behaviour over the V2 binding.
     */
    class CategoryV2ViewHolder(
        val binding: ItemChooseCategoryV2Binding,
        val onItemClick: ((Category) -> Unit)?
    ): RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        lateinit var category: Category

        override fun onClick(v: View?) {
            onItemClick?.invoke(category)
        }
    }

    /**
     * V3 counterpart, bound to the item_choose_category_v3 layout.
     */
    class CategoryV3ViewHolder(
        val binding: ItemChooseCategoryV3Binding,
        val onItemClick: ((Category) -> Unit)?
    ): RecyclerView.ViewHolder(binding.root), View.OnClickListener {
        init {
            binding.root.setOnClickListener(this)
        }

        lateinit var category: Category

        override fun onClick(v: View?) {
            onItemClick?.invoke(category)
        }
    }

    /**
     * The three branches run the same steps. Each exists so the smart cast gives typed access to
     * that variant's tvCategory and ivCategory.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is CategoryViewHolder -> {
                // This assignment initializes the lateinit property before anything reads it, and
                // a click on the recycled holder then reports the item it now shows.
                holder.category = getItem(position)
                holder.binding.tvCategory.text = holder.category.categoryName
                // Every variant passes null as the progress view, since none of the category
                // bindings holds one.
                holder.binding.ivCategory.loadRemoteImage(holder.category.imageUrlCategory.orEmpty(), null)
            }
            is CategoryV2ViewHolder -> {
                holder.category = getItem(position)
                holder.binding.tvCategory.text = holder.category.categoryName
                holder.binding.ivCategory.loadRemoteImage(holder.category.imageUrlCategory.orEmpty(), null)
            }
            is CategoryV3ViewHolder -> {
                holder.category = getItem(position)
                holder.binding.tvCategory.text = holder.category.categoryName
                holder.binding.ivCategory.loadRemoteImage(holder.category.imageUrlCategory.orEmpty(), null)
            }
        }
    }

    /**
     * viewType is ignored and the layout is chosen afresh for each holder. For example, a config
     * string equal to V3's value returns a CategoryV3ViewHolder and drops the V1 and V2 bindings
     * built below.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // All three layout variants are inflated; the remote config decides which one is used.
        val inflater = LayoutInflater.from(parent.context)
        val view1 = inflater.inflate(R.layout.item_choose_category, parent, false)
        // All three layouts are inflated and checked on every call, so a missing ivCategory or
        // tvCategory in any variant throws here, even when that variant is not the one chosen.
        val ivCategory1 = ViewBindings.findChildViewById<ImageView>(view1, R.id.ivCategory)
            ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(R.id.ivCategory))
        val tvCategory1 = ViewBindings.findChildViewById<MaterialTextView>(view1, R.id.tvCategory)
            ?: throw NullPointerException("Missing required view with ID: " + view1.resources.getResourceName(R.id.tvCategory))
        // Each layout's root must be a LinearLayout for these casts to succeed.
        val binding1 = ItemChooseCategoryBinding(view1 as LinearLayout, ivCategory1, tvCategory1)

        val view2 = LayoutInflater.from(parent.context).inflate(R.layout.item_choose_category_v2, parent, false)
        val ivCategory2 = ViewBindings.findChildViewById<ImageView>(view2, R.id.ivCategory)
            ?: throw NullPointerException("Missing required view with ID: " + view2.resources.getResourceName(R.id.ivCategory))
        val tvCategory2 = ViewBindings.findChildViewById<MaterialTextView>(view2, R.id.tvCategory)
            ?: throw NullPointerException("Missing required view with ID: " + view2.resources.getResourceName(R.id.tvCategory))
        val binding2 = ItemChooseCategoryV2Binding(view2 as LinearLayout, ivCategory2, tvCategory2)

        val view3 = LayoutInflater.from(parent.context).inflate(R.layout.item_choose_category_v3, parent, false)
        val ivCategory3 = ViewBindings.findChildViewById<ImageView>(view3, R.id.ivCategory)
            ?: throw NullPointerException("Missing required view with ID: " + view3.resources.getResourceName(R.id.ivCategory))
        val tvCategory3 = ViewBindings.findChildViewById<MaterialTextView>(view3, R.id.tvCategory)
            ?: throw NullPointerException("Missing required view with ID: " + view3.resources.getResourceName(R.id.tvCategory))
        val binding3 = ItemChooseCategoryV3Binding(view3 as LinearLayout, ivCategory3, tvCategory3)

        val flurryHolder by lazy { FlurryHolder() }
        val configHolder by lazy { RemoteConfigHolder() }
        // AirHornSelectorAdapter reads the same key, so one config value picks the version for
        // both lists.
        val layoutVersionName = configHolder.remoteConfig.getString("config_layout_version")
        // A value that matches no LayoutVersion falls back to V1.
        val layoutVersion = LayoutVersion.values().firstOrNull { it.value == layoutVersionName }
            ?: LayoutVersion.V1
        // The when is exhaustive over the enum, so adding a LayoutVersion constant needs a branch
        // here.
        return when (layoutVersion) {
            // The when covers every LayoutVersion constant, so a new constant needs a branch here.
            LayoutVersion.V1 -> CategoryViewHolder(binding1, onItemClick)
            LayoutVersion.V2 -> CategoryV2ViewHolder(binding2, onItemClick)
            LayoutVersion.V3 -> CategoryV3ViewHolder(binding3, onItemClick)
        }
    }
}
