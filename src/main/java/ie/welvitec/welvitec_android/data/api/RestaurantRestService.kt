/*
 * Retrofit suspend calls for finding delivery or pickup restaurants near a latitude and longitude,
 * fetching their details and loading a menu. Every fixed path starts with '/', so Retrofit
 * resolves it from the host root of the base URL, while getMenu's @Url replaces the base URL
 * entirely, which is how an absolute menu address is reached.
 */
package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.data.dto.menu.MenuDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.DeliveryRestaurantDetailsDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.DeliveryRestaurantDetailsRequestDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.DeliveryRestaurantSummaryDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.PickupRestaurantDetailsRequestDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.PickupRestaurantDetailsResponseDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.PickupRestaurantSummaryDTO
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface RestaurantRestService {

    /**
     * Answers a MutableList, so callers may sort or filter it in place.
     */
    @GET("/Restaurant/DeliveryRestaurants")
    suspend fun getDeliveryRestaurants(
        @Query("DeliveryLocationId") deliveryLocationId: Int,
        @Query("Latitude") latitude: Double,
        @Query("Longitude") longitude: Double
    ): ResponseServerModel<MutableList<DeliveryRestaurantSummaryDTO>>

    @GET("/Restaurant/PickupRestaurants")
    suspend fun getPickupRestaurants(
        @Query("Latitude") latitude: Double,
        @Query("Longitude") longitude: Double
    ): ResponseServerModel<MutableList<PickupRestaurantSummaryDTO>>

    /**
     * The request DTO travels as JSON body while DeliveryLocationId, the same query name used by
     * getDeliveryRestaurants, stays in the query string.
     */
    @POST("/Restaurant/DeliveryRestaurantDetails")
    suspend fun getDeliveryRestaurantDetails(
        @Body request: DeliveryRestaurantDetailsRequestDTO,
        @Query("DeliveryLocationId") deliveryLocationId: Int
    ): ResponseServerModel<List<DeliveryRestaurantDetailsDTO>>

    @POST("/Restaurant/PickupRestaurantDetails")
    suspend fun getPickupRestaurantDetails(
        @Body request: PickupRestaurantDetailsRequestDTO
    ): ResponseServerModel<List<PickupRestaurantDetailsResponseDTO>>

    /** The whole menu from the absolute MenuUrl of the restaurant's answers (a plain MenuDTO, no envelope). */
    @GET
    suspend fun getMenu(@Url menuUrl: String): MenuDTO
}
