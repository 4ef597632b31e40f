/*
 * Carries the card number, security code and expiry month and year as a payload for adding a
 * payment card.
 */
package ie.welvitec.welvitec_android.data.dto.account

import com.google.gson.annotations.SerializedName

/**
 * The consent flag has no SerializedName, so Gson reads and writes it under its own property name.
 */
data class AddNewPaymentCardDTO(
    @SerializedName("CardNumber")
    val cardNumber: String,
    @SerializedName("Cvv")
    val ccv:String,
    @SerializedName("ExpMonth")
    val expMonth: Int,
    @SerializedName("ExpYear")
    val expYear: Int,
    val hasConsentToSaveCard: Boolean
)
