/*
 * Describes one past order: the total, payment type, purchase time and purchased items are held as
 * text, while delivery type and progress status use their own types.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.model

import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType

data class HistoryOrder(
    val orderId: Int,
    val itemsPurchased: String,
    val address: String,
    val deliveryType: DeliveryType,
    val deliveryIcon: Int,
    val totalAmount: String,
    val paymentType: String,
    val timeOfPurchased: String,
    val progressStatus: ProgressStatus,
    val restaurantName: String,
)
