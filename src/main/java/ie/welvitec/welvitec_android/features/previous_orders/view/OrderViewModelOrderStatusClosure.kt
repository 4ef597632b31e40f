package ie.welvitec.welvitec_android.features.previous_orders.view

import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus

import kotlinx.coroutines.CoroutineScope

// Fetches the current order status from within the order view model's coroutine scope
internal class OrderViewModelOrderStatusClosure(
    private val viewModel: OrderViewModel
) : suspend (CoroutineScope) -> OrderStatus? {

    /**
     * The scope argument is unused. The fetch runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope): OrderStatus? {
        return viewModel.fetchOrderStatus()
    }
}
