/*
 * Runs a two-step search. searchAddress asks the autocomplete endpoint for suggestions near the
 * given position and posts them; getAddressDetails fetches the chosen suggestion's details and
 * posts them wrapped as a one-result GeoResponse, the same type that GeoCodeByLocationUseCase
 * returns. The language of the last search is reused for the details request, so an empty language
 * is sent if no search ran first. Both requests use the Google key from the app config and report
 * errors to this view model.
 */
package ie.welvitec.welvitec_android.features.manualaddressentry.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.uber.autodispose.autoDispose
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.data.api.GeoRestService
import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.net.place.Place

/** Address search: Google Places suggestions for the typed text, then the picked place's address. */
class SearchDeliveryAddressViewModel(
    private val geoRestService: GeoRestService,
    private val schedulerProvider: SchedulerProvider,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    /**
     * Written by each search and read by getAddressDetails.
     */
    private var language: String = ""

    private val _onOpenDeliveryAddressForm = MutableLiveData<Event<GeoResponse>>()
    val onOpenDeliveryAddressForm: LiveData<Event<GeoResponse>> = _onOpenDeliveryAddressForm

    private val _onSearchAddressSuccess = MutableLiveData<Event<List<Place>>>()
    val onSearchAddressSuccess: LiveData<Event<List<Place>>> = _onSearchAddressSuccess

    fun searchAddress(query: String, location: LatLng, language: String) {
        this.language = language
        // The position is sent as "lat,lng", for example "53.35,-6.26".
        geoRestService.autocomplete(query, "${location.latitude},${location.longitude}", language, apiKey())
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .autoDispose(this)
            .subscribe({ places -> _onSearchAddressSuccess.value = places.places.toEvent() }, this)
    }

    fun getAddressDetails(place: Place) {
        geoRestService.placeDetails(place.id, language, apiKey())
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .autoDispose(this)
            .subscribe({ details ->
                _onOpenDeliveryAddressForm.value = GeoResponse(listOf(details.result), STATUS_OK).toEvent()
            }, this)
    }

    /**
     * A missing key is sent as an empty string.
     */
    private fun apiKey(): String = appSettings.appConfig.googleMapsApiKeyAndroid.orEmpty()

    private companion object {
        const val STATUS_OK = "OK"
    }
}
