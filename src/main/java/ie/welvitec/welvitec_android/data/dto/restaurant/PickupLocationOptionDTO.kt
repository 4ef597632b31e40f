/*
 * Pairs a numeric pickup-location option id with its text value, which Gson maps from the JSON
 * keys.
 */
package ie.welvitec.welvitec_android.data.dto.restaurant

import com.google.gson.annotations.SerializedName

data class PickupLocationOptionDTO(
    @SerializedName("PickupLocationOptionId")
    val pickupLocationOptionId: Int,
    @SerializedName("Value")
    val value: String
)
