package ie.welvitec.welvitec_android.model.net

import com.google.gson.annotations.SerializedName
import ie.welvitec.welvitec_android.util.extensions.isSuccessfulResponse

/**
 * Server model for a generic server response.
 */
data class ResponseServerModel<T>(
    @SerializedName("Success") private val _success: Boolean,
    @SerializedName("UserMessage") private val _userMessage: String? = null,
    @SerializedName("DeveloperMessage") private val _developerMessage: String? = null,
    @SerializedName("StackTrace") private val _stackTrace: String? = null,
    @SerializedName("ReloadRestaurant") private val _reloadRestaurant: Boolean? = null,
    @SerializedName("Code") val code: Int = 0,
    @SerializedName("Data") private val _data: T? = null
) {
    /**
     * Was the response successful?
     */
    val isSuccess: Boolean
        get() = _success

    /**
     * Any user message, e.g. error message.
     */
    val userMessage: String
        get() = _userMessage ?: ""

    /**
     * Any developer message, e.g. error message.
     */
    val developerMessage: String
        get() = _developerMessage ?: ""

    /**
     * Any stack trace, e.g. failure reason.
     */
    val stackTrace: String
        get() = _stackTrace ?: ""

    /**
     * A missing ReloadRestaurant is treated as false.
     */
    val reloadRestaurant: Boolean
        get() = _reloadRestaurant ?: false

    /**
     * The server data construct returned upon some successful server responses.
     */
    val data: T
        get() {
            // Throws with developerMessage, which is an empty string when the server sent none.
            if (!isSuccessfulResponse()) {
                throw Exception(developerMessage)
            }
            // Throws NullPointerException on a successful response without Data, so check hasData
            // first.
            return _data!!
        }
    val hasData: Boolean
        get() = this._data != null
}
