/*
 * Loads one past order, joins it with its restaurant and current menu, and publishes display
 * details, basket and receipt events through LiveData. renderOrder fetches the order and its
 * status at the same time, then resolves the restaurant and menu, checks whether the order can be
 * reordered and builds the details. When status tracking is on, it starts a polling job that
 * pushes into orderStatus every minute until it is cancelled or an error status arrives.
 * previousOrder is assigned only inside renderOrder, so onViewReceiptTapped and reOrder need that
 * assignment to have happened first, or the lateinit access throws. reOrder replaces the basket
 * contents with the old items, mapped onto the current menu.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.dao.model.Menu
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetIsSameVersionGuidUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetLocalMenuUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetRemoteMenuUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CanReorderUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetOrderHistoryDetailsUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrderDetailUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetRestaurantDetailByIdUseCase
import ie.welvitec.welvitec_android.features.previous_orders.view.model.OrderDetails
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.FormatReceiptLinkUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetOrderStatusUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.IsOrderStatusOnUseCase
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.WelviTecAnalyticsWrapper
import ie.welvitec.welvitec_android.util.toBasketTypePreviousOrder
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * previousOrderId is used only by the one-off fetchOrderStatus, while the polling loop reads
 * orderId from the loaded order.
 */
class OrderViewModel(
    internal val previousOrderId: Int,
    private val getRestaurantDetailByIdUseCase: GetRestaurantDetailByIdUseCase,
    private val getIsSameVersionGuidUseCase: GetIsSameVersionGuidUseCase,
    private val getRemoteMenuUseCase: GetRemoteMenuUseCase,
    private val getLocalMenuUseCase: GetLocalMenuUseCase,
    private val welviTecAnalyticsWrapper: WelviTecAnalyticsWrapper,
    private val basket: Basket,
    private val orderStatusUseCase: GetOrderStatusUseCase,
    private val isOrderStatusOnUseCase: IsOrderStatusOnUseCase,
    internal val getPreviousOrderDetailUseCase: GetPreviousOrderDetailUseCase,
    private val canReorderUseCase: CanReorderUseCase,
    private val getOrderHistoryDetailsUseCase: GetOrderHistoryDetailsUseCase,
    private val formatReceiptLinkUseCase: FormatReceiptLinkUseCase,
    appSettings: AppSettings,
) : BaseViewModel(appSettings) {

    /**
     * Holds the single polling coroutine, so starting a new poll or pausing can cancel the old
     * one.
     */
    private var orderStatusJob: Job? = null

    private lateinit var previousOrder: PreviousOrder
    /**
     * The last status that renderOrder handled; it stays null until the first render and is
     * compared by progress to skip redundant renders.
     */
    private var previousOrderStatus: OrderStatus? = null

    private val _onRenderOrderSuccess = MutableLiveData<Event<OrderDetails>>()
    val onRenderOrderSuccess: LiveData<Event<OrderDetails>> get() = _onRenderOrderSuccess

    private val _onOpenBasket = MutableLiveData<Event<PreviousOrder>>()
    val onOpenBasket: LiveData<Event<PreviousOrder>> get() = _onOpenBasket

    private val _onViewReceiptTapped = MutableLiveData<Event<String>>()
    val onViewReceiptTapped: LiveData<Event<String>> get() = _onViewReceiptTapped

    private val _orderStatus = MutableLiveData<OrderStatus>()
    val orderStatus: LiveData<OrderStatus> get() = _orderStatus

    fun renderOrder() {
        viewModelScope.launch {
            // Both deferreds start before either is awaited, so the status request runs alongside
            // the order load instead of after it.
            val decoratedOrderDeferred = async(block = OrderViewModelPreviousOrderClosure(this@OrderViewModel))
            val orderStatusDeferred = async(block = OrderViewModelOrderStatusClosure(this@OrderViewModel))

            previousOrder = decoratedOrderDeferred.await()

            val restaurantAndMenu = loadRestaurantAndMenu(previousOrder)

            val canReorder = canReorderUseCase(
                previousOrder = previousOrder,
                menuSection = restaurantAndMenu.second!!.menuSections
            )

            val orderDetails = getOrderHistoryDetailsUseCase.invoke(
                previousOrder = previousOrder,
                shouldDisplayTax = restaurantAndMenu.first.shouldDisplayTax,
                canReorder = canReorder,
                orderStatus = orderStatusDeferred.await()
            )

            // Only re-render when the progress changed since the last status
            val progress = orderDetails.orderStatus?.progress
            // For example, if the last progress was 3 and the new one is 3, nothing is emitted; a
            // change to 4 emits; a null progress always emits.
            if (progress != null) {
                if (progress != previousOrderStatus?.progress) {
                    _onRenderOrderSuccess.value = orderDetails.toEvent()
                }
            } else {
                _onRenderOrderSuccess.value = orderDetails.toEvent()
            }
            // This is stored even when no event was emitted, so the next comparison uses the
            // latest status.
            previousOrderStatus = orderDetails.orderStatus

            // fetchOrderStatusRecurring cancels any earlier job, so calling renderOrder again
            // still leaves only one poll running.
            if (isOrderStatusOnUseCase.invoke()) {
                fetchOrderStatusRecurring()
            }
        }
    }

    internal suspend fun fetchOrderStatus(): OrderStatus? {
        // Returns null both when the feature is off and when the request throws, so a status
        // failure does not stop the order from rendering.
        if (!isOrderStatusOnUseCase.invoke()) return null
        return try {
            orderStatusUseCase.invoke(previousOrderId)
        } catch (e: Throwable) {
            null
        }
    }

    private fun fetchOrderStatusRecurring() {
        val order = previousOrder  //will always be non null
        orderStatusJob?.cancel()
        orderStatusJob = viewModelScope.launch {
            // The first poll waits a minute because renderOrder has just fetched a status.
            delay(ONE_MINUTE)
            while (isActive) {
                try {
                    val status = orderStatusUseCase.invoke(order.orderId)
                    _orderStatus.value = status
                    // The error status is still published before cancelling; the next delay then
                    // throws on the cancelled job and ends the loop.
                    if (status.isError) pauseFetchOrderStatus()
                } catch (e: Throwable) {
                    // A failed request publishes null so observers can clear the status, but
                    // polling continues on the next cycle.
                    _orderStatus.value = null
                }
                delay(ONE_MINUTE)
            }
        }
    }

    /**
     * Once paused, polling only resumes through another renderOrder call.
     */
    fun pauseFetchOrderStatus() {
        orderStatusJob?.cancel()
    }

    fun onViewReceiptTapped() {
        // An order without a receipt code emits nothing.
        previousOrder.receiptCode?.let { url ->
            _onViewReceiptTapped.value =
                formatReceiptLinkUseCase.invoke(url).toEvent()
        }
    }

    fun reOrder() {
        viewModelScope.launch {
            try {
                // The restaurant and menu are loaded again rather than reused from renderOrder, so
                // the basket is built against the menu as it is now.
                val restaurantAndMenu = loadRestaurantAndMenu(previousOrder)

                welviTecAnalyticsWrapper.logReorderFromHistory(
                    previousOrder.orderId,
                    previousOrder.totalAmount
                )

                // A null result ends the coroutine before the basket is cleared, so the existing
                // basket and screen stay as they were.
                val basketItems = toBasketTypePreviousOrder(
                    previousOrderItemVms = previousOrder.previousOrderItemVms,
                    menuSection = restaurantAndMenu.second!!.menuSections
                ) ?: return@launch

                // Clearing first means the basket ends up holding only the reordered items, each
                // added with the restaurant from this lookup.
                basket.clearBasket()

                basketItems.forEach { item ->
                    basket.addProduct(item, restaurantAndMenu.first)
                }

                _onOpenBasket.value = previousOrder.toEvent()
            } catch (e: Exception) {
                Timber.d("Error while loading the previous order")
                Timber.e(e)
            }
        }
    }

    // Uses the local menu when its version is current, otherwise downloads it first
    private suspend fun loadRestaurantAndMenu(previousOrder: PreviousOrder): Pair<RestaurantKt, Menu?> {
        val coordinates = previousOrder.coordinates
        // Coordinates may be null, in which case null latitude and longitude are passed on.
        val restaurant = getRestaurantDetailByIdUseCase.invoke(
            isDelivery = previousOrder.deliveryType is DeliveryType.Delivery,
            latitude = coordinates?.latitude,
            longitude = coordinates?.longitude,
            deliveryLocationId = previousOrder.deliveryLocationId,
            physicalRestaurantId = previousOrder.physicalRestaurantId,
            virtualRestaurantId = previousOrder.virtualRestaurantId
        )

        var menu: Menu? = null

        // The local menu is read only when its version guid matches the server's for this menu id.
        if (getIsSameVersionGuidUseCase.invoke(
                serverVersionGuid = restaurant.versionGuid,
                menuId = restaurant.menuId
            )
        ) {
            menu = getLocalMenuUseCase.invoke(
                menuId = restaurant.menuId,
                query = "",
                null
            )
        }

        // This covers both a stale version and a missing local menu; the remote call's result is
        // not used, and the menu is read locally again, so it can still be null.
        if (menu == null) {
            getRemoteMenuUseCase.invoke(
                menuUrl = restaurant.menuUrl,
            )
            menu = getLocalMenuUseCase.invoke(
                menuId = restaurant.menuId,
                query = "",
                null
            )
        }

        return Pair(restaurant, menu)
    }

    companion object {
        /**
         * In milliseconds, as delay expects.
         */
        const val ONE_MINUTE = 60000L
    }

}
