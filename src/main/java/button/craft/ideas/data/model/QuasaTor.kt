/*
 * Gson-mapped screen entry with a nullable Int id, parceled with a presence flag so that a null id
 * survives the round trip.
 */
package button.craft.ideas.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class QuasaTor(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("screen_url") val screenUrl: String? = null,
    @SerializedName("preview_url") val previewUrl: String? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A plain int write cannot carry null, so a flag comes first: id 7 writes 1 then 7, a null
        // id writes only 0, and createFromParcel reads the flag to decide whether a second int
        // follows.
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        // The strings follow in the order createFromParcel reads them.
        parcel.writeString(name)
        parcel.writeString(screenUrl)
        parcel.writeString(previewUrl)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<QuasaTor> {
            override fun createFromParcel(parcel: Parcel): QuasaTor = QuasaTor(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
            )
            override fun newArray(size: Int): Array<QuasaTor?> = arrayOfNulls(size)
        }
    }
}
