/*
 * Fetches pickup details for one restaurant id from RestaurantsRepository, casts the response data
 * to the pickup DTO and lets CollectionRestaurantDetailMapper build the returned RestaurantKt with
 * the given distance.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.usecases

import ie.welvitec.welvitec_android.data.dto.restaurant.PickupRestaurantDetailsResponseDTO
import ie.welvitec.welvitec_android.data.repository.RestaurantsRepository
import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.CollectionRestaurantDetailMapper
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt

class GetCollectionRestaurantDetailUseCase(
    private val restaurantDetailMapper: CollectionRestaurantDetailMapper,
    private val restaurantsRepository: RestaurantsRepository,
) {
    suspend operator fun invoke(
        physicalRestaurantId: Long,
        distance: Double,
    ): RestaurantKt =
        restaurantDetailMapper.map(
            dto = restaurantsRepository.getCollectionRestaurantDetails(physicalRestaurantId.toInt()).data
                as PickupRestaurantDetailsResponseDTO?,
            distanceFromUser = distance
        )
}
