/*
 * Carries one flag that Gson reads from the "Enabled" key.
 */
package ie.welvitec.welvitec_android.data.dto.account

import com.google.gson.annotations.SerializedName

data class SMSPromotionDTO(
    @SerializedName("Enabled")
    val isEnabled: Boolean
)
