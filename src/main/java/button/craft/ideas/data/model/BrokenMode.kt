/*
 * Touch or shake mode, parceled by constant name.
 */
package button.craft.ideas.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class BrokenMode : Parcelable {
    TOUCH,
    SHAKE,
    ;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BrokenMode> {
        override fun createFromParcel(parcel: Parcel): BrokenMode {
            // valueOf throws on a name matching no constant, and !! throws on a null string;
            // renaming a constant changes the written value.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<BrokenMode?> {
            return arrayOfNulls(size)
        }
    }
}
