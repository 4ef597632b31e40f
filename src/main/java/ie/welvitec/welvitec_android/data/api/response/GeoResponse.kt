/*
 * Wraps a geocoding result list and its status string, and reports whether the status equals
 * exactly OK.
 */
package ie.welvitec.welvitec_android.data.api.response

import com.google.gson.annotations.SerializedName

import ie.welvitec.welvitec_android.model.net.geo.GeoAddress

import java.io.Serializable

data class GeoResponse(
    @SerializedName("results")
    var results: List<GeoAddress>,

    @SerializedName("status")
    var status: String
) : Serializable {
    val isOk: Boolean
        get() = Companion.STATUS_OK == status

    /**
     * Any status other than exactly "OK", including one in a different case, counts as failed.
     */
    val isFailed: Boolean
        get() = STATUS_OK != status

    companion object {
        private const val STATUS_OK = "OK"
    }
}
