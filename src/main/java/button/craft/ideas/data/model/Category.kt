/*
 * Holds one category from a JSON response, with field names mapped by Gson, and passes it between
 * Android components as a Parcelable. writeToParcel writes a presence flag before the optional id,
 * then the name, the two booleans as ints, the image URL, the item count and each AirHorn in turn.
 * CREATOR.createFromParcel reads the same values back in the same order, so the two methods must
 * change together.
 */
package button.craft.ideas.data.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Category(
    @field:SerializedName("category_id") val categoryId: Int? = null,
    @field:SerializedName("name_category") val categoryName: String? = null,
    @field:SerializedName("new_category") var isNew: Boolean = false,
    @field:SerializedName("is_event") var isEvent: Boolean = false,
    @field:SerializedName("image_url_category") val imageUrlCategory: String? = null,
    @field:SerializedName("items_category") val itemsCategory: List<AirHorn>
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(source: Parcel): Category {
                // A leading 0 marks a null id; otherwise the next int is the id, so id 7 is stored
                // as the ints 1 then 7.
                val id = if (source.readInt() == 0) {
                    null
                } else {
                    source.readInt()
                }
                val name = source.readString()
                val isNew = source.readInt() != 0
                val isEvent = source.readInt() != 0
                val url = source.readString()
                // The count tells how many AirHorn records follow in the parcel; a count of 0
                // gives an empty list.
                val size = source.readInt()
                val items = mutableListOf<AirHorn>()
                for (i in 0 until size) {
                    items.add(AirHorn.CREATOR.createFromParcel(source))
                }
                return Category(
                    categoryId = id,
                    categoryName = name,
                    isNew = isNew,
                    isEvent = isEvent,
                    imageUrlCategory = url,
                    itemsCategory = items
                )
            }

            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        if (categoryId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(categoryId)
        }
        out.writeString(categoryName)
        out.writeInt(if (isNew) 1 else 0)
        out.writeInt(if (isEvent) 1 else 0)
        out.writeString(imageUrlCategory)
        // The size goes first because the AirHorn records are appended straight after it with no
        // end marker.
        out.writeInt(itemsCategory.size)
        itemsCategory.forEach {
            it.writeToParcel(out, flags)
        }
    }
}
