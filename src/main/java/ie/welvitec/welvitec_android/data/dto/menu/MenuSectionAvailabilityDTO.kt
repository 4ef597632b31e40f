package ie.welvitec.welvitec_android.data.dto.menu

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * AvailableTimes stays a raw JsonElement so any JSON shape parses. An explicit JSON null arrives
 * as JsonNull, not Kotlin null.
 */
data class MenuSectionAvailabilityDTO(
        @SerializedName("AvailabilityMode") val availabilityMode: Int,
        @SerializedName("AvailableTimes") private val availableTimes: JsonElement?
) {

    // Raw JSON of the available times, or an empty JSON array when absent
    fun getAvailableTimes(): String =
        if (availableTimes != null && !availableTimes.isJsonNull) {
            availableTimes.toString()
        } else {
            "[]"
        }

}
