/*
 * Holds minimum and recommended version strings and their messages, parsed by Gson from the named
 * JSON keys; each may be null.
 */
package ie.welvitec.welvitec_android.model.net

import com.google.gson.annotations.SerializedName

data class ForceUpdate(
    @SerializedName("MinimumVersion")
    val minimumVersion: String?,
    @SerializedName("MinimumVersionMessage")
    val minimumVersionMessage: String?,
    @SerializedName("RecommendedVersion")
    val recommendedVersion: String?,
    @SerializedName("RecommendedVersionMessage")
    val recommendedVersionMessage: String?
)
