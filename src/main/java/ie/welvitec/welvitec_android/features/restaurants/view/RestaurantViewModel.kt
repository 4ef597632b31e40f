/*
 * Backs a restaurant list screen. It loads restaurant summaries for a location and delivery type,
 * filters them by cuisine, records a tracking event when one is picked, loads recent order
 * history, rebuilds the basket from a previous order, and formats opening-time labels. Each result
 * is pushed through a private MutableLiveData wrapped as an Event and exposed as read-only
 * LiveData. The restaurants field is shared state. fetchListOfRestaurants fills it and
 * filterByCuisine reads it, so filtering only has data after a successful fetch.
 */
package ie.welvitec.welvitec_android.features.restaurants.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.dao.model.Menu
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeliveryAddressParametersUseCase
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetIsSameVersionGuidUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetLocalMenuUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetRemoteMenuUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.HistoryOrder
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrderDetailUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrdersUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetRestaurantDetailByIdUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.analytics.StoreSelectedTrackingEvent
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetConcessionStoresUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetRestaurantsSummaryUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.toBasketTypePreviousOrder

import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * The use cases, basket and settings are injected. appSettings goes to BaseViewModel and is later
 * read as an inherited property.
 */
class RestaurantViewModel(
    private val getDeliveryAddressParametersUseCase: GetDeliveryAddressParametersUseCase,
    private val getConcessionStoresUseCase: GetConcessionStoresUseCase,
    private val getRestaurantsSummaryUseCase: GetRestaurantsSummaryUseCase,
    private val storeSelectedTrackingEvent: StoreSelectedTrackingEvent,
    private val getRestaurantDetailByIdUseCase: GetRestaurantDetailByIdUseCase,
    private val getIsSameVersionGuidUseCase: GetIsSameVersionGuidUseCase,
    private val getRemoteMenuUseCase: GetRemoteMenuUseCase,
    private val getLocalMenuUseCase: GetLocalMenuUseCase,
    private val basket: Basket,
    private val getPreviousOrdersUseCase: GetPreviousOrdersUseCase,
    internal val getPreviousOrderDetailUseCase: GetPreviousOrderDetailUseCase,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    /**
     * Pattern for createDateFromCalender: abbreviated weekday, abbreviated month and two-digit day
     * of month.
     */
    private val patterFormatDate = "EEE MMM dd"
    /**
     * These are 60,000, 3,600,000 and 86,400,000 ms. All fit in Int, and they are mixed into Long
     * arithmetic in the opening-time helpers.
     */
    private val msInMinute = 1000 * 60
    private val msInHour: Int = msInMinute * 60
    private val msInDay: Int = msInHour * 24
    /**
     * The last full list from fetchListOfRestaurants. It is not updated when the result is empty
     * or when a skip-to restaurant is chosen, so filters then run on the previous list.
     */
    var restaurants: List<RestaurantSummary> = listOf()

    private val _onGetDeliveryAddressParametersSuccess =
        MutableLiveData<Pair<String, Int>?>()
    val onGetDeliveryAddressParametersSuccess: LiveData<Pair<String, Int>?>
        get() = _onGetDeliveryAddressParametersSuccess

    private val _openRestaurantMenu = MutableLiveData<Event<RestaurantSummary>>()
    val onOpenRestaurantMenu: LiveData<Event<RestaurantSummary>>
        get() = _openRestaurantMenu

    private val _onRestaurantSummaryLoaded = MutableLiveData<Event<List<RestaurantSummary>>>()
    val onRestaurantSummaryLoaded: LiveData<Event<List<RestaurantSummary>>>
        get() = _onRestaurantSummaryLoaded

    /**
     * Carries placeholder rows: a list whose entries are all null.
     */
    private val _onEmptyStateGenerated = MutableLiveData<Event<List<RestaurantSummary?>>>()
    val onEmptyStateGenerated: LiveData<Event<List<RestaurantSummary?>>>
        get() = _onEmptyStateGenerated

    private val _onRestaurantSummaryFiltered = MutableLiveData<Event<List<RestaurantSummary>>>()
    val onRestaurantSummaryFiltered: LiveData<Event<List<RestaurantSummary>>>
        get() = _onRestaurantSummaryFiltered

    private val _onNoSearchResults = MutableLiveData<Event<Unit>>()
    val onNoSearchResults: LiveData<Event<Unit>>
        get() = _onNoSearchResults

    private val _onOpenConcessionStore =
        MutableLiveData<Event<Pair<RestaurantSummary, ArrayList<ConcessionStore>?>>>()
    val onOpenConcessionStore: LiveData<Event<Pair<RestaurantSummary, ArrayList<ConcessionStore>?>>>
        get() = _onOpenConcessionStore

    /**
     * Emitted instead of the normal list when the fetch finds a restaurant flagged to skip
     * straight to its menu.
     */
    private val _callOpenConcessionStoreOnSelectRestaurant = MutableLiveData<Event<RestaurantSummary>>()
    val callOpenConcessionStoreOnSelectRestaurant: LiveData<Event<RestaurantSummary>>
        get() = _callOpenConcessionStoreOnSelectRestaurant

    private val _onOpenBasket = MutableLiveData<Event<PreviousOrder>>()
    val onOpenBasket: LiveData<Event<PreviousOrder>>
        get() = _onOpenBasket

    private val _previousOrderList = MutableLiveData<Event<List<HistoryOrder>>>()
    val onPreviousOrderListLoaded: LiveData<Event<List<HistoryOrder>>>
        get() = _previousOrderList

    /**
     * Posts 20 nulls before any network call so observers can show placeholder rows while real
     * data loads.
     */
    private fun generateLoadingState() {
        val listOfNull = mutableListOf<RestaurantSummary?>()
        for (i in 0 until 20) {
            listOfNull.add(null)
        }
        _onEmptyStateGenerated.value = listOfNull.toEvent()
    }

    /**
     * Requests STEP_COUNT_LOAD_ORDERS (3) orders with 0 as the second argument. On failure the
     * error is only logged and no value is emitted.
     */
    fun loadHistoryOrders() {
        viewModelScope.launch {
            try {
                val history = getPreviousOrdersUseCase.invoke(STEP_COUNT_LOAD_ORDERS, 0)
                _previousOrderList.value = history.toEvent()

            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    /**
     * Sends the tracking event before opening the menu. Availability is the inverse of
     * isUserOutsideDeliveryZone, and the order type is "Collection" when the restaurant is not
     * delivery.
     */
    fun onRestaurantSelected(restaurant: RestaurantSummary, numOfStoresPresented: Int) {
        val hasDeliveryAvaliable = !restaurant.isUserOutsideDeliveryZone

        storeSelectedTrackingEvent.invoke(
            restaurant.name,
            numOfStoresPresented,
            restaurant.hasConcessionStore,
            hasDeliveryAvaliable,
            getOrderType(!restaurant.isDelivery)
        )

        _openRestaurantMenu.value = restaurant.toEvent()
    }

    /**
     * The placeholder list is posted synchronously, before the coroutine runs. Any exception is
     * only logged, so the placeholders stay shown.
     */
    fun fetchListOfRestaurants(
        shouldCheckSkipToRestaurantMenu: Boolean,
        latitude: Double,
        longitude: Double,
        isDeliveryType: Boolean,
        deliveryLocationId: Int?,
    ) {
        generateLoadingState()
        viewModelScope.launch {
            try {
                val data = getRestaurantsSummaryUseCase.invoke(
                    isDeliveryType = isDeliveryType,
                    latitude = latitude,
                    longitude = longitude,
                    deliveryLocationId = deliveryLocationId
                )
                // An empty result emits onNoSearchResults and leaves restaurants untouched.
                if (data.isEmpty()) {
                    _onNoSearchResults.value = Unit.toEvent()
                    return@launch
                }
                var isRestaurantSelected = false
                // Only the first summary with skipToThisRestaurant set is used. Picking it also
                // marks back navigation to return to the list, and it suppresses
                // onRestaurantSummaryLoaded.
                if (shouldCheckSkipToRestaurantMenu) {
                    val summary = data.firstOrNull { it.skipToThisRestaurant }
                    if (summary != null) {
                        appSettings.backstackNavToRestaurantList = true
                        _callOpenConcessionStoreOnSelectRestaurant.value = summary.toEvent()
                        isRestaurantSelected = true
                    }
                }
                if (!isRestaurantSelected) {
                    restaurants = data
                    _onRestaurantSummaryLoaded.value = data.toEvent()
                }
            } catch (e: Exception) {
                Timber.d("Error while loading the restaurant list")
                Timber.e(e)
            }
        }
    }

    /**
     * -1 means no cuisine filter, so the whole stored list is re-emitted. Otherwise a restaurant
     * is kept when one of its cuisine ids matches, and cuisines with a null id are ignored. A
     * filter with no matches emits onNoSearchResults instead of an empty list, and so does any
     * filter when restaurants is still empty.
     */
    fun filterByCuisine(currentCuisineID: Long) {
        if (currentCuisineID == -1L) {
            _onRestaurantSummaryFiltered.value = restaurants.toEvent()
        } else {
            val filteredList = arrayListOf<RestaurantSummary>()
            restaurants.forEach { restaurant ->
                restaurant.cuisineTypes.forEach { cuisine ->
                    cuisine.id?.let {
                        if (it.equals(currentCuisineID)) {
                            filteredList.add(restaurant)
                        }
                    }
                }
            }
            if (filteredList.isNotEmpty()) {
                _onRestaurantSummaryFiltered.value = filteredList.toEvent()
            } else {
                _onNoSearchResults.value = Unit.toEvent()
            }
        }
    }

    /**
     * Calls the use case with null and posts whatever it returns, which may itself be null.
     */
    fun getDeliveryAddressParameters() {
        viewModelScope.launch {
            _onGetDeliveryAddressParametersSuccess.value =
                getDeliveryAddressParametersUseCase.invoke(null)
        }
    }

    /**
     * Maps the pickup flag to the label sent with the tracking event.
     */
    private fun getOrderType(isPickupType: Boolean): String {
        return if (isPickupType) "Collection" else "Delivery"
    }

    /**
     * The order of steps matters. The order detail is loaded first, then its restaurant and menu,
     * and the ordered items are matched against the menu sections. If that mapping returns null,
     * the method exits before the basket is touched. Otherwise the basket is cleared first so old
     * items are not mixed with the reordered ones. Then the current address is replaced by one
     * holding only the order's deliveryLocationId, and onOpenBasket is emitted last.
     */
    fun reorder(previousOrderId: Int) {
        viewModelScope.launch {
            try {
                val previousOrder = async { getPreviousOrderDetailUseCase.invoke(previousOrderId) }.await()
                val (restaurant, menu) = loadRestaurantAndMenu(previousOrder)

                val newBasket = toBasketTypePreviousOrder(
                    previousOrder.previousOrderItemVms,
                    menu.menuSections
                )
                if (newBasket != null) {
                    basket.clearBasket()
                    for (item in newBasket) {
                        basket.addProduct(item, restaurant)
                    }
                } else return@launch

                val storeDeliveryAddress = DeliveryAddressDto()
                storeDeliveryAddress.deliveryLocationId = previousOrder.deliveryLocationId
                appSettings.deprecatedCurrentAddress = storeDeliveryAddress
                _onOpenBasket.value = previousOrder.toEvent()
            } catch (e: Exception) {
                Timber.d("Error while loading the previous order")
                Timber.e(e)
            }
        }
    }

    /**
     * The order counts as delivery only when its deliveryType is DeliveryType.Delivery.
     * Coordinates may be null, in which case null latitude and longitude are passed.
     */
    private suspend fun loadRestaurantAndMenu(previousOrder: PreviousOrder): Pair<RestaurantKt, Menu> {
        val restaurant = getRestaurantDetailByIdUseCase.invoke(
            isDelivery = previousOrder.deliveryType is DeliveryType.Delivery,
            latitude = previousOrder.coordinates?.latitude,
            longitude = previousOrder.coordinates?.longitude,
            deliveryLocationId = previousOrder.deliveryLocationId,
            physicalRestaurantId = previousOrder.physicalRestaurantId,
            virtualRestaurantId = previousOrder.virtualRestaurantId
        )
        // The cached local menu is used only when the server's version guid matches the stored
        // one. Otherwise menu starts as null.
        var menu = if (getIsSameVersionGuidUseCase.invoke(
                serverVersionGuid = restaurant.versionGuid,
                menuId = restaurant.menuId
            )
        ) {
            getLocalMenuUseCase.invoke(restaurant.menuId, "", null)
        } else {
            null
        }
        // Runs on a version mismatch, or when the local read returned null. The remote call's
        // return value is ignored, and the menu is read back from the local use case afterwards.
        if (menu == null) {
            getRemoteMenuUseCase.invoke(restaurant.menuUrl)
            menu = getLocalMenuUseCase.invoke(restaurant.menuId, "", null)
        }
        return Pair(restaurant, menu)
    }
    
    /**
     * A day difference of 0 uses "opens at" with the time. So does -1, which comes back when the
     * seconds-until-open value is null. A difference of 1 uses "opens tomorrow at". Any other
     * value fills the opens_at label with the formatted date and appends the time after a space.
     */
    fun getOpensTimeString(model: RestaurantSummary): String {
        val context = AppSettings.getInstance().applicationContext
        val differenceDay = getOpenDifferenceDay(model)
        val openAtMs = getOpensAbsoluteTimeRoundedToMinute(model)
        val hours = createHoursFromCalender(model)
        return if (differenceDay == 0L || differenceDay == -1L) {
            val hoursLabel = context.getString(R.string.opens_at)
            String.format(hoursLabel, hours)
        } else if (differenceDay == 1L) {
            val hoursLabel = context.getString(R.string.opens_tomorrow_at)
            String.format(hoursLabel, hours)
        } else {
            val dateStr = createDateFromCalender(model, Date(openAtMs))
            val hoursLabel = context.getString(R.string.opens_at)
            String.format(hoursLabel, dateStr) + " " + hours
        }
    }

    /**
     * how much time exactly is opening in ms rounded to minutes
     * @return ms
     */
    fun getOpensAbsoluteTimeRoundedToMinute(model: RestaurantSummary): Long {
        // Adds the remaining seconds, as milliseconds, to the current time and drops the part
        // below a whole minute. Example: now 125,000 ms and 30 s give 155,000, minus 155,000 %
        // 60,000 = 35,000, so 120,000.
        return model.timeUntilRestaurantOpensInSeconds?.let {
            val ms = it * 1000
            val ts = System.currentTimeMillis()
            val openAt = ts + ms
            return@let openAt - (openAt % msInMinute)
        } ?: run {
            -1
        }
    }

    /**
     * Returns how much days left for the restaurant to open in total
     */
    fun getOpenDifferenceDay(model: RestaurantSummary): Long {
        // Divides both epoch-ms values by msInDay and subtracts, so days are counted on UTC day
        // boundaries, not local calendar days. Example: now 86,000,000 and an open time of
        // 89,600,000 give 1 - 0 = 1. Returns -1 when the seconds value is null.
        return model.timeUntilRestaurantOpensInSeconds?.let {
            val ts = System.currentTimeMillis()
            val ts1 = getOpensAbsoluteTimeRoundedToMinute(model)
            return@let ts1 / msInDay - ts / msInDay
        } ?: run {
            -1
        }
    }

    /**
     * Converts openingHour to a 12-hour clock and pads the minutes to two digits with "#00".
     * Examples: 9 and 5 give "9:05am", 12 and 30 give "12:30pm", and 15 and 0 give "3:00pm".
     */
    fun createHoursFromCalender(model: RestaurantSummary): String {
        val twoDigit: NumberFormat = DecimalFormat("#00")
        val meridian = if (model.openingHour < 12) "am" else "pm"
        val hour = if (model.openingHour > 12) model.openingHour - 12 else model.openingHour
        return hour.toString() + ":" + twoDigit.format(model.openingMinute) + meridian
    }

    /**
     * Builds a new formatter on each call from patterFormatDate, using the default locale. The
     * model's timeZoneInfoId is set on the calendar before its time is formatted.
     */
    fun createDateFromCalender(model: RestaurantSummary, date: Date): String {
        val sdf = SimpleDateFormat(patterFormatDate)
        val calendar: Calendar = Calendar.getInstance()
        calendar.time = date
        calendar.timeZone = TimeZone.getTimeZone(model.timeZoneInfoId)
        return sdf.format(calendar.time)
    }

    companion object {
        /**
         * The count passed to the previous-orders use case by loadHistoryOrders.
         */
        const val STEP_COUNT_LOAD_ORDERS = 3
    }
}
