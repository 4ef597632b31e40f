/*
 * Groups the saved delivery locations with two flags about skipping ahead to delivery or pickup
 * restaurants.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.model

data class SavedDeliveryLocations(
    val shouldSkipToDeliveryRestaurants: Boolean,
    val shouldSkipToPickupRestaurants: Boolean,
    val savedDeliveryLocations: List<SavedDeliveryLocation>
)
