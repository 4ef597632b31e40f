/*
 * Bundles address form fields with a country code and delivery instructions, which default to
 * empty.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.model

data class DeliveryAddressForm(
    val addressFormElements: List<AddressFormElement>,
    val deliveryInstructions: String = "",
    val countryCode: String
)
