package ie.welvitec.welvitec_android.view_model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto

/** Activity-wide: the legacy order just changed on its details screen (rated), so the history list reloads. */
class ReloadOrderViewModel : ViewModel() {
    /**
     * Written only through setPreviousOrder; others observe the read-only previousOrder.
     */
    private val _previousOrder = MutableLiveData<PreviousOrderDto>()
    val previousOrder: LiveData<PreviousOrderDto> = _previousOrder

    fun setPreviousOrder(order: PreviousOrderDto) {
        // LiveData requires this to be set on the main thread. Observers that start later still
        // receive the last order.
        _previousOrder.value = order
    }
}
