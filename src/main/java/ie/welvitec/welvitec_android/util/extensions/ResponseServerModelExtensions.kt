package ie.welvitec.welvitec_android.util.extensions

import ie.welvitec.welvitec_android.model.net.ResponseServerModel

/**
 * Did the server answer with Success = true?
 */
fun ResponseServerModel<*>.isSuccessfulResponse(): Boolean = isSuccess
