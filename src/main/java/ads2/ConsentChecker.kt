/*
 * Decides from stored IAB TCF consent strings whether the required purposes and vendor 755 are
 * granted, and reports the outcome to an AdLifecycleListener. checkConsent calls hasConsent. When
 * that check fails, it uses the non-'0' character counts from getPurposeCount and getVendorCount
 * to tell refusal from partial consent. isConsentBitSet backs every bit check, and
 * requestConsentInfo separately loads and shows the consent form.
 */
package ads2

import android.app.Activity
import android.content.Context
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.ump.UserMessagingPlatform
import ads.bridge.AdLifecycleListener
import com.google.android.ump.FormError
import prefs.get

class ConsentChecker {
    fun hasConsent(activity: Activity): Boolean {
        // Get the SharedPreferences
        val preferences = activity.get()

        // IABTCF_PurposeConsents
        val purposeConsents = preferences.getString("IABTCF_PurposeConsents", "") ?: ""

        // IABTCF_VendorConsents (vendor 755)
        val vendorConsents = preferences.getString("IABTCF_VendorConsents", "") ?: ""
        // IABTCF_VendorLegitimateInterests (vendor 755)
        val vendorLegitimateInterests =
            preferences.getString("IABTCF_VendorLegitimateInterests", "") ?: ""

        // IABTCF_PurposeLegitimateInterests (2, 7, 9, 10)
        val purposeLegitimateInterests =
            preferences.getString("IABTCF_PurposeLegitimateInterests", "") ?: ""

        // Check for consent for purposes 1, 3 and 4
        val requiredConsentsPurposes = listOf(1, 3, 4)
        // A missing key reads as an empty string, so all its bits count as unset and the result is
        // false.
        val isValidPurpose =
            requiredConsentsPurposes.all { isConsentBitSet(purposeConsents, it) }
        val isValidVendor = isConsentBitSet(vendorConsents, 755)
        if (!isValidPurpose || !isValidVendor) {
            return false
        }

        // Each purpose passes with its legitimate-interest bit plus vendor 755's
        // legitimate-interest bit, or with its consent bit alone, since isValidVendor is already
        // true here.
        val requiredLegitimateInterestsPurposes = listOf(2, 7, 9, 10)
        // Validate that required purposes have legitimate interests OR consent
        return requiredLegitimateInterestsPurposes.all { purposeId ->
            val hasLegitimateInterest = isConsentBitSet(purposeLegitimateInterests, purposeId)
            val isVendorConsented = isConsentBitSet(vendorLegitimateInterests, 755)
            val hasValidLegitimateInterest = hasLegitimateInterest && isVendorConsented

            val hasValidConsent = isConsentBitSet(purposeConsents, purposeId)

            // True if either legitimate interest or consent is valid
            hasValidLegitimateInterest || (hasValidConsent && isValidVendor)
        }
    }

    /**
     * Whether the consent platform lets ads be requested: consent obtained or not required.
     */
    fun canRequestAds(activity: Activity): Boolean =
        UserMessagingPlatform.getConsentInformation(activity).canRequestAds()

    fun checkConsent(activity: Activity, listener: AdLifecycleListener, isVisible: Boolean) {
        if (hasConsent(activity)) {
            listener.onConsentGiven(isVisible)
        } else {
            // Zero on both counts is a refusal; any granted position makes the result partial.
            if (getPurposeCount(activity) == 0 && getVendorCount(activity) == 0) {
                listener.onConsentRefused()
            } else {
                listener.onConsentPartial(getPurposeCount(activity), getVendorCount(activity))
            }
        }
    }

    fun getPurposeCount(context: Context): Int {
        // Counts characters other than '0'. A missing key defaults to "0" and gives 0, while
        // "10110" gives 3.
        return context.get().getString("IABTCF_PurposeConsents", "0")?.replace("0", "")?.length ?: 0
    }

    fun getVendorCount(context: Context): Int {
        return context.get().getString("IABTCF_VendorConsents", "0")?.replace("0", "")?.length ?: 0
    }

    /**
     * onReady runs only when showing the loaded form reports no error; a load error or a show
     * error goes to onFailed.
     */
    fun requestConsentInfo(
        activity: Activity,
        onReady: () -> Unit,
        onFailed: (FormError) -> Unit
    ) {
        // Load the consent form, show it, and report the outcome
        zza.zza(activity).zzc().zzb(
            { consentForm ->
                consentForm.show(activity) { error ->
                    if (error != null) onFailed(error) else onReady()
                }
            },
            { error -> onFailed(error) }
        )
    }

    fun isConsentBitSet(consent: String, position: Int): Boolean {
        // Positions are 1-based and must be at least 1. A string that is too short counts as
        // unset, so "1011" gives true for 3 and false for 5.
        return consent.length >= position && consent[position - 1] == '1'
    }

    fun markConsentMessageShown(context: Context) {
        // Mark consent message as shown
        val preferences = context.get()
        preferences.edit().putBoolean("is_show_consent_msg_before", true).apply()
    }
}
