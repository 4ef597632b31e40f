/*
 * Holds the values a previous-order details screen reads in one immutable object. The nullable
 * fields may be absent for a given order, and the screen is expected to check them before use.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.model

import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderData
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData

/**
 * The info fields use OrderInfoItemData, while price and voucher use NotProductItem.
 */
data class OrderDetails(
    val orderId: OrderInfoItemData,
    val receptionWay: OrderInfoItemData,
    val receptionTime: OrderInfoItemData?,
    val chefNote: OrderInfoItemData?,
    val customerName: OrderInfoItemData?,
    val restaurantPhoneNumber: String?,
    val orderData: OrderData,
    val canReorder : Boolean,
    val orderStatus: OrderStatus?,
    val price: NotProductItem,
    val voucher: NotProductItem?,
    val isReceiptButtonVisible: Boolean
)
