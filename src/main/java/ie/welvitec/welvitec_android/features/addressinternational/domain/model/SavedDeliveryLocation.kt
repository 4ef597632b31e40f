/*
 * Holds one saved delivery location as plain immutable data: address field values keyed by name,
 * coordinates, country code, instructions, identifier, display formats and three flags.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.model

data class SavedDeliveryLocation(
    val addressFields: Map<String, String>,
    val autoSelectLocation: Boolean,
    val coordinates: Coordinates,
    val countryCode: String,
    val deliveryInstructions: String,
    val deliveryLocationId: Int,
    val isCustomAddress: Boolean,
    val isDisplayed: Boolean,
    val singleLineAddressFormat: String,
    val twoLineAddressFormat: List<String>,
)
