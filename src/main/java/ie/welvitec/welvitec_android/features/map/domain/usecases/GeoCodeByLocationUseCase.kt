/*
 * Passes the "lat,lng" string and the result type straight to the geocode endpoint, sending an
 * empty string when the Google key is missing; the returned Single is left for the caller to
 * schedule and subscribe.
 */
package ie.welvitec.welvitec_android.features.map.domain.usecases

import ie.welvitec.welvitec_android.data.api.GeoRestService
import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.model.AppSettings
import io.reactivex.Single

/** Reverse geocoding of "lat,lng" with the white label's Google key. */
class GeoCodeByLocationUseCase(private val geoRestService: GeoRestService, private val appSettings: AppSettings) {
    operator fun invoke(latLng: String, resultType: String): Single<GeoResponse> =
        geoRestService.geocode(latLng, resultType, appSettings.appConfig.googleMapsApiKeyAndroid.orEmpty())
}
