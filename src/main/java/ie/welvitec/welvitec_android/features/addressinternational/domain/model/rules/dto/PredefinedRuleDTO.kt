/*
 * Gson maps the JSON Display and Value keys to a display text and its value string.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.model.rules.dto

import com.google.gson.annotations.SerializedName

data class PredefinedRuleDTO(
    @SerializedName("Display")
    val display: String,
    @SerializedName("Value")
    val value: String
)
