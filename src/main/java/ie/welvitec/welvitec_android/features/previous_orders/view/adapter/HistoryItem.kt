/*
 * History list row wrapping one order from the order-status history.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.features.previous_orders.domain.model.HistoryOrder

data class HistoryItem(val order: HistoryOrder) : BaseHistoryListItems()
