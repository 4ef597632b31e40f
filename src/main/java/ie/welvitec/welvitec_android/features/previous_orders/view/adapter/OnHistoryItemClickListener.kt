/*
 * Callback for a tap on a history row, given only the order id.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

interface OnHistoryItemClickListener {
    fun onClick(orderId: Int)
}
