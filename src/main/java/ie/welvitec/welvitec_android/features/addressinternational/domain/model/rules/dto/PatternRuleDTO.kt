/*
 * Gson maps the JSON Message and Value keys to a pattern string and its message.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.model.rules.dto

import com.google.gson.annotations.SerializedName

data class PatternRuleDTO(
    @SerializedName("Message")
    val message: String,
    @SerializedName("Value")
    val value: String
)
