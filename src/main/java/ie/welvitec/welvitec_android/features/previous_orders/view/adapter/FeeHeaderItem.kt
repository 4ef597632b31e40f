package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

/**
 * Order-list heading row; rows with equal titles compare equal.
 */
data class FeeHeaderItem(val title: String) : BaseOrderListItems()
