/*
 * Lets a caller run the order view model's previous-order lookup as a suspend function of a
 * coroutine scope.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view

import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder

import kotlinx.coroutines.CoroutineScope

// Loads the details of the view model's previous order
internal class OrderViewModelPreviousOrderClosure(
    private val viewModel: OrderViewModel
) : suspend (CoroutineScope) -> PreviousOrder {

    override suspend fun invoke(scope: CoroutineScope): PreviousOrder {
        // The scope argument is ignored; the lookup uses the view model's own previousOrderId.
        return viewModel.getPreviousOrderDetailUseCase(viewModel.previousOrderId)
    }
}
