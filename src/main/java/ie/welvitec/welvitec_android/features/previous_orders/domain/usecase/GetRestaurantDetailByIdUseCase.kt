/*
 * Loads the full detail of one restaurant, either for delivery or for collection. It first fetches
 * the restaurant summaries around a location to find the matching entry's distance. It then passes
 * that distance to the delivery or collection detail use case, whichever applies.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetCollectionRestaurantDetailUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetDeliveryRestaurantDetailUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetRestaurantsSummaryUseCase
import ie.welvitec.welvitec_android.model.AppSettings

class GetRestaurantDetailByIdUseCase(
    private val getRestaurantsSummaryUseCase: GetRestaurantsSummaryUseCase,
    private val getCollectionRestaurantDetailUseCase: GetCollectionRestaurantDetailUseCase,
    private val getDeliveryRestaurantDetailUseCase: GetDeliveryRestaurantDetailUseCase,
    private val appSettings: AppSettings
) {
    suspend operator fun invoke(
        isDelivery: Boolean,
        latitude: Double?,
        longitude: Double?,
        deliveryLocationId: Int?,
        physicalRestaurantId: Int,
        virtualRestaurantId: Int,
    ): RestaurantKt {
        val newLatitude: Double
        val newLongitude: Double
        // Both coordinates must be non-null to be used; if either is missing, the last stored
        // location from app settings is used for both.
        if (latitude != null && longitude != null) {
            newLatitude = latitude
            newLongitude = longitude
        } else {
            newLatitude = appSettings.lastLocation.latitude
            newLongitude = appSettings.lastLocation.longitude
        }
        val restaurantsSummary =
            getRestaurantsSummaryUseCase(isDelivery, newLatitude, newLongitude, deliveryLocationId)
        // Delivery matches on the virtual id and collection on the physical id; if no summary
        // matches, the distance passed below falls back to 0.0.
        val restaurantSummary = (if (isDelivery) restaurantsSummary.find {
            it.virtualRestaurantId == virtualRestaurantId.toLong()
        } else restaurantsSummary.find {
            it.physicalRestaurantId == physicalRestaurantId.toLong()
        })

        val restaurant = if (isDelivery.not()) {
            getCollectionRestaurantDetailUseCase(
                physicalRestaurantId = physicalRestaurantId.toLong(),
                distance = restaurantSummary?.distance ?: 0.0
            )
        } else {
            // Delivery mode needs a non-null deliveryLocationId, since a null value makes the !!
            // throw a NullPointerException.
            getDeliveryRestaurantDetailUseCase(
                virtualRestaurantId = virtualRestaurantId.toLong(),
                deliveryLocationId = deliveryLocationId!!,
                distance = restaurantSummary?.distance ?: 0.0
            )
        }
        return restaurant
    }
}
