/*
 * Fetches one past order by id through the order API's coroutine endpoint, then converts the
 * response's data payload into a PreviousOrder domain model with PreviousOrderMapper.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.PreviousOrderMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder

class GetPreviousOrderDetailUseCase(
    private val orderApi: OrderRestServiceRx,
    private val previousOrderMapper: PreviousOrderMapper,
) {
    suspend operator fun invoke(orderId: Int): PreviousOrder =
        previousOrderMapper.map(
            orderApi.getPreviousOrderCoroutines(orderId).data
        )

}
