/*
 * Callback for a tap on a legacy history row, given the whole order.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto

interface DeprecatedOnHistoryItemClickListener {
    fun onClick(order: PreviousOrderDto)
}
