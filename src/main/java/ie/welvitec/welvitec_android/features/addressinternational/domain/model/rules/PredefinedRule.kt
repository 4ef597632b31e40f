/*
 * Pairs a value with its display text; data-class equality compares both.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.model.rules

data class PredefinedRule(
    val value: String,
    val display: String,
)
