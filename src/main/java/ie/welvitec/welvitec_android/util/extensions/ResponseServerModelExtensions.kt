/*
 * Reads a server response's isSuccess flag for a response of any type argument.
 */
package ie.welvitec.welvitec_android.util.extensions

import ie.welvitec.welvitec_android.model.net.ResponseServerModel

fun ResponseServerModel<*>.isSuccessfulResponse(): Boolean = isSuccess
