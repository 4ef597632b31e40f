/*
 * Holds the optional validation rules for one input view; a null field means that rule is absent.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.model.rules

data class ViewRules(
    var maxLengthRule: InputLengthRule?,
    var minLengthRule: InputLengthRule?,
    var patternRule: PatternRule?,
    var predefinedRule: List<PredefinedRule>?,
    var requiredRule: RequiredRule?
)
