/*
 * Turns the lines of a past order back into basket selections by matching each product line
 * against the restaurant's current menu. Both public entry points drop non-product lines and map
 * each remaining line through toSelectedSectionItem. They return null rather than an empty list
 * when nothing matched. A menu item matches only when its section is not deleted, unavailable or
 * hidden, and the item itself is not deleted or unavailable. A null flag counts as allowed.
 */
package ie.welvitec.welvitec_android.util

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.dao.model.MenuSection
import ie.welvitec.welvitec_android.dao.model.SectionItem
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderItemDto
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedItemOption
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrderItem

/** The section item of the current menu with this id, when its section and itself are shown and available. */
fun List<MenuSection>.findOrderableSectionItem(menuItemId: Long): SectionItem? =
    filter { it.deleted != true && it.available != false && it.hiddenFromUsers != true }
        .flatMap { it.sectionItems.orEmpty() }
        .firstOrNull { it.id == menuItemId && it.deleted != true && it.available != false }

/** Rebuilds basket items from an old order's items found in the current menu (with their options); null when none is found. */
fun toBasketTypePreviousOrder(
    previousOrderItemVms: List<PreviousOrderItem>,
    menuSection: List<MenuSection>
): List<SelectedSectionItem>? = previousOrderItemVms.filter { it.isProductItem }.mapNotNull { item ->
    toSelectedSectionItem(menuSection, item.menuItemId, item.previousOrderItemOptionVms.orEmpty().map { it.menuItemOptionId }, item.concessionStore)
}.takeIf { it.isNotEmpty() }

/** DTO twin of [toBasketTypePreviousOrder]. */
fun List<PreviousOrderItemDto>.toBasketType(menuSections: List<MenuSection>): List<SelectedSectionItem>? =
    filter { it.isProductItem() }.mapNotNull { item ->
        toSelectedSectionItem(menuSections, item.menuItemId, item.previousOrderItemOptionVms.orEmpty().map { it.menuItemOptionId }, null)
    }.takeIf { it.isNotEmpty() }

/**
 * Keeps, for each option of the matched item, only the option elements whose ids were in the old
 * order. For example, an option with elements 4, 5 and 6 and old ids [5, 9] becomes a selection of
 * {5}. Options with no matching element are left out entirely.
 */
private fun toSelectedSectionItem(
    menuSections: List<MenuSection>,
    menuItemId: Long,
    optionElementIds: List<Long>,
    concessionStore: ConcessionStore?
): SelectedSectionItem? {
    // An item removed from the menu or made unavailable since the order yields null here, which
    // mapNotNull in both callers drops.
    val sectionItem = menuSections.findOrderableSectionItem(menuItemId) ?: return null
    val selectedOptions = sectionItem.itemOptions.orEmpty().mapNotNull { itemOption ->
        val ids = itemOption.optionElements.orEmpty().map { it.id }.filter { it in optionElementIds }
        if (ids.isEmpty()) null else SelectedItemOption(itemOption, ids.toMutableSet())
    }
    return SelectedSectionItem(sectionItem, selectedOptions.toMutableList(), concessionStore = concessionStore)
}
