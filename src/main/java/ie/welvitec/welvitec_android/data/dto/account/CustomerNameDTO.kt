/*
 * Wraps a single customer name, which, unlike the account profile's name, cannot be null.
 */
package ie.welvitec.welvitec_android.data.dto.account

data class CustomerNameDTO(
    val customerName: String
)
