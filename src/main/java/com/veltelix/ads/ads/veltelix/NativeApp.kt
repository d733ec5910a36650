/*
 * Describes one promoted app (title, icon, description, rating, size, cover image and package
 * name), read from JSON by Gson under the snake_case keys in the annotations and passed between
 * Android components as a Parcelable.
 */
package com.veltelix.ads.ads.veltelix

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class NativeApp(
    @SerializedName("title")
    val title: String,
    @SerializedName("icon_url")
    val iconUrl: String,
    @SerializedName("description")
    val description: String,
    @SerializedName("rate")
    val rate: Float,
    @SerializedName("size")
    val size: String,
    @SerializedName("cover_url")
    val coverUrl: String,
    @SerializedName("package_name")
    val packageName: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes six strings and one float in a fixed order, and createFromParcel must read them back
     * in exactly this order or values land in the wrong fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(iconUrl)
        out.writeString(description)
        out.writeFloat(rate)
        out.writeString(size)
        out.writeString(coverUrl)
        out.writeString(packageName)

    }

    companion object CREATOR : Parcelable.Creator<NativeApp> {
        override fun createFromParcel(parcel: Parcel): NativeApp {
            // Each string is read with a non-null assertion, so a parcel holding a null string
            // throws instead of building an object.
            return NativeApp(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!

            )
        }

        override fun newArray(size: Int): Array<NativeApp?> {
            return arrayOfNulls(size)
        }
    }
}
