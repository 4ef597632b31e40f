package ie.welvitec.welvitec_android.misc

import ie.welvitec.welvitec_android.dao.model.MenuSection
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto

/** A legacy (status off) previous order, as its details screen shows and reorders it. */
class PreviousOrderItemsWrapper(val previousOrder: PreviousOrderDto) {

    // The order can be placed again while one of its products is still offered: a visible section of the
    // current menu holds it (menu item id) and it is available
    fun canReOrder(menuSections: List<MenuSection>): Boolean {
        // A null deleted or hidden flag counts as not set, but an item counts as available only
        // when its flag is true.
        val offeredItemIds = menuSections
            .filter { it.deleted != true && it.hiddenFromUsers != true }
            .flatMap { it.sectionItems }
            .filter { it.available == true && it.deleted != true }
            .map { it.id }
            .toSet()
        // Lines that are not products never make an order re-orderable, and an order with no lines
        // gives false.
        return previousOrder.previousOrderItemVms.any {
            it.isProductItem() && it.menuItemId in offeredItemIds
        }
    }
}
