package ie.welvitec.welvitec_android.features.address.domain.model

/**
 * [identifier] e.g 'Line1'
 *
 * [displayIdentifier] value to display on screen e.g "Street Address 1"
 *
 * [placeholderIdentifier] optional - value to show as placeholder in an input field
 */
data class AddressLineDto(
    val identifier: String,
    val displayIdentifier: String,
    val placeholderIdentifier: String?,
    val rules: RuleDto
)
