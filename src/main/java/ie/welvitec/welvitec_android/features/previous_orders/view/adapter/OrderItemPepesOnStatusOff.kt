/*
 * Legacy order list row with a name, price text and a closing-line flag.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

data class OrderItemPepesOnStatusOff(val name: String, val price: String, val isClosingLineVisible: Boolean) : BaseOrderListItemsPepesOnStatusOff()
