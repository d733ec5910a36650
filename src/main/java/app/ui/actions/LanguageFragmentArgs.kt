/*
 * Navigation arguments for a screen with one flag, enableIconBack. fromBundle reads the flag when
 * the key exists and otherwise falls back to false, the same as the constructor default.
 */
package app.ui.actions

import android.os.Bundle
import androidx.navigation.NavArgs

data class LanguageFragmentArgs(val enableIconBack: Boolean = false) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LanguageFragmentArgs {
            bundle.classLoader = LanguageFragmentArgs::class.java.classLoader
            return LanguageFragmentArgs(
                enableIconBack = if (bundle.containsKey("enableIconBack")) bundle.getBoolean("enableIconBack") else false
            )
        }
    }
}
