package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.model.Basket

/** Whether the basket's restaurant takes notes for the chef. */
class IsChefNotesAllowedUseCase(private val basket: Basket) {

    /**
     * A basket with no restaurant set does not take chef's notes.
     */
    operator fun invoke(): Boolean = basket.restaurantKt?.isAllowChefNotesEnabled ?: false
}
