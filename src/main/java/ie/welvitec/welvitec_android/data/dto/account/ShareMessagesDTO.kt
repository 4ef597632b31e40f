/*
 * Holds preset share texts: one message for each channel, a generic message and an email subject,
 * each filled by Gson from its annotated key.
 */
package ie.welvitec.welvitec_android.data.dto.account

import com.google.gson.annotations.SerializedName

/**
 * The fields are non-null in Kotlin, but Gson can still leave one null when its key is missing
 * from the JSON.
 */
data class ShareMessagesDTO(
    @SerializedName("EmailMessage")
    val emailMessage: String,
    @SerializedName("EmailSubject")
    val emailSubject: String,
    @SerializedName("FacebookMessage")
    val facebookMessage: String,
    @SerializedName("GenericMessage")
    val genericMessage: String,
    @SerializedName("SmsMessage")
    val smsMessage: String,
    @SerializedName("TwitterMessage")
    val twitterMessage: String,
    @SerializedName("WhatsappMessage")
    val whatsappMessage: String
)
