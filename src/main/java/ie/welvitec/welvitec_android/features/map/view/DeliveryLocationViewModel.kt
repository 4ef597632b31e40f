/*
 * Looks up the saved locations for this device, keyed by its ANDROID_ID and the given coordinates.
 * The request runs on the io scheduler and its data is posted on the ui scheduler. Errors go to
 * the view model itself, and autoDispose ends the subscription together with the view model. Each
 * call starts a new request.
 */
package ie.welvitec.welvitec_android.features.map.view

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.autoDispose
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.data.api.MapRestServiceRx
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.net.DataDeliveryDto

/** The device's saved (legacy) delivery locations near a position, for MainActivity.updateDeliveryLocations. */
class DeliveryLocationViewModel(
    private val context: Context,
    private val mapRestService: MapRestServiceRx,
    private val schedulerProvider: SchedulerProvider,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    private val _onGetDeliveryLocationSuccess = MutableLiveData<DataDeliveryDto?>()
    val onGetDeliveryLocationSuccess: LiveData<DataDeliveryDto?> = _onGetDeliveryLocationSuccess

    @SuppressLint("HardwareIds")
    fun getDeliveryLocation(latitude: Double, longitude: Double) {
        // ANDROID_ID identifies the device for this lookup, and a null id is sent as an empty
        // string; the lint warning about hardware ids is suppressed on the method.
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        mapRestService.getDeliveryLocations(deviceId, latitude, longitude)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .autoDispose(this)
            .subscribe({ response -> _onGetDeliveryLocationSuccess.value = response.data }, this)
    }
}
