/*
 * Immutable domain model of a submitted order that reuses OrderItem for purchased lines, the
 * optional voucher and the total price. Details known only after submission default to null, and
 * the nested Fees values default to zero or an empty list.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.model

data class Order(
    val orderId: Int,
    val additionalText: String,
    val isGroupRateVisible: Boolean,
    val address: Pair<DeliveryType, String?>,
    val purchasedItems: List<OrderItem>,
    val fees: Fees,
    val voucher: OrderItem?,
    val price: OrderItem,

    val cancelOrderPeriodSeconds: Int,

    val redirectUri: String? = null,
    val receiptCode: String? = null,
    val expectedCompletedTime: String? = null,
    val chefNotes: String? = null,
    val customerName: String? = null,

    val restaurantPhoneNumber: String? = null,
    val physicalRestaurantId: Int,
    val deliveryLocationId: Int?
) {
    /**
     * Treats both null and an empty string as having no redirect.
     */
    fun hasRedirectUri() = redirectUri.isNullOrEmpty().not()

    data class Fees(
        val processingFee: Double = 0.0,
        val deliveryFee: Double = 0.0,
        val tip: Double = 0.0,
        val taxes: Double = 0.0,
        val depositReturnFees: List<Double> = emptyList()
    )
}
