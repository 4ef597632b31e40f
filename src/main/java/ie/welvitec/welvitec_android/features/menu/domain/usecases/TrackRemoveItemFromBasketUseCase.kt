package ie.welvitec.welvitec_android.features.menu.domain.usecases

import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.WelvitecEventTracker

class TrackRemoveItemFromBasketUseCase(
    private val basket: Basket,
    private val eventTracker: WelvitecEventTracker
) {

    /** Logs "ItemRemovedFromBasket" for the basket's restaurant (the event names the restaurant, not the item). */
    operator fun invoke(itemName: String) {
        // Logged even when the basket has no restaurant; the restaurant id is then null.
        eventTracker.logEventRemoveFromBasket(basket.restaurantKt?.virtualRestaurantId?.toString())
    }
}
