/*
 * Declares Retrofit endpoints under the Map path for delivery locations: fetching saved locations
 * near a point, adding and updating legacy addresses, updating delivery instructions, and adding
 * or updating form-based locations. Every call wraps its result in ResponseServerModel. Methods
 * returning Single are RxJava calls that only run when subscribed, while suspend methods must be
 * called from a coroutine.
 */
package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.CreateDeliveryLocationFormResponseDTO
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.DeliveryInstructionsDto
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.DeliveryLocationFormDto
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.model.net.DataDeliveryDto
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Because each path starts with a slash, Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries.
 */
interface MapRestServiceRx {

    /**
     * The dotted parameter names are sent literally as query keys, e.g.
     * ?DeviceId=x&Coordinates.Latitude=53.3&Coordinates.Longitude=-6.2.
     */
    @Suppress("unused")
    @GET("/Map/DeliveryLocations")
    fun getDeliveryLocations(
        @Query("DeviceId") deviceId: String,
        @Query("Coordinates.Latitude") latitude: Double,
        @Query("Coordinates.Longitude") longitude: Double,
    ): Single<ResponseServerModel<DataDeliveryDto>>

    @Suppress("unused")
    @POST("/Map/DeliveryLocation")
    suspend fun addLegacyDeliveryLocation(@Body deliveryAddressDto: DeliveryAddressDto): ResponseServerModel<Int>

    /**
     * Sends the same POST as addLegacyDeliveryLocation, but exposes it as a Single for RxJava
     * callers instead of as a suspend call.
     */
    @Suppress("unused")
    @POST("/Map/DeliveryLocation")
    fun addDeliveryLocationSingle(@Body deliveryAddressDto: DeliveryAddressDto): Single<ResponseServerModel<Int>>

    @Suppress("unused")
    @PUT("/map/deliveryinstructions/{DeliveryLocationId}")
    suspend fun updateDeliveryInstructions(
        @Path(value = "DeliveryLocationId") deliveryLocationId: Int,
        @Body deliveryInstructions: DeliveryInstructionsDto
    ): ResponseServerModel<Int>

    /**
     * The wrapped data is typed Void, so callers get no payload from it.
     */
    @Suppress("unused")
    @PUT("/Map/DeliveryLocation/{DeliveryLocationId}")
    suspend fun updateLegacyDeliveryLocation(
        @Path("DeliveryLocationId") deliveryLocationId: Int,
        @Body deliveryAddressDto: DeliveryAddressDto
    ): ResponseServerModel<Void>

    @POST("/Map/DeliveryLocationForm")
    suspend fun addDeliveryLocationForm(
        @Body deliveryAddressDto: DeliveryLocationFormDto
    ): ResponseServerModel<CreateDeliveryLocationFormResponseDTO>

    /**
     * Takes the same form DTO as addDeliveryLocationForm, with the target location id placed in
     * the path.
     */
    @Suppress("unused")
    @PUT("/map/DeliveryLocationForm/{DeliveryLocationId}")
    suspend fun updateDeliveryLocationForm(
        @Path(value = "DeliveryLocationId") deliveryLocationId: Int,
        @Body deliveryAddressDto: DeliveryLocationFormDto
    ): ResponseServerModel<CreateDeliveryLocationFormResponseDTO>
}
