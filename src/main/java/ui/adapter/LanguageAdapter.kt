/*
 * Lists languages with an icon, a name and a check mark, and hands the tapped LanguageSelector to
 * the optional callback. onCreateViewHolder checks four child views of item_language in a fixed
 * order before building ItemLanguageBinding. onBindViewHolder stores the item and draws the icon,
 * name and check state. Taps go through a DebouncedClickListener wrapper to the holder's onClick.
 * Rows are matched by language code and redrawn when the selectors differ.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.ItemLanguageBinding
import app.device.DebouncedClickListener
import app.ui.helpers.loadWithVersionSignature
import button.craft.ideas.R
import button.craft.ideas.data.model.LanguageSelector
import com.google.android.material.card.MaterialCardView

class LanguageAdapter(
    private val onItemClick: ((LanguageSelector) -> Unit)? = null
) : ListAdapter<LanguageSelector, RecyclerView.ViewHolder>(diffCallback) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.cardViewLanguage
        // cardViewLanguage must be present for the row to be built, even though the binding does
        // not receive it.
        if (ViewBindings.findChildViewById<MaterialCardView>(view, R.id.cardViewLanguage) != null) {
            // missingId moves forward before each lookup; for example, with cardViewLanguage and
            // ivCheck present but ivLanguage missing, the error names ivLanguage.
            missingId = R.id.ivCheck
            val ivCheck = ViewBindings.findChildViewById<ImageView>(view, R.id.ivCheck)
            if (ivCheck != null) {
                missingId = R.id.ivLanguage
                val ivLanguage = ViewBindings.findChildViewById<ImageView>(view, R.id.ivLanguage)
                if (ivLanguage != null) {
                    // The cast requires a RelativeLayout root and happens before tvLanguage is
                    // looked up.
                    val root = view as RelativeLayout
                    val tvLanguage = ViewBindings.findChildViewById<TextView>(view, R.id.tvLanguage)
                    if (tvLanguage != null) {
                        val binding = ItemLanguageBinding(root, ivCheck, ivLanguage, tvLanguage)
                        return LanguageViewHolder(binding, onItemClick)
                    }
                    // Set only after the tvLanguage lookup fails, since every earlier view was
                    // already found by this point.
                    missingId = R.id.tvLanguage
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val myHolder = holder as LanguageViewHolder
        val item = getItem(position)
        myHolder.item = item
        myHolder.binding.ivLanguage.loadWithVersionSignature(item.language.iconRes)
        // The name is assigned as plain text, not resolved from a string resource.
        myHolder.binding.tvLanguage.text = item.language.name

        // Both branches load an icon, so a recycled row never shows the previous row's check
        // state.
        if (item.isCheck) {
            myHolder.binding.ivCheck.loadWithVersionSignature(R.drawable.ic_check)
        } else {
            myHolder.binding.ivCheck.loadWithVersionSignature(R.drawable.ic_uncheck)
        }
    }

    class LanguageViewHolder(
        val binding: ItemLanguageBinding,
        private val onItemClick: ((LanguageSelector) -> Unit)?
    ) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Assigned in onBindViewHolder; reading it before that throws
         * UninitializedPropertyAccessException, so onClick depends on a bind having happened
         * first.
         */
        lateinit var item: LanguageSelector

        init {
            // The listener is a DebouncedClickListener built from a reference to this holder's
            // onClick, not the holder itself.
            binding.root.setOnClickListener(DebouncedClickListener(::onClick))
        }

        override fun onClick(v: View?) {
            // Every tap is forwarded, including a tap on the already checked language.
            onItemClick?.invoke(item)
        }
    }


    companion object {
        val diffCallback = object : DiffUtil.ItemCallback<LanguageSelector>() {
            override fun areItemsTheSame(
                oldItem: LanguageSelector,
                newItem: LanguageSelector
            ): Boolean {
                // Identity is the language code; when only isCheck changes, the row counts as the
                // same item with different contents and is rebound.
                return oldItem.language.code == newItem.language.code
            }

            override fun areContentsTheSame(
                oldItem: LanguageSelector,
                newItem: LanguageSelector
            ): Boolean {
                // Contents are compared with LanguageSelector.equals, which covers the check flag
                // only if that equals includes it.
                return oldItem == newItem
            }
        }
    }
}
