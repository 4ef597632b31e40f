/*
 * Works out which saved delivery location to show and returns its single-line address text and id.
 * The id comes from the caller or, if absent, from the current address in app settings, and is
 * looked up in the list from GetSavedDeliveryLocationsUseCase.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.model.AppSettings

class GetDeliveryAddressParametersUseCase(
    private val appSettings: AppSettings,
    private val getSavedDeliveryLocationsUseCase: GetSavedDeliveryLocationsUseCase
)  {
    suspend operator fun invoke(targetId: Int?): Pair<String, Int> {
        val deliveryLocationId = targetId ?: appSettings.getCurrentAddress()?.deliveryLocationId
        val locations = getSavedDeliveryLocationsUseCase().savedDeliveryLocations
        // Falls back to the most recently saved location when no match is found
        val selectedLocation = locations.find { it.deliveryLocationId == deliveryLocationId }
            ?: locations.lastOrNull()
        return if (selectedLocation != null) {
            Pair(selectedLocation.singleLineAddressFormat, selectedLocation.deliveryLocationId)
        } else {
            // With no saved locations at all, callers get empty text and id 0 instead of null.
            Pair("", 0)
        }
    }
}
