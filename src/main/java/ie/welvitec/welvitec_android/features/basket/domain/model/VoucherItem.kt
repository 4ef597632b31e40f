/*
 * Describes an applied voucher; description may be null, and sum is text.
 */
package ie.welvitec.welvitec_android.features.basket.domain.model

data class VoucherItem(
    val title: String,
    val description: String?,
    val sum: String
)
