/*
 * Holds an FCM token mapped to the JSON key "id"; wlid and deviceId keep their property names.
 */
package ie.welvitec.welvitec_android.data.dto.app

import com.google.gson.annotations.SerializedName

data class UpdateFCMTokenDTO(
    val wlid: Int,

    @SerializedName("id")
    val currentFCMToken: String,

    val deviceId: String
)
