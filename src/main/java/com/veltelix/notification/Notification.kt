/*
 * Holds one daily notification entry from the JSON config: its id, the hour and optional minute it
 * fires at, its texts, a thumbnail switch, and extra pairs copied into the launch intent.
 */
package com.veltelix.notification

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

@Keep
data class Notification(
    @Expose @SerializedName("id") val id: String,
    @Expose @SerializedName("hour_of_day") val hourOfDay: Int,
    @Expose @SerializedName("min_of_hour") val minOfHour: Int? = 0,
    @Expose @SerializedName("message") val message: String = "",
    @Expose @SerializedName("title") val title: String = "",
    @Expose @SerializedName("show_thumbnail") val showThumbnail: Boolean = true,
    @Expose @SerializedName("extra") val extra: Map<String, String?>? = null,
)
