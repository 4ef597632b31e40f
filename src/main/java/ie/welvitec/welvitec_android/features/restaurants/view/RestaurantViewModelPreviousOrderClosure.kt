/*
 * Wraps the view model's previous-order detail use case as a suspending function that takes a
 * CoroutineScope and returns the order for previousOrderId, ignoring the scope.
 */
package ie.welvitec.welvitec_android.features.restaurants.view

import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder

import kotlinx.coroutines.CoroutineScope

internal class RestaurantViewModelPreviousOrderClosure(
    private val model: RestaurantViewModel,
    private val previousOrderId: Int
) : suspend (CoroutineScope) -> PreviousOrder {

    override suspend fun invoke(scope: CoroutineScope): PreviousOrder {
        return model.getPreviousOrderDetailUseCase.invoke(previousOrderId)
    }
}
