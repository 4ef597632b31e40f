/*
 * Fetches the current details of the basket's restaurant through a coroutine wrapped as an Rx
 * Single, then classifies how the menu changed.
 */
package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetCollectionRestaurantDetailUseCase
import ie.welvitec.welvitec_android.model.Basket
import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

/** Compares the basket restaurant's menu with the one the server serves now. */
class CheckCurrentMenuVersionUseCase(
    private val basket: Basket,
    private val getCollectionRestaurantDetailUseCase: GetCollectionRestaurantDetailUseCase
) {

    operator fun invoke(): Single<MenuStatus> = rxSingle {
        // With no restaurant in the basket, the result is MenuUpToDate and no request is made.
        val current = basket.restaurantKt ?: return@rxSingle MenuStatus.MenuUpToDate
        val latest = getCollectionRestaurantDetailUseCase(current.physicalRestaurantId, current.distance)
        // A different menu id wins over a version change: if both differ, the result is
        // NewBrandMenu.
        when {
            latest.menuId != current.menuId -> MenuStatus.NewBrandMenu
            latest.versionGuid != current.versionGuid -> MenuStatus.MenuUpdated
            else -> MenuStatus.MenuUpToDate
        }
    }

    sealed class MenuStatus {
        object MenuUpdated : MenuStatus()
        object NewBrandMenu : MenuStatus()
        object MenuUpToDate : MenuStatus()
    }
}
