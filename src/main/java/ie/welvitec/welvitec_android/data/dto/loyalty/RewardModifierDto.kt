/*
 * A typed boolean flag attached to a reward, which Gson reads from JSON.
 */
package ie.welvitec.welvitec_android.data.dto.loyalty

import com.google.gson.annotations.SerializedName

data class RewardModifierDto(
    @SerializedName("Type")
    val type: String,
    @SerializedName("Value")
    val value: Boolean
)
