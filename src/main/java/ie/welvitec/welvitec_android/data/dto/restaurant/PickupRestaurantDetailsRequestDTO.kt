/*
 * Holds a list of Long ids that Gson writes under the JSON key PhysicalRestaurantIds.
 */
package ie.welvitec.welvitec_android.data.dto.restaurant

import com.google.gson.annotations.SerializedName

data class PickupRestaurantDetailsRequestDTO(
    @SerializedName("PhysicalRestaurantIds")
    val physicalRestaurantIds: List<Long>
)
