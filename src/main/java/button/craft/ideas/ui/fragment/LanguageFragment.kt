/*
 * Runs the language picker screen. initViews records that the screen was shown, fills the list,
 * hides the back icon unless the navigation argument allows it, and preselects the stored language
 * in MainViewModel. initData then feeds the view model's language list into the adapter. Tapping
 * the tick saves the checked language's code, recreates the activity in most cases, and routes
 * onward through navigateNext.
 */
package button.craft.ideas.ui.fragment

import android.view.View
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import ui.adapter.LanguageAdapter
import button.craft.ideas.R
import button.craft.ideas.core.base.BindingFragment
import databinding.FragmentLanguageBinding
import app.ui.helpers.logEvent
import app.ui.helpers.navigateToDestination
import app.ui.helpers.navigateUp
import app.ui.helpers.setNavigationClickListener
import app.ui.helpers.showNativeAd
import language.AppLanguage
import app.ui.actions.LanguageFragmentArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import language.LanguagePreferences
import ui.viewmodel.MainViewModel

class LanguageFragment : BindingFragment<FragmentLanguageBinding>(), View.OnClickListener {

    val languageViewModel: MainViewModel by viewModel()
    private val preferences: LanguagePreferences by inject()

    private val args: LanguageFragmentArgs by navArgs()
    /**
     * Set from the enableIconBack navigation argument; it decides both whether the back icon stays
     * and where navigateNext goes.
     */
    private val showNavigation by lazy { args.enableIconBack }

    val languageAdapter by lazy { LanguageAdapter(LanguageSelectAction(this)) }

    override fun createBinding() = FragmentLanguageBinding.inflate(layoutInflater)

    companion object {
        /** Read by this screen's observer (ObserverAdapter kind 5). */
        const val DEFAULT_FLAG = 0
    }

    override fun observeData() {
        with(binding) {
            ivTick.setOnClickListener(this@LanguageFragment)
            setNavigationClickListener()
        }
    }

    override fun initViews() {
        // This flag is written on every view setup, before any language is chosen.
        preferences.prefs.edit().putBoolean("pref_show_language", true).apply()
        with(binding.rvLanguage) {
            adapter = languageAdapter
            itemAnimator = DefaultItemAnimator()
        }

        if (!showNavigation)
            binding.toolbar.navigationIcon = null

        // A missing code falls back to "en". An unknown stored code makes find return null, so the
        // preselected index becomes ENGLISH's position in AppLanguage.values().
        val selectedLanguageCode = preferences.getLanguageCode() ?: "en"
        val appLanguage = AppLanguage.values().find { it.code == selectedLanguageCode }
        val initialIndex = AppLanguage.values().indexOf(appLanguage ?: AppLanguage.ENGLISH)
        languageViewModel.selectLanguage(initialIndex)
        showNativeAd("native", binding.nativeAdView)

        logEvent("osv_language")
    }

    override fun initData() {
        languageViewModel.languages.observe(viewLifecycleOwner) { languages ->
            languageAdapter.submitList(languages)
        }
    }

    private fun navigateNext() {
        // Onboarding has priority: while "pref_on_boarding" is false the user goes there, whether
        // or not back navigation is enabled.
        if (!preferences.prefs.getBoolean("pref_on_boarding", false))
            navigateToDestination(R.id.onBoardingFragment)
        else if (showNavigation)
            navigateUp()
        else
            navigateToDestination(R.id.startFragment)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivTick -> {
                // If no row is checked, the saved code falls back to "en".
                val selectedLanguage = languageAdapter.getCurrentList().find { it.isCheck }
                val code = selectedLanguage?.language?.code ?: "en"
                preferences.prefs.edit().putString("pref_language_code", code).apply()

                // Only English chosen with showNavigation false skips activity.recreate(). Every
                // other case recreates the activity before navigating.
                if (code == "en") {
                    if (showNavigation) {
                        activity?.also { activity ->
                            logEvent("app_recreate")
                            activity.recreate()
                            navigateNext()
                        }
                    } else {
                        navigateNext()
                    }
                } else {
                    activity?.also { activity ->
                        logEvent("app_recreate")
                        activity.recreate()
                        navigateNext()
                    }
                }

                logEvent("click_choose_language_success")
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Logs an exit event if the screen stops while preferences still hold no language code.
        if (preferences.getLanguageCode() == null) {
            logEvent("exit_app_before_home_D0")
        }
    }

}
