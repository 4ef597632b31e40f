/*
 * Loads the user's placed orders through GetPreviousOrdersUseCase and publishes them as a one-shot
 * event for the fragment. A failure goes to the base class's accept and leaves the LiveData
 * unchanged.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.HistoryOrder
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrdersUseCase
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import kotlinx.coroutines.launch

/** The order history list (order status on): the user's placed orders with their progress. */
class HistoryViewModel(
    private val getPreviousOrdersUseCase: GetPreviousOrdersUseCase,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    /**
     * Wrapped in Event so that the observer takes each list once.
     */
    private val _onPreviousOrderListLoaded = MutableLiveData<Event<List<HistoryOrder>>>()
    val onPreviousOrderListLoaded: LiveData<Event<List<HistoryOrder>>> = _onPreviousOrderListLoaded

    fun loadHistoryOrders() {
        viewModelScope.launch {
            try {
                // Requests STEP_COUNT_LOAD_ORDERS, i.e. 50, with 0 as the second argument; this
                // class never asks for more.
                _onPreviousOrderListLoaded.value =
                    getPreviousOrdersUseCase.invoke(STEP_COUNT_LOAD_ORDERS, 0).toEvent()
            } catch (e: Exception) {
                accept(e)
            }
        }
    }

    companion object {
        const val STEP_COUNT_LOAD_ORDERS = 50
    }
}
