package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.view.PreOrderManager

/**
 * The time-slot selector is shown when the basket's restaurant takes pre-orders; showing it loads the slots, and the
 * basket screen hides it again when there are none (PreOrderManager only holds slots once they are loaded).
 */
class GetShowPreOrderTimesSelectorUseCase(private val basket: Basket, private val preOrderManager: PreOrderManager) {

    /**
     * False when the basket has no restaurant; whether any slots exist is not checked here.
     */
    fun invoke(): Boolean =
        basket.restaurantKt?.isAcceptPreorderEnabled == true
}
