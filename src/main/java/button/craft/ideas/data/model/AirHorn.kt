/*
 * Gson-mapped air horn entry that can travel in a Parcel; the hand-written writer and CREATOR must
 * keep the same field order.
 */
package button.craft.ideas.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AirHorn(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image_url") val imageUrl: String? = null,
    @SerializedName("sound_url") val soundUrl: String? = null,
    @SerializedName("is_lock") var isLock: Boolean = false,
    @SerializedName("plays") var plays: String? = null,
) : Parcelable {
    /**
     * Fields are written in constructor order and createFromParcel reads them back by position, so
     * adding or reordering a field needs the same change in both.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(soundUrl)
        // isLock is stored as 1 or 0; createFromParcel treats any non-zero int as true.
        parcel.writeInt(if (isLock) 1 else 0)
        parcel.writeString(plays)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AirHorn> {
            override fun createFromParcel(parcel: Parcel): AirHorn = AirHorn(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
            )
            override fun newArray(size: Int): Array<AirHorn?> = arrayOfNulls(size)
        }
    }
}
