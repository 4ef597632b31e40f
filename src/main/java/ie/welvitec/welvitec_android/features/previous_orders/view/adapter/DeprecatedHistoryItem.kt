/*
 * Legacy history row holding one full previous order record.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto

data class DeprecatedHistoryItem(val order: PreviousOrderDto) : DeprecatedBaseHistoryListItems()
