/*
 * Holds the state for a delivery time-slot picker: a fixed title, slot items built from the
 * pre-order manager, the selected index and a one-shot close event. The list is built in init and
 * rebuilt when the manager reports updated slot data, through an observer registered in init and
 * detached in onCleared. Picking a slot clears the previous item's flag and then emits close.
 */
package ie.welvitec.welvitec_android.features.basket.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ie.welvitec.welvitec_android.features.basket.view.adapter.TimeSlotItem
import ie.welvitec.welvitec_android.features.basket.view.mapper.TimeSlotMapper
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.view.PreOrderManager
import ie.welvitec.welvitec_android.view.pre_order_view_slots.DeliverySlot

class TimeSlotSelectionViewModel(
    private val preOrderManager: PreOrderManager,
    private val timeSlotMapper: TimeSlotMapper,
    private val screenTitle: String
) : ViewModel() {

    private val _title = MutableLiveData<String>()
    private val _timeSlots = MutableLiveData<List<TimeSlotItem>>()
    private val _selectedSlotPosition = MutableLiveData<Int>()
    private val _onClose = MutableLiveData<Event<Unit>>()

    /**
     * Only a true notification triggers a rebuild; false is ignored.
     */
    private val onSlotsChanged: (Boolean) -> Unit = { isUpdated ->
        if (isUpdated) {
            updateTimeSlots()
        }
    }

    init {
        init()
    }

    val onClose get() = _onClose as LiveData<Event<Unit>>
    val title get() = _title as LiveData<String>
    val timeSlots get() = _timeSlots as LiveData<List<TimeSlotItem>>
    val selectedSlotPosition get() = _selectedSlotPosition as LiveData<Int>

    private fun init() {
        updateTitle()
        updateTimeSlots()
        preOrderManager.observeSlotsDataChanged().observeForever(onSlotsChanged)
    }

    private fun updateTitle() {
        _title.value = screenTitle
    }

    private fun updateTimeSlots() {
        // Slots are mapped against the manager's initial pre-order time, and items with an empty
        // title are dropped, so positions refer to the filtered list.
        _timeSlots.value = preOrderManager.deliverySlots
            .map { timeSlotMapper.map(it, preOrderManager.initialPreOrderTime) }
            .filter { timeSlotItem -> timeSlotItem.title.isNotEmpty() }

        // If no item is flagged isSelected, the earlier position is kept.
        _timeSlots.value?.indexOfFirst { it.isSelected }?.let {
            if (it >= 0) { _selectedSlotPosition.value = it }
        }
    }

    fun onCloseClick() {
        _onClose.value = Unit.toEvent()
    }

    /**
     * Close is emitted even when the tapped slot was already selected.
     */
    fun onTimeSlotSelected(selectedSlot: DeliverySlot) {
        unselectPreviousSelectedSlot(selectedSlot)

        _onClose.value = Unit.toEvent()
    }

    /**
     * Does nothing without both a stored position and a list; if the stored item holds a different
     * slot, publishes a copy of the list with that item's flag cleared.
     */
    private fun unselectPreviousSelectedSlot(selectedSlot: DeliverySlot) {
        _selectedSlotPosition.value?.let { position ->
            _timeSlots.value?.let {
                val timeSlotItem = it[position]

                // If we are trying to select already selected slot, just close the dialog
                if (timeSlotItem.deliverySlot == selectedSlot) {
                    return
                }

                val updatedList = it.toMutableList()
                updatedList.removeAt(position)
                updatedList.add(position, timeSlotItem.copy(isSelected = false))
                _timeSlots.value = updatedList
            }
        }
    }

    override fun onCleared() {
        preOrderManager.observeSlotsDataChanged().removeObserver(onSlotsChanged)
        super.onCleared()
    }
}
