/*
 * Pairs a SoundModel with a selection flag and parcels them in order: first the enum name through
 * SoundModel's own writer and CREATOR, then the flag as 1 or 0.
 */
package button.craft.ideas.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class SoundSelector(
    val soundModel: SoundModel,
    var isSelected: Boolean = false
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SoundSelector> = object : Parcelable.Creator<SoundSelector> {
            override fun createFromParcel(source: Parcel): SoundSelector {
                // soundModel is read before isSelected, which matches the write order in
                // writeToParcel, so the enum name is consumed before the flag int.
                return SoundSelector(
                    soundModel = SoundModel.CREATOR.createFromParcel(source),
                    isSelected = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<SoundSelector?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        soundModel.writeToParcel(out, flags)
        out.writeInt(if (isSelected) 1 else 0)
    }
}
