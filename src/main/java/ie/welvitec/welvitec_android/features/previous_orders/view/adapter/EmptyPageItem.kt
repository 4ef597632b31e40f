/*
 * History list row that carries no data of its own.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

class EmptyPageItem : BaseHistoryListItems()
