/*
 * Loads one page of order history from the order API and maps each visible entry to a
 * HistoryOrder.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.HistoryOrderMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.HistoryOrder

class GetPreviousOrdersUseCase(
    private val orderApi: OrderRestServiceRx,
    private val mapper: HistoryOrderMapper
) {
    /**
     * Both paging arguments go to the API unchanged. Orders flagged isHiddenFromOrderLists are
     * dropped only after fetching, so the result can be shorter than the page the API returned.
     */
    suspend operator fun invoke(stepCountLoaders: Int, numberToSkip: Int): List<HistoryOrder> =
        orderApi.getOrdersHistory(stepCountLoaders, numberToSkip).data
            .filter { !it.isHiddenFromOrderLists }
            .map {
                mapper.map(it)
            }

}
