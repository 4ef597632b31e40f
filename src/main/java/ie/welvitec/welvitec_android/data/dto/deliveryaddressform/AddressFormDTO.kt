/*
 * Describes one address form field that Gson fills from the JSON keys in SerializedName:
 * identifier, label, placeholder, rules and current value.
 */
package ie.welvitec.welvitec_android.data.dto.deliveryaddressform

import com.google.gson.annotations.SerializedName
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.rules.dto.RulesDTO

data class AddressFormDTO(
    @SerializedName("Identifier")
    val identifier: String,
    @SerializedName("Label")
    val label: String,
    @SerializedName("Placeholder")
    val placeholder: String,
    @SerializedName("Rules")
    val rules: RulesDTO,
    @SerializedName("Value")
    val value: String
)
