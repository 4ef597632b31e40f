/*
 * Loads one delivery restaurant's details: the repository is queried with the restaurant id and
 * delivery location, its data is cast to DeliveryRestaurantDetailsDTO, and
 * DeliveryRestaurantDetailMapper turns that and the distance into the returned RestaurantKt.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.usecases

import ie.welvitec.welvitec_android.data.dto.restaurant.DeliveryRestaurantDetailsDTO
import ie.welvitec.welvitec_android.data.repository.RestaurantsRepository
import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.DeliveryRestaurantDetailMapper
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt

class GetDeliveryRestaurantDetailUseCase(
    private val restaurantDetailMapper: DeliveryRestaurantDetailMapper,
    private val restaurantsRepository: RestaurantsRepository
) {
    suspend operator fun invoke(
        virtualRestaurantId: Long,
        deliveryLocationId: Int,
        distance: Double,
    ): RestaurantKt =
        restaurantDetailMapper.map(
            restaurantsRepository
                .getDeliveryRestaurantDetails(
                    virtualRestaurantId.toInt(),
                    deliveryLocationId
                ).data
                as DeliveryRestaurantDetailsDTO,
            distance
        )

}
