/*
 * Shows a ViewPager2 onboarding flow with a dots indicator and a Next button that reads Start on
 * the last page. Swipes and button taps both pass through goToPage, which keeps currentPage in
 * step with the pager. Tapping on the last page sets finished and navigates to the category
 * screen. Stopping the fragment before that logs two exit events.
 */
package button.craft.ideas.ui.fragment

import app.ui.actions.OnboardingPagerAdapter
import android.view.View
import app.core.ActionRunnable
import androidx.viewpager2.widget.ViewPager2
import button.craft.ideas.R
import button.craft.ideas.core.base.BindingFragment
import databinding.FragmentOnboardingBinding
import app.ui.helpers.addBackPressCallback
import app.ui.helpers.logEvent
import app.ui.helpers.navigateToDestination
import app.ui.helpers.showNativeAd
import org.koin.android.ext.android.inject
import language.LanguagePreferences
import utils.setTextColorRes

class OnBoardingFragment : BindingFragment<FragmentOnboardingBinding>(), View.OnClickListener {
    /**
     * Stays null when the fragment has no activity, and that null is passed to the pager.
     */
    private var adapter: OnboardingPagerAdapter? = null
    private var finished: Boolean = false
    private var currentPage = INITIAL_PAGE
    private val preferences: LanguagePreferences by inject()
    override fun createBinding(): FragmentOnboardingBinding = FragmentOnboardingBinding.inflate(layoutInflater)
    override fun observeData() {
        // Back closes the app (ActionRunnable kind 15).
        addBackPressCallback(ActionRunnable(this, 15))
        binding.btnNext.setOnClickListener(this)
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                // Swipes send the selected index through goToPage, so the button label and
                // currentPage follow manual paging.
                override fun onPageSelected(i: Int) {
                    goToPage(i)
                }

            }
        )
    }

    override fun initData() {
    }

    override fun initViews() {
        // The onboarding flag is written as soon as the views are built, before the user reaches
        // the last page.
        preferences.prefs.edit().putBoolean("pref_on_boarding", true).apply()
        adapter = activity?.let { OnboardingPagerAdapter(it) }
        binding.viewPager.setAdapter(adapter)
        binding.dotsIndicator.setViewPager2(binding.viewPager)
        logEvent("osv_on_boarding", null)
        showNativeAd("native", binding.nativeAdView)
    }

    fun goToPage(g: Int) {
        currentPage = g
        // If FeatureOnBoarding had three entries, lastIndex would be 2, so only page 2 would show
        // Start in the start colour.
        if (g == FeatureOnBoarding.values().lastIndex) {
            binding.btnNext.text = context?.getString(R.string.title_start)
            binding.btnNext.setTextColorRes(R.color.start_on_boarding)
        } else {
            binding.btnNext.setTextColorRes(R.color.white)
            binding.btnNext.text = context?.getString(R.string.title_next)
        }
        binding.viewPager.setCurrentItem(g)
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btnNext -> {
                // The same last-index test as goToPage decides between finishing and advancing one
                // page.
                if (currentPage == FeatureOnBoarding.values().lastIndex) {
                    logEvent("osv_on_boarding_click_start_success", null)
                    // This is set before navigating so that the onStop that follows skips the exit
                    // events.
                    finished = true
                    navigateToDestination(R.id.categoryFragment, null)
                } else {
                    goToPage(currentPage + 1)
                }
            }
        }
    }
    override fun onStop() {
        super.onStop()
        if (!finished) {
            logEvent("exit_app_before_home_D0", null)
            logEvent("exit_app_from_obd", null)
        }
    }
    companion object {
        const val INITIAL_PAGE = 0
    }

}
