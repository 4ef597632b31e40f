/*
 * Resolves a restaurant detail for collection or delivery. Without a given summary, it loads
 * summaries through GetRestaurantsSummaryUseCase and picks one, then passes that summary's id and
 * distance to the collection or delivery detail use case according to isDelivery.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.usecases

import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary

class GetRestaurantDetailUseCase(
    private val getRestaurantsSummaryUseCase: GetRestaurantsSummaryUseCase,
    private val getCollectionRestaurantDetailUseCase: GetCollectionRestaurantDetailUseCase,
    private val getDeliveryRestaurantDetailUseCase: GetDeliveryRestaurantDetailUseCase,
) {
    suspend operator fun invoke(
        restaurantSummary: RestaurantSummary?,
        isDelivery: Boolean,
        latitude: Double,
        longitude: Double,
        deliveryLocationId: Int?
    ): RestaurantKt {
        // With summaries [A, B] where only B has skipToThisRestaurant set, B is chosen; if neither
        // has it, A is; an empty list makes first() throw NoSuchElementException.
        val summary =
            restaurantSummary ?: getRestaurantsSummaryUseCase(
                isDelivery,
                latitude,
                longitude,
                deliveryLocationId
            ).let { restaurants -> restaurants.find {
                it.skipToThisRestaurant
            } ?: restaurants.first() }

        // Collection uses the physical id; delivery uses the virtual id, with a null
        // deliveryLocationId sent as 0.
        return when{
            !isDelivery ->
                getCollectionRestaurantDetailUseCase(
                    physicalRestaurantId = summary.physicalRestaurantId,
                    distance = summary.distance
                )
            else ->
                getDeliveryRestaurantDetailUseCase(
                    virtualRestaurantId = summary.virtualRestaurantId,
                    deliveryLocationId = deliveryLocationId ?: 0,
                    distance = summary.distance)
        }
    }
}
