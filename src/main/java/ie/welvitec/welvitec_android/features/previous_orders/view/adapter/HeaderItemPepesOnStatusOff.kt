/*
 * Legacy order list header: an optional address and the order time in milliseconds.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

data class HeaderItemPepesOnStatusOff(val address: String?, val timeOrder: Long) : BaseOrderListItemsPepesOnStatusOff()
