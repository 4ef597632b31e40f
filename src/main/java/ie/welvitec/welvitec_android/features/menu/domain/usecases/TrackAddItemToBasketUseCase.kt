package ie.welvitec.welvitec_android.features.menu.domain.usecases

import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.WelvitecEventTracker

class TrackAddItemToBasketUseCase(
    private val basket: Basket,
    private val eventTracker: WelvitecEventTracker
) {

    /** Logs "ItemAddedToBasket" for an item added to the basket's restaurant (item type and section are not known here). */
    operator fun invoke(itemName: String) {
        // With no restaurant in the basket, the event is still logged, with a null restaurant id
        // instead of being skipped.
        val restaurantKt = basket.restaurantKt
        eventTracker.logEventAddedToBasket(
            restaurantKt?.virtualRestaurantId?.toString(),
            "",
            "",
            itemName
        )
    }
}
