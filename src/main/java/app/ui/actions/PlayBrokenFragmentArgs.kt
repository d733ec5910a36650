/*
 * Navigation arguments holding one required QuasaTor under "brokenItem". toBundle stores it in a
 * Bundle. fromBundle reads it back and throws IllegalArgumentException when the key is missing or
 * its value is null.
 */
package app.ui.actions

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import button.craft.ideas.data.model.QuasaTor
import java.io.Serializable

data class PlayBrokenFragmentArgs(val brokenItem: QuasaTor) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as a
        // parcelable.
        if (Parcelable::class.java.isAssignableFrom(QuasaTor::class.java)) {
            bundle.putParcelable("brokenItem", brokenItem as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuasaTor::class.java)) {
            bundle.putSerializable("brokenItem", brokenItem as Serializable)
        } else {
            // This line is reached only if QuasaTor implements neither interface, and then every
            // call throws.
            throw UnsupportedOperationException("${QuasaTor::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PlayBrokenFragmentArgs {
            // The class loader is set so the Bundle can rebuild QuasaTor from its stored form.
            bundle.classLoader = PlayBrokenFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("brokenItem")) throw IllegalArgumentException("Required argument \"brokenItem\" is missing and does not have an android:defaultValue")
            val brokenItem = if (Parcelable::class.java.isAssignableFrom(QuasaTor::class.java) || Serializable::class.java.isAssignableFrom(QuasaTor::class.java)) {
                // bundle.get returns the value whether it was stored as a parcelable or a
                // serializable, and the cast gives it back its type.
                bundle.get("brokenItem") as QuasaTor?
                    ?: throw IllegalArgumentException("Argument \"brokenItem\" is marked as non-null but was passed a null value.")
            } else throw UnsupportedOperationException("${QuasaTor::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            return PlayBrokenFragmentArgs(brokenItem)
        }
    }
}
