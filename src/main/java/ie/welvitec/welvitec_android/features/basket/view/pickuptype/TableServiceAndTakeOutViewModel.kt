/*
 * Holds the chosen table number and derives the label, title and tab selection state that the
 * pickup selector shows. All texts come from TableServiceCategoryHelper and depend on dineInType.
 * setTableNumber parses input and republishes the label, the title and both checked flags, which
 * hold opposite values after every update.
 */
package ie.welvitec.welvitec_android.features.basket.view.pickuptype

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.util.TableServiceCategoryHelper

class TableServiceAndTakeOutViewModel(
    private val dineInType: Int,
    private val tableServiceCategoryHelper: TableServiceCategoryHelper,
) {
    private val _tableServiceName: MutableLiveData<String> = MutableLiveData()

    val tableServiceName: LiveData<String> get() = _tableServiceName

    private val _titleText: MutableLiveData<Int> = MutableLiveData()

    val titleText: LiveData<Int> get() = _titleText

    private val _tableServiceTapped: MutableLiveData<Event<Triple<String, String, String>>> = MutableLiveData()

    val tableServiceTapped: LiveData<Event<Triple<String, String, String>>> get() = _tableServiceTapped

    private val _tableServiceIsChecked: MutableLiveData<Boolean> = MutableLiveData()

    val tableServiceIsChecked: LiveData<Boolean> get() = _tableServiceIsChecked

    private val _takeOutIsChecked: MutableLiveData<Boolean> = MutableLiveData()

    val takeOutIsChecked: LiveData<Boolean> get() = _takeOutIsChecked

    /**
     * Null means no valid table has been chosen.
     */
    var tableNumber: Int? = null

    init {
        _tableServiceName.value = tableServiceCategoryHelper.getDineInButtonName(dineInType)
        _titleText.value = titleTextRes()
        // tableServiceIsChecked gets no value here, so its observer does not run until the first
        // update.
        _takeOutIsChecked.value = true // Take out is selected initially
    }

    private fun titleTextRes(): Int {
        // For example, dineInType 7 gives the gate delivery title, and any other value gives table
        // service.
        return when (dineInType) {
            TYPE_GATE -> R.string.Gate_delivery
            else -> R.string.table_service
        }
    }

    fun onTableServiceTapped() {
        // The order of the triple is dialog title, button text and prefill text, which is how the
        // fragment destructures it.
        _tableServiceTapped.value = Triple(
            tableServiceCategoryHelper.getDialogEnterServiceName(dineInType),
            tableServiceCategoryHelper.getDialogAddTableButtonName(dineInType),
            tableNumberText(),
        ).toEvent()
    }

    fun setTableNumber(input: CharSequence?) {
        // Null input keeps the current number but still republishes state; input like "12a" or ""
        // sets null, and "007" gives 7.
        input?.let {
            this.tableNumber = try {
                it.toString().toInt()
            } catch (e: NumberFormatException) {
                null
            }
        }
        updateTableButtonText(dineInType)
    }

    private fun updateTableButtonText(dineInType: Int) {
        // For example, number 12 gives the helper's selected name for 12, and null falls back to
        // the default button name.
        _tableServiceName.value = tableNumber?.let { number ->
            tableServiceCategoryHelper.getDineInSelectedButtonName(dineInType, number)
        } ?: tableServiceCategoryHelper.getDineInButtonName(dineInType)

        _titleText.value = titleTextRes()
        // Exactly one of the two flags is true after every update.
        _tableServiceIsChecked.value = tableNumber != null
        _takeOutIsChecked.value = tableNumber == null
    }

    private fun tableNumberText() = tableNumber?.toString().orEmpty()

    companion object {
        const val TYPE_GATE = 7
    }
}
