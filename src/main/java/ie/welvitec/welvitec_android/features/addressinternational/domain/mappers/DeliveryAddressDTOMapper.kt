/*
 * Turns a saved delivery location into a DeliveryAddressDto. It copies the id, coordinates, flags
 * and one-line address, and pulls building, street, town, state and post code out of the
 * location's keyed address-field map.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.mappers

import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocation

/** A saved (form-based) delivery location as the legacy DeliveryAddressDto the ordering screens carry. */
class DeliveryAddressDTOMapper {
    fun map(location: SavedDeliveryLocation): DeliveryAddressDto {
        val fields = location.addressFields
        // Missing building, street, town or state values become empty strings, while a missing
        // post code stays null. For example, a location with no PostCode entry gives postCode =
        // null.
        return DeliveryAddressDto(
            coordinates = CoordinatesDto(location.coordinates.latitude, location.coordinates.longitude),
            deliveryLocationId = location.deliveryLocationId,
            addressString = location.singleLineAddressFormat,
            building = fields[BUILDING] ?: "",
            street = fields[STREET] ?: "",
            town = fields[TOWN] ?: "",
            state = fields[STATE] ?: "",
            postCode = fields[POST_CODE],
            deliveryInstructions = location.deliveryInstructions,
            autoSelectThisLocation = location.autoSelectLocation,
            isCustomAddress = location.isCustomAddress
        )
    }

    /**
     * Lookups match these keys exactly, including case; a key that differs gives an empty field,
     * or null for the post code.
     */
    private companion object {
        const val BUILDING = "Building"
        const val STREET = "Street"
        const val TOWN = "Town"
        const val STATE = "State"
        const val POST_CODE = "PostCode"
    }
}
