/*
 * Pairs a pattern string with an error message as immutable value data.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.model.rules

data class PatternRule(
    val errorMessage: String,
    val pattern: String,
)
