/*
 * Legacy order list row with an optional menu zone name and image URL.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

data class MenuZoneItemPepesOnStatusOff(val name: String?, val imageUrl: String?) : BaseOrderListItemsPepesOnStatusOff()
