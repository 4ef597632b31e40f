/*
 * Groups purchased items under an optional concession store; a null store means the group has
 * none.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem

data class MenuZoneItem(
    val concessionStore: ConcessionStore? = null,
    val purchasedItems: List<PurchasedItem>
)
