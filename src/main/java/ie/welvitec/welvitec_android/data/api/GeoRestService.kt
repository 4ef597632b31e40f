/*
 * Declares RxJava Single calls to the geocoding, place autocomplete and place details endpoints,
 * each passing the API key as the key query parameter.
 */
package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.model.net.place.PlaceDetails
import ie.welvitec.welvitec_android.model.net.place.Places

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Google geocoding and places web services (base URL Constants.GEO_CODING_BASE_URL); raw answers, no envelope.
 */
interface GeoRestService {

    /**
     * latLng is one string, latitude then longitude joined by a comma, e.g. "1.5,2.5".
     */
    @GET("/maps/api/geocode/json")
    fun geocode(
        @Query("latlng") latLng: String,
        @Query("result_type") resultType: String,
        @Query("key") key: String
    ): Single<GeoResponse>

    /**
     * location takes the same latitude,longitude string form as geocode's latLng.
     */
    @GET("/maps/api/place/autocomplete/json")
    fun autocomplete(
        @Query("input") input: String,
        @Query("location") location: String,
        @Query("language") language: String,
        @Query("key") key: String
    ): Single<Places>

    /**
     * placeId is the place_id of an autocomplete prediction.
     */
    @GET("/maps/api/place/details/json")
    fun placeDetails(
        @Query("place_id") placeId: String,
        @Query("language") language: String,
        @Query("key") key: String
    ): Single<PlaceDetails>
}
