package ie.welvitec.welvitec_android.data.dto.restaurant

import com.google.gson.annotations.SerializedName

/** One entry of the server's pre-order times dictionary: a day and the time slots offered that day */
data class TimesForReorderDTO(
    @SerializedName("Key") val key: String,
    @SerializedName("Value") val value: List<String>
)
