/*
 * Holds the table-service button label and the chosen table for the fragment, deriving text from a
 * dine-in type and an options JSON string through the helper. A table arrives either as an option
 * id, looked up in the JSON, or as typed text; each path first resets tableNumber, then
 * republishes the label.
 */
package ie.welvitec.welvitec_android.features.basket.view.pickuptype

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ie.welvitec.welvitec_android.data.dto.restaurant.PickupLocationOptionDTO
import ie.welvitec.welvitec_android.util.TableServiceCategoryHelper

class TableServiceOnlyViewModel(val dineInType: Int, val pickupLocationOptions: String?, private val tableServiceCategoryHelper: TableServiceCategoryHelper){

    private val _tableServiceName: MutableLiveData<String> = MutableLiveData<String>()
    var selectedTableId: Int? = null
        private set
    var tableNumber:Int? = null
        private set
    val tableServiceName: LiveData<String> = _tableServiceName

    init {
        _tableServiceName.value = tableServiceCategoryHelper.getDineInButtonName(dineInType)
    }

    /**
     * Acts as a toggle: picking the id already selected, or an id not found, clears the selection
     * and restores the default label. For example, option value " 12 " trims to 12 and uses the
     * selected-name text, while "A3" fails to parse, so the raw value is shown and tableNumber
     * stays null.
     */
    fun onTableSelected(optionId: Int) {
        tableNumber = null
        var option = findTableNumberById(optionId)
        if ((selectedTableId == null|| optionId != selectedTableId) && option != null) {
            selectedTableId = optionId
            _tableServiceName.value = try {
                tableNumber = option.trim().toInt()
                tableServiceCategoryHelper.getDineInSelectedButtonName(dineInType, tableNumber!!)
            } catch (ex:Exception) {
                option
            }
        } else {
            selectedTableId = null
            _tableServiceName.value = tableServiceCategoryHelper.getDineInButtonName(
                dineInType
            )
        }
    }

    /**
     * Reparses the JSON on every call and returns the value of the first option whose id matches,
     * or null when the list is null or nothing matches.
     */
    private fun findTableNumberById(id: Int):String? {
        val list = tableServiceCategoryHelper.getPickupLocationOptionFromJson(pickupLocationOptions)
        if (list != null) {
            for (option in list) {
                if (option.pickupLocationOptionId == id) {
                    return option.value
                }
            }
        }
        return null
    }

    /**
     * Unlike the id path the text is not trimmed, so "12 " gives null; selectedTableId is left
     * unchanged.
     */
    fun onTableSelected(text: CharSequence?) {
        tableNumber = null
        if (text != null)
        {
            tableNumber = try {
                text.toString().toInt()
            }catch (ex:NumberFormatException){
                null
            }
        }

        updateTableButtonText()
    }

    fun updateTableButtonText() {
        tableNumber?.let {
            _tableServiceName.value = tableServiceCategoryHelper.getDineInSelectedButtonName(
                dineInType,
                it
            )
        } ?: run {
            _tableServiceName.value = tableServiceCategoryHelper.getDineInButtonName(
                dineInType
            )
        }
    }

    val dialogEnterServiceName: String?
        get() = tableServiceCategoryHelper.getDialogEnterServiceName(dineInType)

    val dialogButtonName: String?
        get() = tableServiceCategoryHelper.getDialogAddTableButtonName(dineInType)

    val pickupLocationOptionFromJson: List<PickupLocationOptionDTO?>?
        get() = tableServiceCategoryHelper.getPickupLocationOptionFromJson(pickupLocationOptions)

    /**
     * Prefill for the entry dialog; empty when no number is held.
     */
    val tableNumberText: String
        get() = if (tableNumber!=null) tableNumber!!.toString() else ""

    companion object {
        const val DINE_IN_TYPE: String = "dineInType"
        const val PICKUP_LOCATION_OPTIONS: String = "pickupLocationOptions"
    }
}
