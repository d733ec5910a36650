/*
 * Pages through the onboarding flow, one page for each FeatureOnBoarding constant in declaration
 * order. Each page is a new OnboardingItemFragment that receives its constant under "feature".
 */
package app.ui.actions

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import button.craft.ideas.ui.fragment.FeatureOnBoarding

class OnboardingPagerAdapter(activity: FragmentActivity) :
    FragmentStateAdapter(activity.getSupportFragmentManager(), activity.getLifecycle()) {

    override fun getItemCount(): Int = FeatureOnBoarding.values().size

    override fun createFragment(position: Int): Fragment {
        // position is always below getItemCount, so it is a valid index into values().
        val featureOnBoarding = FeatureOnBoarding.values()[position]
        val onBoardingFragment = OnboardingItemFragment()
        val bundle = Bundle()
        bundle.putParcelable("feature", featureOnBoarding)
        onBoardingFragment.arguments = bundle
        return onBoardingFragment
    }
}
