/*
 * Order list row carrying the order's current status for the live status card.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus

data class OrderStatusItem(val orderStatus: OrderStatus) : BaseOrderListItems()
