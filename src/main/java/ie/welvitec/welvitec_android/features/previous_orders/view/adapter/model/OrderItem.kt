/*
 * Dish row data whose closing divider defaults to shown and, being var, can be cleared later.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model

data class OrderItem(val name: String, val formattedPrice: String, var isClosingLineVisible: Boolean = true)
