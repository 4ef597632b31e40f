/*
 * Loads one earlier order by id through the REST service's coroutine call and maps its data into a
 * PreviousOrder, whose receipt code GetReceiptCodeUseCase reads.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.PreviousOrderMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder

class GetPreviousOrderUseCase(
    private val orderRestService: OrderRestServiceRx,
    private val previousOrderMapper: PreviousOrderMapper
) {
    suspend operator fun invoke(orderId: Int): PreviousOrder {
        val order = orderRestService.getPreviousOrderCoroutines(orderId).data
        return previousOrderMapper.map(order)
    }
}
