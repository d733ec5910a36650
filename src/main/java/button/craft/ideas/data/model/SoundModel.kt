/*
 * Enumerates the built-in sounds, each with a numeric id and a display nickname, while imageRes
 * and mediaRes stay null for all eight constants. Parcelling writes only the constant name and
 * rebuilds the sound through valueOf, so the id, nickname and resources always come from the enum
 * itself.
 */
package button.craft.ideas.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
enum class SoundModel(
    val id: Int,
    val nickName: String,
    val imageRes: Int? = null,
    val mediaRes: Int? = null
) : Parcelable {
    HCI1(1, "Hair clipper"),
    HCI2(2, "Air horn"),
    HCI3(3, "Ghost"),
    HCI4(4, "Fart"),
    HCI5(5, "Police"),
    HCI6(6, "Thunder"),
    HCI7(7, "Pebbles"),
    HCI8(8, "Cat");

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoundModel> = object : Parcelable.Creator<SoundModel> {
            override fun createFromParcel(source: Parcel): SoundModel {
                // Throws if the name read back is null or matches no constant.
                return SoundModel.valueOf(source.readString()!!)
            }

            override fun newArray(size: Int): Array<SoundModel?> {
                return arrayOfNulls(size)
            }
        }
    }
}
