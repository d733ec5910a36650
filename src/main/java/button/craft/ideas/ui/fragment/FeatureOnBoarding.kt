/*
 * Lists three onboarding pages, each pairing a title and description string with an illustration
 * and a background drawable. Parcelling writes only the constant's name, and CREATOR rebuilds it
 * with valueOf, so resource ids never travel in the parcel. @Keep stops shrinking from renaming
 * the constants, which this name-based round trip depends on.
 */
package button.craft.ideas.ui.fragment

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import button.craft.ideas.R

@Keep
enum class FeatureOnBoarding(
    @StringRes val title: Int,
    @StringRes val content: Int,
    @DrawableRes val image: Int,
    @DrawableRes val backgroundRes: Int
): Parcelable {
    BROKEN(R.string.title_on_boarding_1, R.string.des_on_boarding_1, R.drawable.image_on_boarding_1, R.drawable.bg_on_boarding_1),
    ELECTRIC(R.string.title_on_boarding_2, R.string.des_on_boarding_2, R.drawable.image_on_boarding_2, R.drawable.bg_on_boarding_2),
    SOUND(R.string.title_on_boarding_3, R.string.des_on_boarding_3, R.drawable.image_on_boarding_3, R.drawable.bg_on_boarding_3),
    ;

    companion object CREATOR : Parcelable.Creator<FeatureOnBoarding> {
        override fun createFromParcel(parcel: Parcel): FeatureOnBoarding {
            // A null string fails the !! check, and a name with no matching constant makes valueOf
            // throw, so no default page is returned.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FeatureOnBoarding?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(name)
    }
}
