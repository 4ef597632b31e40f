package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.dao.model.MenuSection
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder
import ie.welvitec.welvitec_android.util.toBasketTypePreviousOrder

/** An order can be reordered while the current menu still offers (visible, available) one of its products: what reOrder puts in the basket. */
class CanReorderUseCase {
    /**
     * Uses the same conversion as the reorder itself, so the check and the reorder agree on what
     * the basket would get.
     */
    operator fun invoke(previousOrder: PreviousOrder, menuSection: List<MenuSection>): Boolean =
        toBasketTypePreviousOrder(previousOrder.previousOrderItemVms, menuSection) != null
}
