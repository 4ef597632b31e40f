/*
 * Holds the account profile received as JSON, where each SerializedName key binds a PascalCase
 * field to a Kotlin property, including nested share-message, consent and alcohol age-confirmation
 * objects.
 */
package ie.welvitec.welvitec_android.data.dto.account

import com.google.gson.annotations.SerializedName

/**
 * Name, email and the SMS-promotion flag are var, so they can be changed in place after parsing;
 * name, email and the age-confirmation object are the only nullable fields.
 */
data class AccountDetailDTO (
    @SerializedName("UserId") val userId: Int,
    @SerializedName("PhoneNumber") val phoneNumber: String,
    @SerializedName("CustomerName") var customerName: String?,
    @SerializedName("EmailAddress") var emailAddress: String?,
    @SerializedName("PushNotificationsPromotionsEnabled") val isPushPromotionsEnabled: Boolean,
    @SerializedName("SmsPromotionsEnabled") var isSmsPromotionsEnabled: Boolean,
    @SerializedName("DefaultTipPercentage") val defaultTipPercentage: Int,
    @SerializedName("ShareMessages") val shareMessages: ShareMessagesDTO,
    @SerializedName("ConsentRequest") val consentRequest: ConsentRequestDTO,
    @SerializedName("MustShowWelvitecDataSharingMessage") val showWelvitecDataSharingMessage: Boolean,
    @SerializedName("Language") val language: String,
    @SerializedName("EmailRequestMode") val emailRequestMode: Int,
    @SerializedName("RequireAgeConfirmationForAlcoholOrdersData") val requireAgeConfirmationForAlcoholDTO: RequireAgeConfirmationForAlcoholOrdersDTO?
)
