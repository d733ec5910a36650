/*
 * Lists the feature kinds as an enum parcelled by constant name: writeToParcel writes the name and
 * CREATOR looks it up again with valueOf.
 */
package button.craft.ideas.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class Feature : Parcelable {
    BROKEN_SCREEN,
    FUNNY_SOUND,
    ELECTRIC,
    WALLPAPERS,
    LIE_DETECTOR;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Feature> = object : Parcelable.Creator<Feature> {
            override fun createFromParcel(source: Parcel): Feature {
                // valueOf throws IllegalArgumentException if the string matches no constant, so a
                // renamed constant cannot read a parcel holding the old name.
                return Feature.valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<Feature?> {
                return arrayOfNulls(size)
            }
        }
    }
}
