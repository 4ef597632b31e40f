/*
 * Picks the delivery or collection restaurant lookup by order type and returns its list unchanged.
 * Only the delivery lookup uses the delivery location id.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.usecases

import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary

/** Restaurants delivering to the location, or near it for collection */
class GetRestaurantsSummaryUseCase(
    private val getDeliveryRestaurantsSummaryUseCase: GetDeliveryRestaurantsSummaryUseCase,
    private val getCollectionRestaurantsSummaryUseCase: GetCollectionRestaurantsSummaryUseCase
) {
    suspend operator fun invoke(
        isDeliveryType: Boolean,
        latitude: Double,
        longitude: Double,
        deliveryLocationId: Int?
    ): List<RestaurantSummary> =
        if (isDeliveryType) {
            // A missing delivery location id is passed on as 0.
            getDeliveryRestaurantsSummaryUseCase(deliveryLocationId ?: 0, latitude, longitude)
        } else {
            getCollectionRestaurantsSummaryUseCase(latitude, longitude)
        }
}
