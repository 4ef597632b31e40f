/*
 * Wraps the restaurant REST service in suspend calls for delivery and collection restaurants. The
 * summary calls pass their ids and coordinates straight through. The detail calls send a list
 * holding one id, widened to Long. They reduce the list answer to its first entry with first,
 * which keeps the response's status, messages and code.
 */
package ie.welvitec.welvitec_android.data.repository

import ie.welvitec.welvitec_android.data.api.RestaurantRestService
import ie.welvitec.welvitec_android.data.dto.restaurant.DeliveryRestaurantDetailsDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.DeliveryRestaurantDetailsRequestDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.DeliveryRestaurantSummaryDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.PickupRestaurantDetailsRequestDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.PickupRestaurantDetailsResponseDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.PickupRestaurantSummaryDTO
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

class RestaurantsRepository(private val restaurantRestService: RestaurantRestService) {

    /**
     * Delivery summaries need the delivery location id together with its coordinates; all three
     * are forwarded unchanged.
     */
    suspend fun getDeliveryRestaurantsSummaries(
        deliveryLocationId: Int,
        deliveryLat: Double,
        deliveryLong: Double
    ): ResponseServerModel<MutableList<DeliveryRestaurantSummaryDTO>> =
        restaurantRestService.getDeliveryRestaurants(deliveryLocationId, deliveryLat, deliveryLong)

    suspend fun getCollectionRestaurantsSummaries(
        latitude: Double,
        longitude: Double
    ): ResponseServerModel<MutableList<PickupRestaurantSummaryDTO>> =
        restaurantRestService.getPickupRestaurants(latitude, longitude)

    /**
     * The details call takes a list of ids; this asks for one restaurant and answers with its entry
     */
    suspend fun getDeliveryRestaurantDetails(
        virtualRestaurantId: Int,
        deliveryLocationId: Int
    ): ResponseServerModel<DeliveryRestaurantDetailsDTO> = first(
        restaurantRestService.getDeliveryRestaurantDetails(
            DeliveryRestaurantDetailsRequestDTO(listOf(virtualRestaurantId.toLong())),
            deliveryLocationId
        )
    )

    /**
     * Same single-id wrapping as the delivery details, but without a delivery location.
     */
    suspend fun getCollectionRestaurantDetails(physicalRestaurantId: Int): ResponseServerModel<PickupRestaurantDetailsResponseDTO> =
        first(
            restaurantRestService.getPickupRestaurantDetails(
                PickupRestaurantDetailsRequestDTO(listOf(physicalRestaurantId.toLong()))
            )
        )

    /**
     * Copies every status field and keeps data only when the call succeeded and has data. For
     * example, a successful answer with [A, B] gives A. An empty list or a failed call gives null
     * data, while the user and developer messages are kept.
     */
    private fun <T> first(response: ResponseServerModel<List<T>>): ResponseServerModel<T> =
        ResponseServerModel(
            response.isSuccess,
            response.userMessage,
            response.developerMessage,
            response.stackTrace,
            response.reloadRestaurant,
            response.code,
            if (response.isSuccess && response.hasData) response.data.firstOrNull() else null
        )
}
