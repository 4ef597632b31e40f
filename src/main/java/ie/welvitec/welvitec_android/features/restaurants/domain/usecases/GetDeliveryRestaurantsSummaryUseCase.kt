/*
 * Fetches delivery restaurant summaries for a delivery location and coordinate from
 * RestaurantsRepository and turns the response data into RestaurantSummary items with
 * DeliveryRestaurantSummaryMapper.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.usecases

import ie.welvitec.welvitec_android.data.repository.RestaurantsRepository
import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.DeliveryRestaurantSummaryMapper
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary

class GetDeliveryRestaurantsSummaryUseCase(
    val restaurantsRepository: RestaurantsRepository,
    private val deliveryRestaurantSummaryMapper: DeliveryRestaurantSummaryMapper
) {

    suspend operator fun invoke(
        deliveryLocationId: Int,
        latitude: Double,
        longitude: Double
    ): List<RestaurantSummary> {
        // Named arguments bind latitude and longitude to the repository's deliveryLat and
        // deliveryLong parameters.
        val response = restaurantsRepository.getDeliveryRestaurantsSummaries(
            deliveryLocationId = deliveryLocationId,
            deliveryLat = latitude,
            deliveryLong = longitude
        )
        // The mapper's list is returned without any filtering or sorting here.
        return deliveryRestaurantSummaryMapper.map(
            response.data
        )
    }
}
