/*
 * View model for a delivery location the user enters by hand. When the user taps next, it records
 * delivery-order analytics, reverse-geocodes the coordinates and publishes the result. The lookup
 * subscribes on the IO scheduler and is observed on the UI scheduler. AutoDispose scopes the
 * subscription to this view model. Each response is wrapped in a one-shot Event, and errors are
 * passed to the view model itself as the error consumer.
 */
package ie.welvitec.welvitec_android.features.manualaddressentry.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.uber.autodispose.AutoDispose

import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.features.map.domain.analytics.OrderMethodSelectedEventTrackingEvent
import ie.welvitec.welvitec_android.features.map.domain.analytics.OrderStartedTrackingEvent
import ie.welvitec.welvitec_android.features.map.domain.usecases.GeoCodeByLocationUseCase
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings

class DeliveryAddressManuallyViewModel(
    private val geoCodeByLocationUseCase: GeoCodeByLocationUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val orderMethodSelectedEventTrackingEvent: OrderMethodSelectedEventTrackingEvent,
    private val orderStartedTrackingEvent: OrderStartedTrackingEvent,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    private var _geoResponse: MutableLiveData<Event<GeoResponse?>> = MutableLiveData()
    val onAddressReceived: LiveData<Event<GeoResponse?>> = _geoResponse

    fun onNextTapped(latitude: Double, longitude: Double) {
        orderMethodSelectedEventTrackingEvent("delivery")
        orderStartedTrackingEvent(true)
        getAddressFromCoordinate(latitude, longitude)
    }

    private fun getAddressFromCoordinate(latitude: Double, longitude: Double) {
        // For example, 53.34 and -6.26 become "53.34,-6.26"; %s formats each Double with toString,
        // so the decimal separator does not depend on the locale.
        val latLng = String.format("%s,%s", latitude, longitude)
        geoCodeByLocationUseCase(latLng, "street_address")
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ geoResponse ->
                _geoResponse.value = geoResponse.toEvent()
            }, this
            )
    }
}
