/*
 * Holds the single DeliveryLocationId value that Gson reads from a JSON object.
 */
package ie.welvitec.welvitec_android.data.dto.deliveryaddressform

import com.google.gson.annotations.SerializedName

data class CreateDeliveryLocationFormResponseDTO(
    @SerializedName("DeliveryLocationId")
    val deliveryLocationId: Int,
)
