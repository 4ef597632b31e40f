/*
 * Describes a consent prompt: a flag for whether to ask, the message and button labels, and
 * small-print text with its URL.
 */
package ie.welvitec.welvitec_android.data.dto.account

import com.google.gson.annotations.SerializedName

data class ConsentRequestDTO(
    @SerializedName("RequestConsent") val requestConsent: Boolean,
    @SerializedName("MessageText") val messageText: String,
    @SerializedName("ConfirmButtonText") val confirmButtonText: String,
    @SerializedName("DenyButtonText") val denyButtonText: String,
    @SerializedName("SmallPrintText") val smallPrintText: String,
    @SerializedName("SmallPrintUrl") val smallPrintUrl: String,
)
