/*
 * Request body for a phone-number login, pairing a phone number and SMS code with a delivery
 * location id.
 */
package ie.welvitec.welvitec_android.data.dto.login

import com.google.gson.annotations.SerializedName

/**
 * apnToken has no SerializedName annotation, so Gson keys it by its own name; it is mutable and
 * defaults to an empty string.
 */
data class PhoneNumberLoginDTO(
    @SerializedName("PhoneNumber")
    val phoneNumber: String,
    @SerializedName("SmsCode")
    val smsCode: String,
    @SerializedName("selectedDeviceDeliveryLocationId")
    val deviceDeliveryLocationId: Int,
    var apnToken: String? = "")
