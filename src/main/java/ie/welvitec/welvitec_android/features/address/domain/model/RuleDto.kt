/*
 * Holds validation settings for one address line: optional length limit, required flag, optional
 * fixed choices.
 */
package ie.welvitec.welvitec_android.features.address.domain.model

data class RuleDto(
    val characterLimit: Int?,
    val isRequired: Boolean,
    val predefined: List<StateDto>?
)
