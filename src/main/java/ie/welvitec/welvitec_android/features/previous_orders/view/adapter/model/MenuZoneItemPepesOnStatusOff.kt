/*
 * Same grouping shape, but holding OrderItem rows; the concession store may be null.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model

import ie.welvitec.welvitec_android.dao.model.ConcessionStore

data class MenuZoneItemPepesOnStatusOff(
    val concessionStore: ConcessionStore? = null,
    val purchasedItems: List<OrderItem>
)
