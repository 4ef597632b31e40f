/*
 * Models one address form field: its identifier, label, placeholder, rules, an optional entered
 * value and an integer view type.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.model

import ie.welvitec.welvitec_android.features.addressinternational.domain.model.rules.ViewRules

data class AddressFormElement(
    var viewIdentifier: String,
    var viewLabel: String,
    var viewPlaceholder: String,
    var rules: ViewRules,
    var viewValue : String?,
    var viewType: Int
)
