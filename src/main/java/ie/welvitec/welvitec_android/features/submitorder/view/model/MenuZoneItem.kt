package ie.welvitec.welvitec_android.features.submitorder.view.model

import ie.welvitec.welvitec_android.dao.model.ConcessionStore

/**
 * Information about the menu zone.
 */
data class MenuZoneItem(
    val concessionStore: ConcessionStore? = null,
    val purchasedItems: List<PurchasedItem>
)
