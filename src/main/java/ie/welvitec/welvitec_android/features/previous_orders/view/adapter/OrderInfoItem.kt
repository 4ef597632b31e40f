/*
 * Order list row wrapping one block of order information data.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData

data class OrderInfoItem(val orderInfoItemData: OrderInfoItemData) : BaseOrderListItems()
