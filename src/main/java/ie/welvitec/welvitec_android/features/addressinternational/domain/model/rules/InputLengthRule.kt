/*
 * Pairs an input length with an error message as immutable value data.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.model.rules

data class InputLengthRule(
    val errorMessage: String,
    val inputLength: Int,
)
