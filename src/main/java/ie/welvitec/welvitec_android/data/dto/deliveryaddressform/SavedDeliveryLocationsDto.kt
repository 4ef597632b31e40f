/*
 * Wraps the list of saved delivery locations with two flags that the JSON names as skipping to the
 * delivery or pickup restaurants screen.
 */
package ie.welvitec.welvitec_android.data.dto.deliveryaddressform

import com.google.gson.annotations.SerializedName

data class SavedDeliveryLocationsDto(
    @SerializedName("SkipToDeliveryRestaurantsScreen") val shouldSkipToDeliveryRestaurants: Boolean,
    @SerializedName("SkipToPickupRestaurantsScreen") val shouldSkipToPickupRestaurants: Boolean,
    @SerializedName("DeliveryLocations") val savedSavedDeliveryLocations: List<SavedDeliveryLocationDto>
)
