/*
 * Backs a map screen where the user picks a delivery or pickup address: it turns map positions,
 * marker taps and button clicks into LiveData outputs for the screen, and keeps the chosen address
 * in sync with AppSettings. Coordinates go through the geocoding use case on the io scheduler and
 * come back on the ui scheduler, and the latest response is kept in geoResponse for the deliver
 * and edit flows. fetchSavedDeliveryLocations fills the savedDeliveryLocations cache, and the
 * map-ready, auto-select and marker paths read it, so it must be loaded before they can pick
 * anything. notifyPositionChanged sets the delivery-zone flag that onDeliverHereClicked and
 * onEditAddressClicked branch on.
 */
package ie.welvitec.welvitec_android.features.map.view

import android.location.Address
import android.location.Location
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.android.gms.maps.model.LatLng
import com.uber.autodispose.autoDispose

import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.data.db.location.LocationEntity
import ie.welvitec.welvitec_android.data.repository.LocationRepository
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryAddressDTOMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocation
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocations
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetSavedDeliveryLocationsUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.util.PrefUtilsWrapper
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.features.map.domain.analytics.OrderMethodSelectedEventTrackingEvent
import ie.welvitec.welvitec_android.features.map.domain.analytics.OrderStartedTrackingEvent
import ie.welvitec.welvitec_android.features.map.domain.analytics.SavedAddressSelectedTrackingEvent
import ie.welvitec.welvitec_android.features.map.domain.mapper.AddressMapper
import ie.welvitec.welvitec_android.features.map.domain.mapper.WelvitecAddress
import ie.welvitec.welvitec_android.features.map.domain.usecases.AddDeliveryLocationUseCase
import ie.welvitec.welvitec_android.features.map.domain.usecases.CollectionSelectedUseCase
import ie.welvitec.welvitec_android.features.map.domain.usecases.DeliverySelectedUseCase
import ie.welvitec.welvitec_android.features.map.domain.usecases.GeoCodeByLocationUseCase
import ie.welvitec.welvitec_android.features.map.domain.usecases.GetDeliveryAddressUseCase
import ie.welvitec.welvitec_android.features.map.domain.usecases.SaveIsDeliveryUseCase
import ie.welvitec.welvitec_android.features.profile.domain.GetIsUserLoggedInUseCase
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.net.DeliveryType
import ie.welvitec.welvitec_android.util.extensions.isSuccessfulResponse

import kotlinx.coroutines.launch

class MapViewModel(
    private val addDeliveryLocationUseCase: AddDeliveryLocationUseCase,
    private val geoCodeByLocationUseCase: GeoCodeByLocationUseCase,
    private val deliverySelectedUseCase: DeliverySelectedUseCase,
    private val collectionSelectedUseCase: CollectionSelectedUseCase,
    private val saveIsDeliveryUseCase: SaveIsDeliveryUseCase,
    private val getDeliveryAddressUseCase: GetDeliveryAddressUseCase,
    private val getSavedDeliveryLocationsUseCase: GetSavedDeliveryLocationsUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val mapper: AddressMapper,
    private val deliveryAddressDTOMapper: DeliveryAddressDTOMapper,
    private val getIsUserLoggedInUseCase: GetIsUserLoggedInUseCase,
    private val prefsUtilsWrapper: PrefUtilsWrapper,
    appSettings: AppSettings,
    private val locationRepository: LocationRepository,
    private val savedAddressSelectedTrackingEvent: SavedAddressSelectedTrackingEvent,
    private val orderMethodSelectedEventTracking: OrderMethodSelectedEventTrackingEvent,
    private val orderStartedTrackingEvent: OrderStartedTrackingEvent
) : BaseViewModel(appSettings) {

    /**
     * Latest geocoding response, stored on both success and failure; onDeliverHereClicked and
     * onEditDeliveryAddressClicked forward it as is, so it can be null until the first geocode
     * completes.
     */
    private var geoResponse: GeoResponse? = null
    /**
     * Set by onMapMarkerClick so the next onMapMoved keeps the tapped selection instead of
     * clearing it; onMapMoved resets it after one move.
     */
    private var markerTapped: Boolean = false
    /**
     * Defaults to 0 and is only read by getSavedDeliveryLocationById, which finds no match unless
     * a saved location carries that id.
     */
    private var selectedDeliveryLocationId: Int = 0
    /**
     * Cache of the user's saved locations; fetchSavedDeliveryLocations clears and refills this
     * same list rather than replacing it, and the selection paths search it.
     */
    var savedDeliveryLocations: MutableList<SavedDeliveryLocation> = mutableListOf()
    /**
     * This class only reads this list: a marker tap prefers an entry here with a matching
     * deliveryLocationId over mapping the saved location afresh.
     */
    var legacySavedDeliveryLocations: MutableList<DeliveryAddressDto> = mutableListOf()

    /**
     * Exposed straight from the repository, so its values follow startLocationUpdates and
     * stopLocationUpdates below.
     */
    val receivingLocationUpdates: LiveData<Boolean> = locationRepository.receivingLocationUpdates
    val lastLocationLiveData: LiveData<LocationEntity> = locationRepository.lastLocation

    var selectedSavedAddress: MutableLiveData<DeliveryAddressDto> = MutableLiveData()
    /**
     * Null or false lets getAddressFromCoordinate geocode map positions; true, set by a marker
     * tap, blocks it.
     */
    var isSavedLocationCurrentlySelected: MutableLiveData<Boolean> = MutableLiveData()
    var selectedDeliveryLocationCountryCode: MutableLiveData<String> = MutableLiveData()


    /**
     * Unset until notifyPositionChanged first runs; onDeliverHereClicked treats unset like true,
     * while onEditAddressClicked acts only on false.
     */
    private val _isMarkerOutsideDeliveryZone = MutableLiveData<Boolean>()
    val isMarkerOutsideDeliveryZone: LiveData<Boolean> = _isMarkerOutsideDeliveryZone

    private val _onUpdateInDeliveryAddressFlag = MutableLiveData<Boolean>()
    val onUpdateInDeliveryAddressFlag: LiveData<Boolean> = _onUpdateInDeliveryAddressFlag

    private val _automaticallyChangePosition = MutableLiveData<Boolean>()
    val automaticallyChangePosition: LiveData<Boolean> = _automaticallyChangePosition

    private val _onMapVisibilityControlsUpdate = MutableLiveData<Int>()
    val onMapVisibilityControlsUpdate: LiveData<Int> = _onMapVisibilityControlsUpdate

    private val _onIsSavedDeliveryIconVisibilityUpdate = MutableLiveData<Boolean>()
    val onIsSavedDeliveryIconVisibilityUpdate: LiveData<Boolean> = _onIsSavedDeliveryIconVisibilityUpdate

    private val _onNoSavedDeliveryLocationFound = MutableLiveData<LatLng>()
    val onNoSavedDeliveryLocationFound: LiveData<LatLng> = _onNoSavedDeliveryLocationFound

    private val _onOpenDeliveryRestaurantWithSavedDeliveryLocation = MutableLiveData<DeliveryAddressDto>()
    val onOpenDeliveryRestaurantWithSavedDeliveryLocation: LiveData<DeliveryAddressDto> = _onOpenDeliveryRestaurantWithSavedDeliveryLocation

    private val _onOpenRestaurantMenuWithSavedDeliveryLocation = MutableLiveData<Pair<Int, DeliveryAddressDto>>()
    val onOpenRestaurantMenuWithSavedDeliveryLocation: LiveData<Pair<Int, DeliveryAddressDto>> = _onOpenRestaurantMenuWithSavedDeliveryLocation

    private val _onCameraUpdateForMap = MutableLiveData<LatLng>()
    val onCameraUpdateForMap: LiveData<LatLng> = _onCameraUpdateForMap

    private val _onSavedLocationsSuccess = MutableLiveData<SavedDeliveryLocations>()
    val onSavedLocationsSuccess: LiveData<SavedDeliveryLocations> = _onSavedLocationsSuccess

    private val _onUpdateMapWithSavedDeliveryLocations = MutableLiveData<List<SavedDeliveryLocation>>()
    val onUpdateMapWithSavedDeliveryLocation: LiveData<List<SavedDeliveryLocation>> =
        _onUpdateMapWithSavedDeliveryLocations

    private val _onProvideAddressForMarker = MutableLiveData<String>()
    val onProvideAddressForMarker: LiveData<String> = _onProvideAddressForMarker

    private val _onUserLoggedOut = MutableLiveData<Event<Unit>>()
    val onUserLoggedOut: LiveData<Event<Unit>> = _onUserLoggedOut

    private val _onSavedLocationsFailure = MutableLiveData<String>()
    val onSavedLocationsFailure: LiveData<String> = _onSavedLocationsFailure

    private val _onConfirmClickedGeoResponse = MutableLiveData<GeoResponse?>()
    val onConfirmedClickedGeoResponse: LiveData<GeoResponse?> = _onConfirmClickedGeoResponse

    private val _onDeliverHereClickedWithCurrentAddress = MutableLiveData<GeoResponse?>()
    val onDeliverHereClickedWithCurrentAddress: LiveData<GeoResponse?> = _onDeliverHereClickedWithCurrentAddress

    private val _onLatLongNotNull = MutableLiveData<LatLng>()
    val onLatLongNotNull: LiveData<LatLng> = _onLatLongNotNull

    private val _onLatLongNull = MutableLiveData<Event<Unit>>()
    val onLatLongNull: LiveData<Event<Unit>> = _onLatLongNull

    private val _onEditAddressClickInDeliveryZone = MutableLiveData<Event<Unit>>()
    val onEditAddressClickInDeliveryZone: LiveData<Event<Unit>> = _onEditAddressClickInDeliveryZone

    private val _openNewDeliveryFragmentWithExistingDeliveryAddress =
        MutableLiveData<Event<Pair<GeoResponse, DeliveryAddressDto>>>()
    val openNewDeliveryFragmentWithExistingDeliveryAddress: LiveData<Event<Pair<GeoResponse, DeliveryAddressDto>>> =
        _openNewDeliveryFragmentWithExistingDeliveryAddress

    private val _openPickupRestaurantFragmentWithUserAddress = MutableLiveData<DeliveryAddressDto>()
    val openPickupRestaurantFragmentWithUserAddress: LiveData<DeliveryAddressDto> =
        _openPickupRestaurantFragmentWithUserAddress

    private val _openMenuFragmentWithUserAddress = MutableLiveData<Pair<Int, DeliveryAddressDto>>()
    val openMenuFragmentWithUserAddress: LiveData<Pair<Int, DeliveryAddressDto>> = _openMenuFragmentWithUserAddress

    private val _openDeliveryRestaurants = MutableLiveData<Event<DeliveryAddressDto>>()
    val openDeliveryRestaurants: LiveData<Event<DeliveryAddressDto>> = _openDeliveryRestaurants

    private val _openMenu = MutableLiveData<Pair<Int, DeliveryAddressDto>>()
    val openMenu: LiveData<Pair<Int, DeliveryAddressDto>> = _openMenu

    private val _emptyDeliveryAddress = MutableLiveData<Event<Unit>>()
    val emptyDeliveryAddress: LiveData<Event<Unit>> = _emptyDeliveryAddress

    private val _existingDeliveryAddress = MutableLiveData<Event<Unit>>()
    val existingDeliveryAddress: LiveData<Event<Unit>> = _existingDeliveryAddress

    private val _deliveryLocationId = MutableLiveData<Pair<Int, DeliveryAddressDto>>()
    val deliveryLocationId: LiveData<Pair<Int, DeliveryAddressDto>> = _deliveryLocationId

    private val _loadAddressSuccess = MutableLiveData<WelvitecAddress>()
    val loadAddressSuccess: LiveData<WelvitecAddress> = _loadAddressSuccess

    private val _loadAddressFailed = MutableLiveData<Event<Unit>>()
    val loadAddressFailed: LiveData<Event<Unit>> = _loadAddressFailed

    private val _moveToCurrentPosition = MutableLiveData<Event<LatLng>>()
    val moveToCurrentPosition: LiveData<Event<LatLng>> = _moveToCurrentPosition

    private val _zoomIntoPosition = MutableLiveData<Event<LatLng>>()
    val zoomIntoPosition: LiveData<Event<LatLng>> = _zoomIntoPosition


    fun getSelectedDeliveryLocationId(): Int {
        return selectedDeliveryLocationId
    }

    fun setSelectedDeliveryLocationId(selectedDeliveryLocationId: Int) {
        this.selectedDeliveryLocationId = selectedDeliveryLocationId
    }

    fun getMarkerTapped(): Boolean {
        return markerTapped
    }

    fun setMarkerTapped(markerTapped: Boolean) {
        this.markerTapped = markerTapped
    }

    fun startLocationUpdates() {
        locationRepository.startLocationUpdates()
    }

    fun stopLocationUpdates() {
        locationRepository.stopLocationUpdates()
    }


    /**
     * Geocodes a map position unless a saved location is currently selected. The coordinates are
     * joined as text, e.g. 53.35 and -6.26 become "53.35,-6.26". On success the first result is
     * mapped and its coordinates are replaced by the exact inputs, so the marker position wins
     * over the geocoded point.
     */
    fun getAddressFromCoordinate(latitude: Double, longitude: Double) {
        if (isSavedLocationCurrentlySelected.value != true) {
            val latLng = "$latitude,$longitude"
            // The work runs on the io scheduler and the result is handled on the ui scheduler; the
            // subscription is tied to this view model through autoDispose, and the view model
            // itself is passed as the error handler.
            geoCodeByLocationUseCase(latLng, "street_address")
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .autoDispose(this)
                .subscribe({ response ->
                    if (response.isFailed) {
                        _loadAddressFailed.value = Unit.toEvent()
                    } else {
                        val address = (mapper.map(response.results[0]))
                        address.latitude = latitude
                        address.longitude = longitude
                        _loadAddressSuccess.value = address
                    }
                    // Stored even when the lookup failed, so later deliver or edit clicks see the
                    // most recent response.
                    geoResponse = response
                }, this)
        }
    }

    /**
     * Selects a tapped saved delivery location as the current address once its coordinates geocode successfully.
     */
    private fun updateAddressFromCoordinateOfAMarker(selectedSavedDeliveryLocation: SavedDeliveryLocation) {
        // Unlike getAddressFromCoordinate, this runs even when a saved location is selected, and
        // the geocode result only gates the selection; the address shown comes from the saved
        // location itself.
        val latLng =
            "${selectedSavedDeliveryLocation.coordinates.latitude},${selectedSavedDeliveryLocation.coordinates.longitude}"

        geoCodeByLocationUseCase(latLng, "street_address")
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .autoDispose(this)
            .subscribe({ response ->
                if (!response.isFailed) {
                    // Shows the text before the first comma of the saved one-line address as the
                    // marker label.
                    _onProvideAddressForMarker.value =
                        getAddressForMarker(selectedSavedDeliveryLocation.singleLineAddressFormat)

                    // A legacy entry with the same id keeps its existing fields; only when none
                    // matches is a new DTO mapped from the saved location.
                    val deliveryAddressDTO = legacySavedDeliveryLocations.find {
                        it.deliveryLocationId == selectedSavedDeliveryLocation.deliveryLocationId
                    } ?: deliveryAddressDTOMapper.map(selectedSavedDeliveryLocation)
                    selectedSavedAddress.value = deliveryAddressDTO
                    // Both the deprecated and the current address in AppSettings are updated so
                    // that readers of either see the same selection.
                    appSettings.deprecatedCurrentAddress = deliveryAddressDTO
                    appSettings.setCurrentAddress(selectedSavedDeliveryLocation)
                    prefsUtilsWrapper.saveIsDelivery(true)
                } else {
                    _loadAddressFailed.value = Unit.toEvent()
                }
                geoResponse = response
            }, this)
    }

    /**
     * Sends the selected address to the add use case; with no selection it does nothing. A
     * response that is not successful is dropped without any output, and errors go to the view
     * model's error handler.
     */
    fun addDeliveryLocation() {
        selectedSavedAddress.value?.let { address ->
            addDeliveryLocationUseCase(address)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .autoDispose(this)
                .subscribe({ response ->
                    if (response.isSuccessfulResponse()) {
                        // The server's id is written into the selected DTO in place, and the same
                        // object is then set again so its observers and AppSettings receive it
                        // with the new id.
                        selectedSavedAddress.value?.apply {
                            deliveryLocationId = response.data
                        }
                        setNewSelectedSavedAddress(selectedSavedAddress.value)
                        selectedSavedAddress.value?.let {
                            // Emits the order type together with the DTO, e.g. orderType 2 gives
                            // DeliveryType.DELIVERY_TYPE.type.
                            _deliveryLocationId.value = Pair(getRestaurantType(it.orderType), it)
                        }
                    }
                }, this)
        }
    }

    /**
     * Maps an order type to a DeliveryType value: only 2 gives the delivery type, and every other
     * value, including 0, gives the pickup type.
     */
    private fun getRestaurantType(restaurantType: Int): Int {

        return if (restaurantType == 2) {
            DeliveryType.DELIVERY_TYPE.type
        } else {
            DeliveryType.PICKUP_TYPE.type
        }
    }


    /**
     * Picks the address to show once the map is ready, in a fixed order: the current address
     * already in AppSettings, then the first cached saved location flagged autoSelectLocation, and
     * otherwise the last known location from AppSettings. With an empty cache the second step
     * finds nothing, so the result depends on fetchSavedDeliveryLocations having run.
     */
    fun onMapReadyGetSavedDeliveryLocation() {
        val currentSavedDeliveryLocation = appSettings.getCurrentAddress()
        if (currentSavedDeliveryLocation != null) {
            handleSelectedSavedLocation(currentSavedDeliveryLocation)
            return
        }

        val autoSelectLocation = savedDeliveryLocations.find { it.autoSelectLocation }

        if (autoSelectLocation == null) {
            _onNoSavedDeliveryLocationFound.value = appSettings.lastLocation
        } else {
            handleSelectedSavedLocation(autoSelectLocation)
        }
    }

    fun setIsSavedLocationCurrentlySelected(isCurrentlySelected: Boolean) {
        isSavedLocationCurrentlySelected.value = isCurrentlySelected
    }

    /**
     * Makes a saved location the selection without geocoding it: it sets the marker label and the
     * delivery-address flag, stores the mapped DTO in both AppSettings fields, turns off automatic
     * repositioning, and shows the map controls and the saved-location icon.
     */
    private fun handleSelectedSavedLocation(savedDeliveryLocation: SavedDeliveryLocation) {
        _onProvideAddressForMarker.value =
            getAddressForMarker(savedDeliveryLocation.singleLineAddressFormat)
        _onUpdateInDeliveryAddressFlag.value = true

        val deliveryAddressDTO = deliveryAddressDTOMapper.map(savedDeliveryLocation)

        selectedSavedAddress.value = deliveryAddressDTO


        appSettings.deprecatedCurrentAddress = deliveryAddressDTO
        appSettings.setCurrentAddress(savedDeliveryLocation)

        _automaticallyChangePosition.value = false
        _onMapVisibilityControlsUpdate.value = View.VISIBLE
        _onIsSavedDeliveryIconVisibilityUpdate.value = true
    }

    /**
     * Checks only the first cached saved location. Location.distanceTo gives metres, so with an
     * accuracy of 50 a saved point 30 m away is selected and one 80 m away is ignored; an empty
     * cache does nothing.
     */
    fun autoSelectPosition(location: Location, accuracyInM: Float) {
        savedDeliveryLocations.firstOrNull()?.let { savedDeliveryLocation ->
            val hardcodedDistance = Location("").apply {
                latitude = savedDeliveryLocation.coordinates.latitude
                longitude = savedDeliveryLocation.coordinates.longitude
            }
            val distance: Float = location.distanceTo(hardcodedDistance)
            if (distance <= accuracyInM) {
                val deliveryAddressDTO = deliveryAddressDTOMapper.map(savedDeliveryLocation)
                _onUpdateMapWithSavedDeliveryLocations.value = savedDeliveryLocations
                _onCameraUpdateForMap.value =
                    LatLng(
                        savedDeliveryLocation.coordinates.latitude,
                        savedDeliveryLocation.coordinates.longitude
                    )

                // Only a flag equal to true opens the restaurant list here; false or null goes to
                // the menu, unlike onDeliverHereClicked, where null also opens the list.
                if (appSettings.appConfig.displayDeliveryRestaurantListScreen == true) {
                    _onOpenDeliveryRestaurantWithSavedDeliveryLocation.value = deliveryAddressDTO
                } else {
                    _onOpenRestaurantMenuWithSavedDeliveryLocation.value =
                        Pair(
                            getRestaurantType(deliveryAddressDTO.orderType),
                            deliveryAddressDTO
                        )
                }

                // The selection is stored after the navigation outputs are emitted, so observers
                // of those outputs run before selectedSavedAddress and AppSettings change.
                selectedSavedAddress.value = deliveryAddressDTO
                _onProvideAddressForMarker.value =
                    getAddressForMarker(savedDeliveryLocation.singleLineAddressFormat)
                appSettings.deprecatedCurrentAddress = deliveryAddressDTO
                appSettings.setCurrentAddress(savedDeliveryLocation)
            }
        }
    }

    /**
     * Looks up the cached saved location whose id equals selectedDeliveryLocationId; null when the
     * cache is empty or nothing matches.
     */
    private fun getSavedDeliveryLocationById(): SavedDeliveryLocation? =
        savedDeliveryLocations.find { it.deliveryLocationId == selectedDeliveryLocationId }


    /**
     * Logged-out users get the logged-out signal. For logged-in users a filled cache is pushed to
     * the map at once, while an empty one triggers a fetch whose result arrives on
     * onSavedLocationsSuccess rather than on this stream.
     */
    fun updateMapWithSavedDeliveryLocations() {
        if (getIsUserLoggedInUseCase.invoke()) {
            if (savedDeliveryLocations.isNotEmpty()) {
                _onUpdateMapWithSavedDeliveryLocations.value = savedDeliveryLocations
            } else {
                fetchSavedDeliveryLocations()
            }
        } else {
            _onUserLoggedOut.value = Unit.toEvent()
        }
    }

    /**
     * Selects the tapped saved location by id. An unknown id skips the geocode but still runs the
     * rest: tracking gets position indexOf(null) + 1 = 0 and false, the saved-location flag
     * becomes true and the country code becomes null. For a match the position is 1-based, so the
     * first cached entry reports 1.
     */
    fun onMapMarkerClick(markerDeliveryLocationId: Int) {
        val savedDeliveryLocation = savedDeliveryLocations.find {
            it.deliveryLocationId == markerDeliveryLocationId
        }
        savedDeliveryLocation?.let(::updateAddressFromCoordinateOfAMarker)
        savedAddressSelectedTrackingEvent(
            savedDeliveryLocations.size,
            savedDeliveryLocations.indexOf(savedDeliveryLocation) + 1,
            savedDeliveryLocation?.autoSelectLocation ?: false
        )
        isSavedLocationCurrentlySelected.value = true
        selectedDeliveryLocationCountryCode.value = savedDeliveryLocation?.countryCode
        // Lets the camera move that follows this tap pass through onMapMoved without clearing the
        // selection.
        markerTapped = true
    }

    /**
     * Returns the text before the first comma, e.g. "12 Main St, Town" gives "12 Main St"; text
     * without a comma is returned whole and null stays null.
     */
    private fun getAddressForMarker(cardDetailsTitle: String?): String? =
        cardDetailsTitle?.substringBefore(",")

    /**
     * Loads saved locations in viewModelScope, which is cancelled when the view model is cleared.
     * The cache is only cleared once the call has returned, so a failure leaves the old entries in
     * place and emits the exception message, which may be null.
     */
    fun fetchSavedDeliveryLocations() {
        if (getIsUserLoggedInUseCase()) {
            viewModelScope.launch {
                try {
                    val savedLocationsResponse = getSavedDeliveryLocationsUseCase()
                    savedDeliveryLocations.clear()
                    savedDeliveryLocations.addAll(savedLocationsResponse.savedDeliveryLocations)
                    _onSavedLocationsSuccess.value = savedLocationsResponse
                } catch (e: Exception) {
                    _onSavedLocationsFailure.value = e.message
                }
            }
        } else {
            _onUserLoggedOut.value = Unit.toEvent()
        }
    }

    /**
     * Records delivery as the order method and sends the tracking events before branching. When
     * the zone flag is not false (outside or unset), it signals a missing address where there is
     * none, then fills blanks in the selection and saves it through addDeliveryLocation. Inside
     * the zone it navigates with the selected address, or forwards the latest geocode response
     * when nothing is selected.
     */
    fun onDeliverHereClicked(currentAddress: Address?) {
        deliverySelectedUseCase()
        saveIsDeliveryUseCase(true)
        orderMethodSelectedEventTracking("delivery")
        orderStartedTrackingEvent(true)
        val address = selectedSavedAddress.value

        if (_isMarkerOutsideDeliveryZone.value != false) {
            if (address == null) {
                if (currentAddress == null) {
                    // No location input
                    _emptyDeliveryAddress.value = Unit.toEvent()
                } else {
                    // No saved address
                    _existingDeliveryAddress.value = Unit.toEvent()
                }
            }
            // With no selection this creates a new DTO filled with "-", so addDeliveryLocation
            // always has an address to send on this path.
            selectedSavedAddress.value = fixAddressForOutsideDelivery(selectedSavedAddress.value)
            addDeliveryLocation()
        } else {
            if (address != null) {
                if (
                    appSettings.appConfig?.displayDeliveryRestaurantListScreen == null ||
                    appSettings.appConfig?.displayDeliveryRestaurantListScreen == true
                ) {
                    // Navigate to restaurant list for selected location
                    _openDeliveryRestaurants.value =
                        selectedSavedAddress.value?.toEvent()

                } else {
                    // Navigate directly to the menu
                    _openMenu.value =
                        Pair(getRestaurantType(address.orderType), address)
                }
            } else {
                if (currentAddress == null) {
                    // No location input
                    _onConfirmClickedGeoResponse.value = geoResponse
                } else {
                    // No saved address
                    _onDeliverHereClickedWithCurrentAddress.value = geoResponse
                }
            }

        }
    }

    /**
     * Records pickup as the order method, builds an address from the last known location (which
     * may be null), stores it as the deprecated current address, then opens the pickup list only
     * when displayPickupRestaurantListScreen is true and otherwise the menu with the mapped order
     * type.
     */
    fun onPickupClicked() {
        collectionSelectedUseCase()
        saveIsDeliveryUseCase(false)
        orderMethodSelectedEventTracking("pickup")
        orderStartedTrackingEvent(true)
        val currentAddressInfo = getDeliveryAddressUseCase(lastLocationLiveData.value)
        appSettings.deprecatedCurrentAddress = currentAddressInfo

        if (appSettings.appConfig.displayPickupRestaurantListScreen == true) {
            _openPickupRestaurantFragmentWithUserAddress.value = currentAddressInfo
        } else {
            _openMenuFragmentWithUserAddress.value =
                Pair(getRestaurantType(currentAddressInfo.orderType), currentAddressInfo)
        }
    }



    /**
     * Fills a missing country code first. With a selection and a geocode response it opens the
     * edit screen with both. Because the assignment makes the inner let return Unit, a selection
     * without a geocode response makes the chain yield null, so the run block also fires and emits
     * null as the confirm response.
     */
    fun onEditDeliveryAddressClicked() {
        verifySelectedLocationCountryCode()
        selectedSavedAddress.value?.let { addressExists ->
            geoResponse?.let { geoResponse ->

                _openNewDeliveryFragmentWithExistingDeliveryAddress.value =
                    Pair(geoResponse, addressExists).toEvent()
            }
        } ?: run {
            _onConfirmClickedGeoResponse.value = geoResponse
        }
    }

    /**
     * Fills the country code from the saved location matching selectedDeliveryLocationId only when
     * none is set, so a code already set by a marker tap is kept.
     */
    private fun verifySelectedLocationCountryCode(){
        val savedDeliveryLocation = getSavedDeliveryLocationById()
        if (selectedDeliveryLocationCountryCode.value == null) {
            selectedDeliveryLocationCountryCode.value = savedDeliveryLocation?.countryCode
        }
    }

    /**
     * Emits only when the marker is known to be inside the zone; true or unset does nothing.
     */
    fun onEditAddressClicked() {
        if (_isMarkerOutsideDeliveryZone.value == false) {
            // Inside
            _onEditAddressClickInDeliveryZone.value = Unit.toEvent()
        }
    }

    /**
     * Does nothing while the repository has no last location.
     */
    fun moveToCurrentPosition() {
        val newPosition = lastLocationLiveData.value?.let {
            LatLng(it.latitude, it.longitude)
        }
        newPosition?.let {
            _moveToCurrentPosition.value =
                newPosition.toEvent()
        }
    }

    /**
     * Zooms to the last location only while updates are arriving, automatic movement is requested
     * and the camera is not on a delivery address, and only when that position lies within the app
     * boundary in AppSettings.
     */
    fun onCameraFinishMoved(changePositionAutomatically: Boolean, isInDeliveryAddress: Boolean) {
        if (receivingLocationUpdates.value == true && changePositionAutomatically && !isInDeliveryAddress) {
            lastLocationLiveData.value?.let {
                val position = LatLng(it.latitude, it.longitude)
                if (appSettings.isWithinAppBoundary(position)) {
                    _zoomIntoPosition.value =
                        position.toEvent()
                }
            }
        }
    }

    /**
     * Sets the zone flag that decides the deliver and edit branches.
     */
    fun notifyPositionChanged(position: LatLng) {
        _isMarkerOutsideDeliveryZone.value = appSettings.appConfig.isOutsideDeliveryZone(position)
    }

    /**
     * Keeps the LiveData selection and the deprecated AppSettings address equal; null clears both.
     */
    fun setNewSelectedSavedAddress(newSelectedSavedAddress: DeliveryAddressDto?) {
        selectedSavedAddress.value = newSelectedSavedAddress
        appSettings.deprecatedCurrentAddress = newSelectedSavedAddress
    }

    /**
     * The first move after a marker tap keeps the selection; any later move clears it. E.g. tap,
     * move, move leaves the selection null after the second move.
     */
    fun onMapMoved() {
        if (!markerTapped) {
            setNewSelectedSavedAddress(null)
        }
        markerTapped = false
    }

    /**
     * Fills every null or empty field with "-" via TextUtils.isEmpty; a passed DTO is changed in
     * place and returned, e.g. street "" becomes "-" while town "Cork" stays, and null input
     * yields a new DTO with every listed field set to "-".
     */
    private fun fixAddressForOutsideDelivery(address: DeliveryAddressDto?): DeliveryAddressDto {
        val addressThatActuallyHasAllTheFields = address ?: DeliveryAddressDto()
        if (TextUtils.isEmpty(addressThatActuallyHasAllTheFields.addressString))
            addressThatActuallyHasAllTheFields.addressString = "-"
        if (TextUtils.isEmpty(addressThatActuallyHasAllTheFields.building))
            addressThatActuallyHasAllTheFields.building = "-"
        if (TextUtils.isEmpty(addressThatActuallyHasAllTheFields.street))
            addressThatActuallyHasAllTheFields.street = "-"
        if (TextUtils.isEmpty(addressThatActuallyHasAllTheFields.town))
            addressThatActuallyHasAllTheFields.town = "-"
        if (TextUtils.isEmpty(addressThatActuallyHasAllTheFields.postCode))
            addressThatActuallyHasAllTheFields.postCode = "-"
        if (TextUtils.isEmpty(addressThatActuallyHasAllTheFields.fullAddressJson))
            addressThatActuallyHasAllTheFields.fullAddressJson = "-"
        if (TextUtils.isEmpty(addressThatActuallyHasAllTheFields.deliveryInstructions))
            addressThatActuallyHasAllTheFields.deliveryInstructions = "-"

        return addressThatActuallyHasAllTheFields
    }
}
