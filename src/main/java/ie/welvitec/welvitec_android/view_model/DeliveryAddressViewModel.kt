/*
 * Holds delivery address state in two forms: a legacy DeliveryAddressDto list, exposed through
 * observe and getLegacyAddressList, and a SavedDeliveryLocation list that drives address
 * selection. setListOfDeliveryLocations must run before any lookup, because
 * getTargetDeliveryAddress and setCurrentDeliveryAddressId both search that list by
 * deliveryLocationId. Selecting an id publishes the matching location, while clearing it fires a
 * one-shot Event instead.
 */
package ie.welvitec.welvitec_android.view_model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocation
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.appSettings

class DeliveryAddressViewModel : ViewModel() {
    private val liveDataParcelable = MutableLiveData<List<DeliveryAddressDto>>()

    private var _currentDeliveryAddressId = MutableLiveData<Int?>()

    private var _currentDeliveryAddress = MutableLiveData<SavedDeliveryLocation>()

    private var _listDeliveryLocations = MutableLiveData<List<SavedDeliveryLocation>>()

    private var _onNoAddressSelected = MutableLiveData<Event<Unit>>()

    val onCurrentDeliveryAddressChanged: LiveData<SavedDeliveryLocation> get() = _currentDeliveryAddress

    val onNoAddressSelected: LiveData<Event<Unit>> get() = _onNoAddressSelected

    /**
     * Read once when the view model is built; appConfig reads from this instance on every access.
     */
    private var appSettings: AppSettings = appSettings()

    /**
     * The id that getTargetDeliveryAddress tries first; that method may replace it with the first
     * entry's id.
     */
    private var targetDeliveryAddressId : Int? = null

    val appConfig:AppConfigDTO
    get()=appSettings.appConfig

    fun observe(owner: LifecycleOwner, observer: Observer<List<DeliveryAddressDto>>) {
        liveDataParcelable.observe(owner, observer)
    }

    /**
     * A list that was never set counts the same as an empty one.
     */
    fun isEmpty(): Boolean {
        return liveDataParcelable.value.isNullOrEmpty()
    }

    fun setAddressList(deliveryLocations: List<DeliveryAddressDto>) {
        liveDataParcelable.value = deliveryLocations
    }

    fun getLegacyAddressList(): List<DeliveryAddressDto> {
        return if (isEmpty()) {
            emptyList()
        } else {
            liveDataParcelable.value!!
        }
    }

    fun getAddressList(): List<SavedDeliveryLocation> {
        return _listDeliveryLocations.value ?: emptyList()
    }

    fun setTargetDeliveryAddressId(deliveryAddressId:Int?){
        targetDeliveryAddressId=deliveryAddressId
    }

    /**
     * Returns the entry whose id equals the target, or else the first entry, and stores that
     * entry's id as the new target so later calls return the same location. For example, target 7
     * with ids [3, 5] returns id 3 and sets the target to 3; a null target behaves the same way.
     * Returns null when no list is set or the list is empty.
     */
    fun getTargetDeliveryAddress(): SavedDeliveryLocation? {
        val list = _listDeliveryLocations.value ?: return null
        if(list.isNullOrEmpty()){
            return null
        }
        for(deliveryLocation in list){
            if(targetDeliveryAddressId!=null&&deliveryLocation.deliveryLocationId==targetDeliveryAddressId){
                return deliveryLocation
            }
        }

        targetDeliveryAddressId = list[0].deliveryLocationId

        return list[0]
    }

    fun setListOfDeliveryLocations(deliveryLocations: List<SavedDeliveryLocation>){
        _listDeliveryLocations.value=deliveryLocations
    }


    /**
     * A null id fires onNoAddressSelected and leaves the current address unchanged. For a non-null
     * id, nothing changes if no list has been set, and observers receive null if no entry has that
     * id.
     */
    fun setCurrentDeliveryAddressId(deliveryAddressId: Int?) {
        _currentDeliveryAddressId.value = deliveryAddressId

        if (deliveryAddressId == null) {
            _onNoAddressSelected.value=Unit.toEvent()
        } else {
            _listDeliveryLocations.value?.let {
                _currentDeliveryAddress.value = it.firstOrNull { location ->
                    location.deliveryLocationId == deliveryAddressId
                }
            }
        }
    }
}
