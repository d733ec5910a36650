package button.craft.ideas.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import qb.c_2

@Keep
data class AirHorn(
    @c_2("id") val id: String? = null,
    @c_2("name") val name: String? = null,
    @c_2("image_url") val imageUrl: String? = null,
    @c_2("sound_url") val soundUrl: String? = null,
    @c_2("is_lock") var isLock: Boolean = false,
    @c_2("plays") var plays: String? = null,
) : Parcelable {
    /**
     * Write order must match the argument order read back in CREATOR.createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeString(imageUrl)
        parcel.writeString(soundUrl)
        // Parcel has no boolean writer here, so true is stored as 1 and false as 0; any non-zero
        // reads back as true.
        parcel.writeInt(if (isLock) 1 else 0)
        parcel.writeString(plays)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AirHorn> {
            // Arguments are positional and read in the same order they were written.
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
