package ie.welvitec.welvitec_android.data.dto.app

import com.google.gson.annotations.SerializedName

/** A message written on the contact-us form, for the white label's support. */
data class ContactMessageDTO(
    @SerializedName("Email") val email: String,
    @SerializedName("Message") val message: String
)
