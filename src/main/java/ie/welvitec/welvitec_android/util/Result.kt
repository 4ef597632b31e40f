/*
 * Holds either a value or the Throwable behind a failure. Because Failure extends Result<Nothing>,
 * it fits any Result<T>.
 */
package ie.welvitec.welvitec_android.util

sealed class Result<out T> {
    data class Success<T>(val value: T) : Result<T>()
    data class Failure(val exception: Throwable) : Result<Nothing>()
}
