package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx

/** Sends the user's rating of a placed order (0 sad, 1 neutral, 2 happy). */
class RateOrderUseCase(private val orderApi: OrderRestServiceRx) {
    /**
     * Nothing is caught here, so a failed request reaches the caller.
     */
    suspend operator fun invoke(orderId: Int, rating: Int) {
        orderApi.rateOrder(orderId, rating)
    }
}
