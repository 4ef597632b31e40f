/*
 * Holds the captcha site key that Gson reads from the JSON SiteKey member.
 */
package ie.welvitec.welvitec_android.data.api.response

import com.google.gson.annotations.SerializedName

data class CaptchaSiteKeyResponse(
    @SerializedName("SiteKey")
    val siteKey: String
)
