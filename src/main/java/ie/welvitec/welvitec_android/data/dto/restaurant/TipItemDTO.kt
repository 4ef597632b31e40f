/*
 * Gson model of one tip choice, with nullable percentage and flat amount fields and a flag marking
 * the default tip.
 */
package ie.welvitec.welvitec_android.data.dto.restaurant

import com.google.gson.annotations.SerializedName

data class TipItemDTO(
    @SerializedName("Percentage") val percentage: Double?,
    @SerializedName("FlatAmount") val flatAmount: Double?,
    @SerializedName("IsDefault") val isDefaultTipAmount: Boolean
)
