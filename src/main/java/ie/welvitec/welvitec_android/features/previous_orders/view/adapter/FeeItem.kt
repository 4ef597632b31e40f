/*
 * Order list row with a fee title and its price text.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

data class FeeItem(val title: String, val price: String) : BaseOrderListItems()
