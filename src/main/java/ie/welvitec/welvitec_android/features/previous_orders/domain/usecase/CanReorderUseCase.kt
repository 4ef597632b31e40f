package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.dao.model.MenuSection
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder
import ie.welvitec.welvitec_android.util.findOrderableSectionItem

/** An order can be reordered when it has products and each of them is still on the current menu and available. */
class CanReorderUseCase {
    operator fun invoke(previousOrder: PreviousOrder, menuSection: List<MenuSection>): Boolean {
        val products = previousOrder.previousOrderItemVms.filter { it.isProductItem }
        return products.isNotEmpty() && products.all { menuSection.findOrderableSectionItem(it.menuItemId) != null }
    }
}
