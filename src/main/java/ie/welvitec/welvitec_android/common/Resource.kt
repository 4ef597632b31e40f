/*
 * Wraps a value with a Status and an optional message; the factories build SUCCESS and LOADING
 * with no message and ERROR with the given one, each typed with nullable data.
 */
package ie.welvitec.welvitec_android.common

import ie.welvitec.welvitec_android.common.Status.ERROR
import ie.welvitec.welvitec_android.common.Status.LOADING
import ie.welvitec.welvitec_android.common.Status.SUCCESS

data class Resource<out T>(
        val status: Status,
        val data: T, val message: String?
) {
    companion object {

        fun <T> success(data: T?): Resource<T?> {
            return Resource(SUCCESS, data, null)
        }

        fun <T> error(msg: String, data: T?): Resource<T?> {
            return Resource(ERROR, data, msg)
        }

        fun <T> loading(data: T?): Resource<T?> {
            return Resource(LOADING, data, null)
        }
    }

}
