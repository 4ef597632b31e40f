/*
 * One requirement of a loyalty campaign, holding an integer current value and an integer required
 * value along with a type and a description.
 */
package ie.welvitec.welvitec_android.data.dto.loyalty

import com.google.gson.annotations.SerializedName

/**
 * Nothing here compares the two values or checks their range.
 */
data class LoyaltyRequiredConditionsDto(
    @SerializedName("CurrentValue")
    val currentValue: Int,
    @SerializedName("Description")
    val description: String,
    @SerializedName("RequiredValue")
    val requiredValue: Int,
    @SerializedName("Type")
    val type: String
)
