/*
 * Gson model of tip settings; every field is nullable, so a key absent from the response reads as
 * null.
 */
package ie.welvitec.welvitec_android.data.dto.restaurant

import com.google.gson.annotations.SerializedName

data class TipsConfigDTO(
    @SerializedName("TipsEnabled") val tipsEnabled: Boolean?,
    @SerializedName("AllowCustomTip") val allowCustomTip: Boolean?,
    @SerializedName("Items") val items: List<TipItemDTO>?
)
