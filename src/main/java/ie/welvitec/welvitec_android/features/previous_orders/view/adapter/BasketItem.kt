/*
 * Order list row wrapping one purchased item of the order.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem

data class BasketItem(val orderItem: PurchasedItem) : BaseOrderListItems()
