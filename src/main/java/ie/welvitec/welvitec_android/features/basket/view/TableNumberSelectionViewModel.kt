/*
 * Builds the state for a table-number picker: a title from the dine-in type, table items parsed
 * from the pickup-location JSON, the preselected position and a one-shot close event. All of it is
 * computed once in init from constructor values. Later changes come only through
 * onTableNumberSelected, which publishes a rebuilt list of copied items. The selected position is
 * the one record of which item is selected, and tapping the same id again clears it to null.
 */
package ie.welvitec.welvitec_android.features.basket.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ie.welvitec.welvitec_android.features.basket.view.adapter.BaseTableNumberItem
import ie.welvitec.welvitec_android.features.basket.view.adapter.TableNumberItem
import ie.welvitec.welvitec_android.features.basket.view.mapper.TableNumberMapper
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.util.TableServiceCategoryHelper

class TableNumberSelectionViewModel(
    private val dineInType: Int,
    private val pickupLocationOptions: String,
    private val selectedTableId: Int,
    private val tableServiceCategoryHelper: TableServiceCategoryHelper,
    private val tableNumberMapper: TableNumberMapper
) : ViewModel() {

    private val _title = MutableLiveData<String>()
    private val _tableNumbers = MutableLiveData<List<BaseTableNumberItem>>()
    private val _selectedTableNumberPosition = MutableLiveData<Int>()
    private val _onClose = MutableLiveData<Event<Unit>>()

    /**
     * When false, picking a table updates the selection but leaves the dialog open.
     */
    var closeOnSelect = true

    /**
     * Runs after the property initializers above it, so the LiveData fields exist before init
     * writes to them.
     */
    init {
        init()
    }

    val onClose get() = _onClose as LiveData<Event<Unit>>
    val title get() = _title as LiveData<String>
    val tableNumbers get() = _tableNumbers as LiveData<List<BaseTableNumberItem>>
    val selectedTableNumberPosition get() = _selectedTableNumberPosition as LiveData<Int>

    private fun init() {
        initTitle()
        initTableNumbers()
    }

    private fun initTitle() {
        _title.value = tableServiceCategoryHelper.getDineInButtonName(dineInType)
    }

    private fun initTableNumbers() {
        // A null parse result becomes an empty list, and each entry is mapped together with
        // selectedTableId.
        _tableNumbers.value = tableServiceCategoryHelper.getPickupLocationOptionFromJson(pickupLocationOptions).orEmpty()
            .map { tableNumberMapper.map(it, selectedTableId) }

        // If no item has selectedTableId, indexOfFirst gives -1 and the position stays unset; for
        // ids 3, 5 and 7 with selectedTableId 5, the position is 1.
        _tableNumbers.value?.indexOfFirst { it.id == selectedTableId }?.let {
            if (it >= 0) { _selectedTableNumberPosition.value = it }
        }
    }

    fun onCloseClick() {
        _onClose.value = Unit.toEvent()
    }

    fun onTableNumberSelected(id: Int) {
        updateTableSelectionState(id)

        if (closeOnSelect) {
            _onClose.value = Unit.toEvent()
        }
    }

    /**
     * Edits a mutable copy and publishes it, so the list observers already hold is not changed in
     * place. The current item is cleared first; tapping that same id leaves nothing selected,
     * while any other id selects that item and stores its index.
     */
    private fun updateTableSelectionState(selectedTableId: Int) {
        _tableNumbers.value?.toMutableList()?.let {
            // Unselect previous selected item
            _selectedTableNumberPosition.value?.let { position ->
                val tableNumberItem = it[position]
                changeTableNumberSelection(it, position, isSelected = false)

                // It means that we deselected selected slot
                if (tableNumberItem.id == selectedTableId) {
                    _tableNumbers.value = it
                    _selectedTableNumberPosition.value = null
                    return
                }
            }

            val selectedSlotPosition = it.indexOfFirst { item -> item.id == selectedTableId }
            changeTableNumberSelection(it, selectedSlotPosition, isSelected = true)
            _tableNumbers.value = it
            _selectedTableNumberPosition.value = selectedSlotPosition
        }
    }

    /**
     * Swaps in a copy with the new flag at the same index, keeping list order and size.
     */
    private fun changeTableNumberSelection(tableNumbers: MutableList<BaseTableNumberItem>,
                                          position: Int,
                                          isSelected: Boolean) {
        val timeSlotItem = tableNumbers[position]
        tableNumbers.removeAt(position)
        tableNumbers.add(position, (timeSlotItem as TableNumberItem).copy(isSelected = isSelected))
    }
}
