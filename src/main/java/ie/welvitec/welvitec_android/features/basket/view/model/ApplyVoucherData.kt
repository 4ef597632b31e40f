/*
 * Bundles the order, payment account and virtual restaurant ids into one value.
 */
package ie.welvitec.welvitec_android.features.basket.view.model

data class ApplyVoucherData(
    val orderId: Int,
    val paymentAccountId: Int,
    val virtualRestaurantId: Long,
)
