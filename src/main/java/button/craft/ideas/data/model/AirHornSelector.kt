/*
 * Pairs an AirHorn with a mutable selection flag and parcels both in one stream.
 */
package button.craft.ideas.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class AirHornSelector(
    val airHorn: AirHorn,
    var isSelected: Boolean = false,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The horn's fields go first, inline, and AirHorn.CREATOR reads them back from the same
        // parcel before isSelected, so the flag must stay last.
        airHorn.writeToParcel(parcel, flags)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AirHornSelector> {
            override fun createFromParcel(parcel: Parcel): AirHornSelector = AirHornSelector(
                AirHorn.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
            )
            override fun newArray(size: Int): Array<AirHornSelector?> = arrayOfNulls(size)
        }
    }
}
