/*
 * Gson-serialized request that carries the list of virtual restaurant ids under the key
 * VirtualRestaurantIds.
 */
package ie.welvitec.welvitec_android.data.dto.restaurant

import com.google.gson.annotations.SerializedName

data class DeliveryRestaurantDetailsRequestDTO(
    @SerializedName("VirtualRestaurantIds")
    val virtualRestaurantIds: List<Long>
)
