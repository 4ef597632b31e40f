package ie.welvitec.welvitec_android.features.previous_orders.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import kotlinx.coroutines.launch

/** The legacy order history list (order status off): each listed order in full, with its rating. */
class DeprecatedHistoryViewModel(
    private val orderRestService: OrderRestServiceRx,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    private val _onPreviousOrderListLoaded = MutableLiveData<Event<List<PreviousOrderDto>>>()
    val onPreviousOrderListLoaded: LiveData<Event<List<PreviousOrderDto>>> = _onPreviousOrderListLoaded

    fun loadHistoryOrders() {
        viewModelScope.launch {
            // Detail requests run one after another. A single failure drops the whole list and
            // posts no event.
            try {
                // The history lists the orders; the legacy screens need each one as the server keeps it
                val orders = orderRestService.getOrdersHistory(STEP_COUNT_LOAD_ORDERS, 0).data
                    .filter { !it.isHiddenFromOrderLists }
                    .map { orderRestService.getPreviousOrderCoroutines(it.orderId).data }
                _onPreviousOrderListLoaded.value = orders.toEvent()
            } catch (e: Exception) {
                // The error goes to the base view model's handler.
                accept(e)
            }
        }
    }

    companion object {
        /**
         * Only the first page is requested: 50 orders from offset 0.
         */
        const val STEP_COUNT_LOAD_ORDERS = 50
    }
}
