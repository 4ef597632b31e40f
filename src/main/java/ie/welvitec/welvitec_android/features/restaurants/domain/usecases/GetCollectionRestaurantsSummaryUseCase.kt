/*
 * Fetches collection restaurant summaries near a coordinate from RestaurantsRepository and turns
 * the response data into RestaurantSummary items through CollectionRestaurantSummaryMapper,
 * returning the mapper's list as is.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.usecases

import ie.welvitec.welvitec_android.data.repository.RestaurantsRepository
import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.CollectionRestaurantSummaryMapper
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary

class GetCollectionRestaurantsSummaryUseCase(
    val restaurantsRepository: RestaurantsRepository,
    private val collectionRestaurantSummaryMapper: CollectionRestaurantSummaryMapper
) {

    suspend operator fun invoke(
        latitude: Double,
        longitude: Double
    ): List<RestaurantSummary> {
        val response =
            restaurantsRepository
                .getCollectionRestaurantsSummaries(
                    latitude,
                    longitude
                )

        // Only the data property of the response is passed on to the mapper.
        return collectionRestaurantSummaryMapper.map(
                response.data
        )
    }
}
