/*
 * Tests the settings screen as a returning user reaches it. The @Before commits English and
 * finished onboarding, launches MainActivity and expects startFragment; openSettings then clicks
 * start and the settings icon. click performs a view click and then calls AppHost.idle. started
 * pops the next activity intent Robolectric recorded for the application, so each call consumes
 * one intent in the order they were started. The tests cover the sounds switch, the feedback,
 * share and policy intents, both star paths of the rate sheet and its dismissal, the language
 * toolbar, the consent row and back on start.
 */
package button.craft.ideas.ui.fragment

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import androidx.navigation.Navigation
import button.craft.ideas.AppHost
import button.craft.ideas.MainActivity
import button.craft.ideas.R
import android.provider.Settings
import android.view.Gravity
import app.rate.RateAppBottomSheet
import button.craft.ideas.GuideInformationActivity
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import language.LanguagePreferences
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.dialog.ExitDialog

/** Issue 15: the settings screen's jobs, reached as a returning user does (start → home → settings). */
@RunWith(RobolectricTestRunner::class)
class SettingJobsTest {
    private lateinit var activity: MainActivity
    /**
     * A getter, so each use reads the current Robolectric application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun launch() {
        LanguagePreferences(app).prefs.edit()
            .putString("pref_language_code", "en").putBoolean("pref_on_boarding", true).commit()
        activity = AppHost.launch()
        assertEquals(R.id.startFragment, screen())
    }

    private fun openSettings() {
        click(R.id.btnStart)
        assertEquals(R.id.categoryFragment, screen())
        click(R.id.ivSetting)
        assertEquals(R.id.settingFragment, screen())
    }

    /**
     * Gives the current destination id, or null when there is none.
     */
    private fun screen() = Navigation.findNavController(activity, R.id.nav_host_fragment).currentDestination?.id

    private fun click(id: Int) {
        activity.findViewById<View>(id)!!.performClick()
        AppHost.idle(3)
    }

    /**
     * Throws ClassCastException when any other screen is current, so use it only while settings is
     * shown.
     */
    private fun settings() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        .childFragmentManager.primaryNavigationFragment as SettingFragment

    /**
     * The cast to the non-null type throws if the click did not add a fragment under this tag.
     */
    private fun openRateSheet(): RateAppBottomSheet {
        openSettings()
        click(R.id.linearRate)
        return settings().childFragmentManager.findFragmentByTag("RateAppBottomSheetFragment") as RateAppBottomSheet
    }

    /**
     * nextStartedActivity removes the intent it returns, so calls walk forward through the started
     * intents; !! fails when none is left.
     */
    private fun started(): Intent = shadowOf(app).nextStartedActivity!!

    @Test
    fun soundSwitchIsStored() {
        openSettings()
        val switch = activity.findViewById<SwitchCompat>(R.id.switchSounds)!!
        assertTrue("sounds are on by default", switch.isChecked)
        click(R.id.switchSounds)
        // The default of true would read as on if the key were missing, so false proves the click
        // stored the new value.
        assertFalse(app.getSharedPreferences("app_pref", Context.MODE_PRIVATE).getBoolean("pref_switch_sounds", true))
    }

    @Test
    fun feedbackSharePolicyOpenTheirIntents() {
        openSettings()
        click(R.id.linearFeedback)
        val mail = started()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:contact@app.example", mail.dataString)
        click(R.id.linearShare)
        val chooser = started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.contains("https://play.google.com/store/apps/details?id=${app.packageName}"))
        click(R.id.linearPolicy)
        val policy = started()
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://developer.example/privacy-policy.php", policy.dataString)
        // With checkActivities(true), Robolectric throws ActivityNotFoundException for any intent
        // that no registered activity resolves. The second feedback click therefore takes the
        // no-mail-app path.
        shadowOf(app).checkActivities(true)
        click(R.id.linearFeedback)
        assertEquals("without a mail app feedback leaves the user on settings", R.id.settingFragment, screen())
    }

    @Test
    fun fiveStarsOnTheRateSheetOpenTheStorePage() {
        val sheet = openRateSheet()
        val binding = sheet.binding!!
        // Child index 4 is the fifth child of the rating bar, counting from zero.
        binding.ratingBar.getChildAt(4).performClick()
        binding.buttonRateApp.performClick()
        AppHost.idle(1)
        // This path starts the market scheme URI rather than the web link, and it stores the rated
        // flag.
        assertEquals("market://details?id=${app.packageName}", started().dataString)
        assertTrue(app.getSharedPreferences("RateAppSettingPref", Context.MODE_PRIVATE).getBoolean("PREF_HAS_RATE_APP", false))
    }

    @Test
    fun noThanksClosesTheRateSheet() {
        val sheet = openRateSheet()
        sheet.requireView().findViewById<View>(R.id.buttonNoThanks)!!.performClick()
        AppHost.idle(1)
        assertNull(settings().childFragmentManager.findFragmentByTag("RateAppBottomSheetFragment"))
    }

    @Test
    fun fewerStarsOnTheRateSheetSendFeedbackInstead() {
        val sheet = openRateSheet()
        val binding = sheet.binding!!
        // Child index 2 gives a rating below five, which swaps the button to sending feedback.
        binding.ratingBar.getChildAt(2).performClick()
        assertEquals(app.getString(R.string.common_send_feedback), binding.buttonRateApp.text.toString())
        binding.buttonRateApp.performClick()
        AppHost.idle(1)
        // Here the mail intent comes wrapped as EXTRA_INTENT of the started chooser, whereas the
        // feedback row starts its SENDTO intent directly. The rated flag stays false on this path.
        val mail = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("mailto:contact@app.example", mail.dataString)
        assertFalse(app.getSharedPreferences("RateAppSettingPref", Context.MODE_PRIVATE).getBoolean("PREF_HAS_RATE_APP", false))
    }

    @Test
    fun languageOpensWithABackIcon() {
        openSettings()
        click(R.id.linearLanguage)
        assertEquals(R.id.languageFragment, screen())
        assertNotNull(activity.findViewById<MaterialToolbar>(R.id.toolbar)!!.navigationIcon)
    }

    @Test
    fun consentRowUpdatesConsentAndShowsThePrivacyOptionsForm() {
        // The splash's consent form was answered: the privacy options are required from then on.
        assertEquals(ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED,
            UserMessagingPlatform.getConsentInformation(app).privacyOptionsRequirementStatus)
        openSettings()
        val row = activity.findViewById<View>(R.id.linearCmp)!!
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        // This is checked before idling: the loading view has to be visible while the consent
        // update is still pending.
        val loading = activity.findViewById<View>(R.id.view_loading)!!
        assertEquals(View.VISIBLE, loading.visibility)
        AppHost.idle(5)
        assertEquals(View.GONE, loading.visibility)
        assertEquals(ConsentInformation.ConsentStatus.OBTAINED, UserMessagingPlatform.getConsentInformation(app).consentStatus)
    }

    @Test
    fun backOnStartAsksForTheOverlayPermissionWithItsGuideThenTheExitDialogClosesTheApp() {
        // Back on start launches two activities. The test does not rely on their order, so it
        // reads both and matches one by action and the other by component.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idle(1)
        val intents = listOf(started(), started())
        assertTrue(intents.any { it.action == Settings.ACTION_MANAGE_OVERLAY_PERMISSION })
        val guideIntent = intents.single { it.component?.className == GuideInformationActivity::class.java.name }
        // Robolectric records started intents without creating their activities, so the guide is
        // built by hand from its recorded intent.
        val guide = Robolectric.buildActivity(GuideInformationActivity::class.java, guideIntent).setup().get()
        assertEquals(Gravity.BOTTOM, guide.window.attributes.gravity)
        guide.findViewById<View>(R.id.ivClose)!!.performClick()
        assertTrue(guide.isFinishing)

        // A second back press, after the guide has closed, brings up the exit dialog.
        activity.onBackPressedDispatcher.onBackPressed()
        AppHost.idle(1)
        val exit = ShadowDialog.getLatestDialog() as ExitDialog
        assertTrue(exit.isShowing)
        exit.findViewById<View>(R.id.textConfirm)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
