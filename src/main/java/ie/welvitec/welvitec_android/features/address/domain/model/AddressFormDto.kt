package ie.welvitec.welvitec_android.features.address.domain.model

/**
 * [formLocale] e.g "IE_en"
 * [formData] array containing list of attributes of the address form
 */
data class AddressFormDto(
    val formLocale: String,
    val formData: List<AddressLineDto>
)
