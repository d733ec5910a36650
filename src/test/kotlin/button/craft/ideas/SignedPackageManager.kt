/*
 * Fills in a signature only when GET_SIGNATURES was asked for and none is present, and leaves
 * every other lookup untouched.
 */
package button.craft.ideas

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.pm.Signature
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager

/**
 * Test host: a device hands every installed app its signing certificate, which Robolectric's package
 * manager leaves out; MainApplication.onCreate reads it to log the key hash. Named in robolectric.properties.
 */
@Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
class SignedPackageManager : ShadowApplicationPackageManager() {
    @Implementation
    override fun getPackageInfo(packageName: String, flags: Int): PackageInfo? {
        val info = super.getPackageInfo(packageName, flags)
        // Kotlin's infix and binds tighter than !=, so this tests the flag bit.
        if (info != null && flags and PackageManager.GET_SIGNATURES != 0 && info.signatures == null) {
            // The signature bytes are the package name's bytes, so the logged hash stays the same
            // for a package.
            info.signatures = arrayOf(Signature(packageName.toByteArray()))
        }
        return info
    }
}
