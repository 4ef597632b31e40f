/*
 * Holds the choice between dine-in and take-out as two LiveData flags, which the tap methods
 * always set to opposite values, plus the string resource for the dine-in label. The constructor's
 * type picks that label once, and init selects take-out, so observers find both flags set from the
 * start.
 */
package ie.welvitec.welvitec_android.features.basket.view.pickuptype

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import ie.welvitec.welvitec_android.R

class DineInAndTakeOutViewModel(private val dineInType: Int) {

    private val _dineInLabel: MutableLiveData<Int?> = MutableLiveData()

    val dineInLabel: LiveData<Int?> get() = _dineInLabel

    private val _takeOutTapped: MutableLiveData<Boolean> = MutableLiveData()

    val takeOutTapped: LiveData<Boolean> get() = _takeOutTapped

    private val _dineInTapped: MutableLiveData<Boolean> = MutableLiveData()

    val dineInTapped: LiveData<Boolean> get() = _dineInTapped

    init {
        _dineInLabel.value = dineInLabelRes()
        onTakeOutTapped() // Take out is selected initially
    }

    /**
     * Only TYPE_GATE gets the gate-delivery label; any other value falls back to dine-in.
     */
    private fun dineInLabelRes(): Int = when (dineInType) {
        TableServiceAndTakeOutViewModel.TYPE_GATE -> R.string.Gate_delivery
        else -> R.string.Dine_In
    }

    fun onDineInTapped() {
        _takeOutTapped.value = false
        _dineInTapped.value = true
    }

    fun onTakeOutTapped() {
        _dineInTapped.value = false
        _takeOutTapped.value = true
    }
}
