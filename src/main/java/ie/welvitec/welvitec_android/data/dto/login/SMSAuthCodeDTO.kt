/*
 * Serialized request body carrying a phone number and a device name, plus an optional fallback
 * value.
 */
package ie.welvitec.welvitec_android.data.dto.login

import com.google.gson.annotations.SerializedName

/**
 * Fallback defaults to null, and by default Gson leaves null fields out of the JSON it writes.
 */
data class SMSAuthCodeDTO(
    @SerializedName("PhoneNumber")
    val phoneNumber: String,
    @SerializedName("DeviceName")
    val deviceName: String,
    @SerializedName("Fallback")
    val fallback: String? = null)
