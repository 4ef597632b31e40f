/*
 * Decides once, at construction, which of two one-shot events to post for the given campaign. The
 * screen observes both and renders the one it receives.
 */
package ie.welvitec.welvitec_android.features.loyalty.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import ie.welvitec.welvitec_android.features.loyalty.domain.model.Loyalty
import ie.welvitec.welvitec_android.livedata.Event

/** Loyalty details: the earned voucher when the campaign is completed, else how it works. */
class LoyaltyDetailsViewModel(loyalty: Loyalty?) : ViewModel() {

    private val _onRendersViewLoyaltyCompleted = MutableLiveData<Event<Loyalty>>()
    val onRendersViewLoyaltyCompleted: LiveData<Event<Loyalty>> get() = _onRendersViewLoyaltyCompleted

    private val _onRendersHowItWorksLoyalty = MutableLiveData<Event<Loyalty>>()
    val onRendersHowItWorksLoyalty: LiveData<Event<Loyalty>> get() = _onRendersHowItWorksLoyalty

    init {
        // A null campaign posts neither event, so neither view is rendered.
        loyalty?.let {
            if (it.isCompleted) {
                _onRendersViewLoyaltyCompleted.value = Event(it)
            } else {
                _onRendersHowItWorksLoyalty.value = Event(it)
            }
        }
    }
}
