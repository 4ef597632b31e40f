/*
 * Describes a delivery location by coordinates, country code and string-keyed address fields, with
 * flags for auto-selection, custom address and display, and a mutable id defaulting to zero.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.model

data class DeliveryLocationForm(
    val coordinates: Coordinates,
    val autoSelectThisLocation: Boolean,
    val countryCode: String,
    val addressFields: Map<String, String>,
    val deliveryInstructions: String = "",
    val isCustomAddress: Boolean = false,
    val isDisplayed: Boolean = true,
    var deliveryLocationId: Int = 0,
)
