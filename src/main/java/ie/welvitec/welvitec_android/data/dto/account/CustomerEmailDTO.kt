/*
 * Wraps a single email address, which may be null.
 */
package ie.welvitec.welvitec_android.data.dto.account

data class CustomerEmailDTO(
    val emailAddress: String?
)
