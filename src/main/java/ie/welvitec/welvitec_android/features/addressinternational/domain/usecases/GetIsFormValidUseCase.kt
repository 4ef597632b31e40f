/*
 * Validates one trimmed field value against its element's rules in a fixed order and reports only
 * the first rule that is broken.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormElement

/** Checks a form field against its rules; the second value is the broken rule's message (null when valid). */
class GetIsFormValidUseCase {
    operator fun invoke(element: AddressFormElement?, value: String): Pair<Boolean, String?> {
        // No element, or an element without rules, counts as valid.
        val rules = element?.rules ?: return Pair(true, null)
        val text = value.trim()
        val error = when {
            rules.requiredRule?.isRequired == true && text.isEmpty() -> rules.requiredRule?.errorMessage
            // An empty value that is not required skips the length and pattern checks.
            text.isEmpty() -> null
            rules.minLengthRule?.let { text.length < it.inputLength } == true -> rules.minLengthRule?.errorMessage
            rules.maxLengthRule?.let { text.length > it.inputLength } == true -> rules.maxLengthRule?.errorMessage
            // The pattern must match the whole trimmed text. For example, [0-9]{4} accepts " 1234
            // " but rejects "12345".
            rules.patternRule?.let { !Regex(it.pattern).matches(text) } == true -> rules.patternRule?.errorMessage
            else -> null
        }
        return Pair(error == null, error)
    }
}
