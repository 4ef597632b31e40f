/*
 * Groups the rule DTOs that Gson reads from one JSON rules object under capitalized keys. Any key
 * missing from the JSON leaves its field null, and Predefined arrives as a list of entries.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.model.rules.dto

import com.google.gson.annotations.SerializedName

data class RulesDTO(
    @SerializedName("MaxLength")
    val maxLength: InputLengthRuleDTO?,
    @SerializedName("MinLength")
    val minLength: InputLengthRuleDTO?,
    @SerializedName("Pattern")
    val pattern: PatternRuleDTO?,
    @SerializedName("Predefined")
    val predefined: List<PredefinedRuleDTO>?,
    @SerializedName("Required")
    val required: RequiredRuleDTO?
)
