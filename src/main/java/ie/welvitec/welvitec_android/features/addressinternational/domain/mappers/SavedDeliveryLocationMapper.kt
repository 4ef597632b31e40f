/*
 * Converts the server's saved-locations response into the domain SavedDeliveryLocations. Both skip
 * flags are carried over unchanged, and each listed location is mapped one to one.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.mappers

import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.SavedDeliveryLocationsDto
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.Coordinates
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocation
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocations

class SavedDeliveryLocationMapper {
    fun map(dto: SavedDeliveryLocationsDto): SavedDeliveryLocations = SavedDeliveryLocations(
        shouldSkipToDeliveryRestaurants = dto.shouldSkipToDeliveryRestaurants,
        shouldSkipToPickupRestaurants = dto.shouldSkipToPickupRestaurants,
        savedDeliveryLocations = dto.savedSavedDeliveryLocations.map {
            // Each entry keeps its position and all of its fields, with the coordinates rebuilt as
            // domain Coordinates and autoSelectThisLocation renamed to autoSelectLocation; an
            // empty list gives an empty savedDeliveryLocations.
            SavedDeliveryLocation(
                addressFields = it.addressFields,
                autoSelectLocation = it.autoSelectThisLocation,
                coordinates = Coordinates(it.coordinates.latitude, it.coordinates.longitude),
                countryCode = it.countryCode,
                deliveryInstructions = it.deliveryInstructions,
                deliveryLocationId = it.deliveryLocationId,
                isCustomAddress = it.isCustomAddress,
                isDisplayed = it.isDisplayed,
                singleLineAddressFormat = it.singleLineAddressFormat,
                twoLineAddressFormat = it.twoLineAddressFormat
            )
        }
    )
}
