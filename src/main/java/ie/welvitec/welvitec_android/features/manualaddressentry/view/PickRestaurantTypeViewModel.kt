/*
 * Loads saved delivery locations in the view model's coroutine scope, picks one as the current
 * address, and publishes the whole list paired with that pick. An empty result publishes an empty
 * list with a null pick and leaves the settings untouched. Observers read
 * onSavedDeliveryLocationReceived, and only retrieveSavedDeliveryLocations writes to it.
 */
package ie.welvitec.welvitec_android.features.manualaddressentry.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocation
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetSavedDeliveryLocationsUseCase
import ie.welvitec.welvitec_android.model.AppSettings
import kotlinx.coroutines.launch

class PickRestaurantTypeViewModel(
    private val getSavedDeliveryLocationsUseCase: GetSavedDeliveryLocationsUseCase,
    appSettings: AppSettings,
) : BaseViewModel(appSettings) {
    private val _savedDeliveryLocationAndTargetLocation: MutableLiveData<Pair<List<SavedDeliveryLocation>, SavedDeliveryLocation?>> =
        MutableLiveData()
    val onSavedDeliveryLocationReceived: LiveData<Pair<List<SavedDeliveryLocation>, SavedDeliveryLocation?>> =
        _savedDeliveryLocationAndTargetLocation

    /**
     * With ids [3, 7, 9], a target of 7 picks 7, while 5 or null picks 9.
     */
    fun retrieveSavedDeliveryLocations(targetDeliveryLocation: Int?) {
        // viewModelScope runs on the main dispatcher, which the LiveData value assignments below
        // require, and cancels the work when the model is cleared.
        viewModelScope.launch {
            getSavedDeliveryLocationsUseCase().savedDeliveryLocations.let {
                if (it.isEmpty()) {
                    _savedDeliveryLocationAndTargetLocation.value =
                        Pair(emptyList(), null)
                } else {
                    // Falls back to the last saved location when no target is given or it isn't found
                    val location: SavedDeliveryLocation =
                        targetDeliveryLocation?.let { targetId ->
                            it.find { location ->
                                location.deliveryLocationId == targetId
                            } ?: it.last()
                        } ?: it.last()

                    // The settings are updated before publishing, so observers already see the new
                    // current address.
                    appSettings.setCurrentAddress(location)

                    _savedDeliveryLocationAndTargetLocation.value =
                        Pair(it, location)
                }
            }
        }
    }
}
