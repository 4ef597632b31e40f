package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.view.PreOrderManager

/** The time-slot selector is shown when the basket's restaurant takes pre-orders and has slots to offer. */
class GetShowPreOrderTimesSelectorUseCase(private val basket: Basket, private val preOrderManager: PreOrderManager) {

    fun invoke(): Boolean =
        basket.restaurantKt?.isAcceptPreorderEnabled == true && preOrderManager.canShowTimesForPreOrder()
}
