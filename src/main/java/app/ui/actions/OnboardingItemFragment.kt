/*
 * Shows one onboarding page. The binding is built from the onboarding item layout, and initData
 * fills its texts, image and background from the FeatureOnBoarding stored under "feature" in the
 * arguments. OnboardingPagerAdapter provides that argument.
 */
package app.ui.actions

import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.binding.ItemSummaryBinding
import app.ui.helpers.loadWithVersionSignature
import button.craft.ideas.R
import button.craft.ideas.core.base.BindingFragment
import button.craft.ideas.ui.fragment.FeatureOnBoarding
import com.google.android.material.textview.MaterialTextView

class OnboardingItemFragment : BindingFragment<ItemSummaryBinding>() {
    override fun createBinding(): ItemSummaryBinding {
        val view = getLayoutInflater().inflate(R.layout.fragment_onboarding_item, null as ViewGroup?, false)
        // id always holds the view currently being looked up, so the exception below names the
        // first required child that is missing.
        var id = R.id.ivFeature
        val imageView = ViewBindings.findChildViewById<ImageView>(view, id)
        if (imageView != null) {
            id = R.id.tvContent
            val contentView = ViewBindings.findChildViewById<MaterialTextView>(view, id)
            if (contentView != null) {
                id = R.id.tvTitle
                val titleView = ViewBindings.findChildViewById<MaterialTextView>(view, id)
                if (titleView != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws.
                    return ItemSummaryBinding(view as ConstraintLayout, imageView, contentView, titleView)
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun observeData() {
    }


    override fun initViews() {
    }

    override fun initData() {
        val arguments = getArguments()
        // If there are no arguments or no "feature" entry, the page keeps the layout's own
        // contents.
        val feature = if (arguments != null) arguments.getParcelable<FeatureOnBoarding>("feature") else null
        if (feature != null) {
            val featureOnBoarding = feature
            // subtitle gets the feature's title string and title gets its content string. Both are
            // string resource ids resolved through the context.
            binding!!.subtitle.setText(context?.getString(featureOnBoarding.title))
            binding!!.title.setText(context?.getString(featureOnBoarding.content))
            val ivFeature = binding!!.icon
            ivFeature.loadWithVersionSignature(featureOnBoarding.image)
            // The background resource is set behind the loaded image, so each page can have its
            // own backdrop.
            binding!!.icon.setBackgroundResource(featureOnBoarding.backgroundRes)
        }
    }

    companion object
}
