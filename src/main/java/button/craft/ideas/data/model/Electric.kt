/*
 * Describes an item by id, drawable URL and color resource, and parcels these fields as int,
 * string, int in a fixed order that writeToParcel and createFromParcel share.
 */
package button.craft.ideas.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Electric(
    val id: Int,
    val drawableUrl: String,
    val colorRes: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Electric> = object : Parcelable.Creator<Electric> {
            override fun createFromParcel(source: Parcel): Electric {
                // readString returns String?, so the !! asserts the non-null drawableUrl that
                // writeToParcel stores, and it throws if a null is read there.
                return Electric(
                    id = source.readInt(),
                    drawableUrl = source.readString()!!,
                    colorRes = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<Electric?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(drawableUrl)
        out.writeInt(colorRes)
    }
}
