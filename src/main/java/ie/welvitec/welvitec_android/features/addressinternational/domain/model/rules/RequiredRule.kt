/*
 * Pairs a required flag with an error message; equality compares both fields.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.model.rules

data class RequiredRule(
    val errorMessage: String,
    val isRequired: Boolean,
)
