/*
 * One reward of a loyalty campaign, holding a type, a description, a value and a list of
 * modifiers.
 */
package ie.welvitec.welvitec_android.data.dto.loyalty

import com.google.gson.annotations.SerializedName

/**
 * The value is a String whatever the reward type, so numeric use needs parsing, and modifiers is
 * declared non-null.
 */
data class RewardDto(
    @SerializedName("Type")
    val type: String,
    @SerializedName("Value")
    val value: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("Modifiers")
    val modifiers: List<RewardModifierDto>
)
