/*
 * Order list row wrapping one non-product price line.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem

data class PriceItem(val priceItem: NotProductItem) : BaseOrderListItems()
