/*
 * Holds an optional wallpaper id and URL, and parcels them as a flag-prefixed id followed by the
 * URL string.
 */
package button.craft.ideas.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class Wallpaper(
    val id: Int? = null,
    val url: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Wallpaper> = object : Parcelable.Creator<Wallpaper> {
            override fun createFromParcel(source: Parcel): Wallpaper {
                // A 0 flag means a null id and a 1 flag is followed by the id, so id 12 takes two
                // ints (1, 12) while a null id takes one.
                val id = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }
                return Wallpaper(
                    id = id,
                    url = source.readString(),
                )
            }

            override fun newArray(size: Int): Array<Wallpaper?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (id == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(id)
        }
        // writeString accepts a null url and readString returns it, so the URL needs no separate
        // flag.
        out.writeString(url)
    }
}
