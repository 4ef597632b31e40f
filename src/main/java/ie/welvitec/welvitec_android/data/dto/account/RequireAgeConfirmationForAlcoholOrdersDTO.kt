/*
 * Holds the server's settings for an age prompt before alcohol orders; Gson fills each field from
 * the key named in its annotation.
 */
package ie.welvitec.welvitec_android.data.dto.account

import com.google.gson.annotations.SerializedName

data class RequireAgeConfirmationForAlcoholOrdersDTO(
    @SerializedName("DisplayConfirmationPrompt")
    val displayConfirmationPrompt: Boolean,
    @SerializedName("MessageText")
    val message: String,
    @SerializedName("ConfirmationButtonText")
    val okButtonText: String,
    @SerializedName("DenyButtonText")
    val denyButtonText: String
)
