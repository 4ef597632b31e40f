package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.model.Basket

/** The restaurant's hint for the chef's notes field. */
class GetChefNotesHintUseCase(private val basket: Basket) {

    /**
     * Null when the basket has no restaurant or the restaurant gives no hint.
     */
    operator fun invoke(): String? = basket.restaurantKt?.chefNote
}
