/*
 * Three constants, SUCCESS, ERROR and LOADING, for marking an operation's state.
 */
package ie.welvitec.welvitec_android.common

enum class Status {
    SUCCESS,
    ERROR,
    LOADING
}
