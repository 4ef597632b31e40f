/*
 * Exception with a numeric code; only userMessage becomes its message.
 */
package ie.welvitec.welvitec_android.model

data class WelviTecServerException(
    val code: Int,
    val userMessage: String? = null,
    val developerMessage: String? = null
) : Exception(userMessage)
