/*
 * Holds one chosen section item in the basket, with its selected options, flags for removal and
 * simplify-to-free, a change type and an optional concession store.
 */
package ie.welvitec.welvitec_android.features.basket.domain.model

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.dao.model.SectionItem

/**
 * All fields are var and the options list is mutable, so equals and hashCode follow current
 * contents.
 */
data class SelectedSectionItem(
    var sectionItem: SectionItem,
    var selectedItemOptions: MutableList<SelectedItemOption> = mutableListOf(),
    var canRemoveFromBasket: Boolean = true,
    var isSimplifyToFree: Boolean = true,
    var changeType: ItemChangeType = ItemChangeType.NONE,
    var concessionStore: ConcessionStore? = null
)
