/*
 * Suspend Retrofit calls that fetch a delivery address form chosen by wlid, by a geocoding result
 * or by country code, plus the saved delivery locations. Each sends a language query and returns
 * the ResponseServerModel envelope, and a non-2xx answer makes the call throw HttpException.
 */
package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.DeliveryAddressFormDTO
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.SavedDeliveryLocationsDto
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Delivery address forms and saved delivery locations; SavedDeliveryLocationsDto is read by
 * DeliveryLocationDeserialiser, registered on this service's Gson.
 */
interface AddressRestService {

    @GET("/Map/DeliveryLocationForm")
    suspend fun getDeliveryAddressFormByWlid(
        @Query("wlid") wlid: Int,
        @Query("language") language: String
    ): ResponseServerModel<DeliveryAddressFormDTO>

    /**
     * Sends a GeoResponse, the same type GeoRestService.geocode returns, as the JSON body.
     */
    @POST("/Map/DeliveryLocationForm/GoogleAddress")
    suspend fun getDeliveryAddressFormByAddress(
        @Body googleAddressObject: GeoResponse,
        @Query("language") language: String
    ): ResponseServerModel<DeliveryAddressFormDTO>

    /**
     * countryCode is placed in the path, so Retrofit URL-encodes it as a single path segment.
     */
    @GET("/Map/DeliveryLocationForm/Country/{countryCode}")
    suspend fun getDeliveryAddressFormByCountry(
        @Path("countryCode") countryCode: String,
        @Query("language") language: String
    ): ResponseServerModel<DeliveryAddressFormDTO>

    @GET("/Map/SavedDeliveryLocations")
    suspend fun getSavedDeliveryLocations(@Query("language") language: String): ResponseServerModel<SavedDeliveryLocationsDto>
}
