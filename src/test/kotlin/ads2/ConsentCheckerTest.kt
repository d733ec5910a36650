/*
 * Tests ConsentChecker by writing IAB TCF strings into the default shared preferences and
 * recording each listener callback as a string in calls. Each test then checks the exact sequence;
 * JUnit makes a new instance, and so a new list, for every test.
 */
package ads2

import ads.bridge.AdLifecycleListener
import android.app.Activity
import android.app.Application
import android.os.Looper
import android.preference.PreferenceManager
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.atomic.AtomicBoolean

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentCheckerTest {
    private lateinit var activity: Activity
    private val checker = ConsentChecker()
    private val calls = mutableListOf<String>()
    private val listener = object : AdLifecycleListener {
        override fun onConsentGiven(show: Boolean) { calls += "consented $show" }
        override fun onConsentRefused() { calls += "none" }
        override fun onConsentPartial(purposeCount: Int, vendorCount: Int) { calls += "some $purposeCount $vendorCount" }
        override fun onConsentNotRequired() { calls += "not required" }
        override fun onConsentFormShown() { calls += "form" }
        override fun onConsentError(error: FormError) { calls += "error" }
    }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    }

    /**
     * The legitimate-interest strings default to empty; commit writes synchronously, so the very
     * next checkConsent call sees these values.
     */
    private fun store(purposes: String, vendors: String, purposeInterests: String = "", vendorInterests: String = "") {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
            .putString("IABTCF_PurposeConsents", purposes)
            .putString("IABTCF_VendorConsents", vendors)
            .putString("IABTCF_PurposeLegitimateInterests", purposeInterests)
            .putString("IABTCF_VendorLegitimateInterests", vendorInterests)
            .commit()
    }

    /**
     * This string has 755 characters and its only 1 is the last, so vendor 755 is the one bit set.
     */
    private val vendor755 = "0".repeat(754) + "1"

    @Test
    fun consentIsCompleteOnlyWithTheNeededPurposesAndTheVendor() {
        // purposes 1, 3, 4 consented; 2, 7, 9, 10 by legitimate interest of vendor 755
        store("1011000000", vendor755, purposeInterests = "0100001011", vendorInterests = vendor755)
        checker.checkConsent(activity, listener, true)
        // the same without the vendor's legitimate interest
        store("1011000000", vendor755, purposeInterests = "0100001011")
        checker.checkConsent(activity, listener, true)
        // nothing stored
        store("", "")
        checker.checkConsent(activity, listener, true)
        // Each check adds exactly one entry: full consent, then a partial with 3 and 1, matching
        // the three 1s of the purpose string and the single vendor bit, then refusal for empty
        // strings.
        assertEquals(listOf("consented true", "some 3 1", "none"), calls)
    }

    @Test
    fun privacyOptionsOpenOnlyOnceConsentWasGiven() {
        // Calls the success handler directly, with the same constructor arguments in both rounds.
        fun openPrivacyOptions() = ConsentInfoUpdateHandler(
            true, checker, activity, listener, AtomicBoolean(true), AtomicBoolean(true), false
        ).onConsentInfoUpdateSuccess()

        openPrivacyOptions()
        // Lets the callbacks posted to the main looper run before asserting.
        shadowOf(Looper.getMainLooper()).idle()
        // Before consent info was ever requested, the form step ends in the error callback.
        assertEquals(listOf("form", "error"), calls)

        calls.clear()
        checker.requestConsentInfo(activity, { calls += "consent form done" }, { calls += "consent form error" })
        shadowOf(Looper.getMainLooper()).idle()
        openPrivacyOptions()
        shadowOf(Looper.getMainLooper()).idle()
        // The request's own completion now comes first, and the form step ends in onConsentRefused
        // instead of an error.
        assertEquals(listOf("consent form done", "form", "none"), calls)
    }
}
