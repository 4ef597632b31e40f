/*
 * Drives a previous-order details screen by loading the order's restaurant and menu, then
 * publishing the order with its tax, whether it can be reordered and an optional order status. It
 * can also refill the basket from the order and record a rating. Every action reads the same order
 * from the shared wrapper. renderOrder and reOrder both go through loadRestaurantAndMenu, which
 * reuses the stored menu when its version matches and otherwise downloads it first. Results go out
 * as Event values on LiveData, set from coroutines in viewModelScope.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.dao.model.Menu
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetIsSameVersionGuidUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetLocalMenuUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetRemoteMenuUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.MenuZoneItemsMapperStatusOff
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CreateFeeItemsStatusOffUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetRestaurantDetailByIdUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.RateOrderUseCase
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderDataPepesOnStatusOff
import ie.welvitec.welvitec_android.features.previous_orders.view.model.OrderDetailsStatusOff
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetOrderStatusUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.IsOrderStatusOnUseCase
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.misc.PreviousOrderItemsWrapper
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.net.isDeliveryType
import ie.welvitec.welvitec_android.util.WelviTecAnalyticsWrapper
import ie.welvitec.welvitec_android.util.toBasketType
import kotlinx.coroutines.launch
import timber.log.Timber

class OrderViewModelPepesOnStatusOff(
    private val previousOrderItemWrapper: PreviousOrderItemsWrapper,
    private val menuZoneItemsMapper: MenuZoneItemsMapperStatusOff,
    private val createFeeItemsUseCase: CreateFeeItemsStatusOffUseCase,
    private val getRestaurantDetailByIdUseCase: GetRestaurantDetailByIdUseCase,
    private val getIsSameVersionGuidUseCase: GetIsSameVersionGuidUseCase,
    private val getRemoteMenuUseCase: GetRemoteMenuUseCase,
    private val getLocalMenuUseCase: GetLocalMenuUseCase,
    private val rateOrderUseCase: RateOrderUseCase,
    private val welviTecAnalyticsWrapper: WelviTecAnalyticsWrapper,
    private val basket: Basket,
    private val orderStatusUseCase: GetOrderStatusUseCase,
    private val isOrderStatusOnUseCase: IsOrderStatusOnUseCase,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    /**
     * Set only after the restaurant, the menu and the status lookup have all finished, so a failed
     * load emits nothing.
     */
    private val _onRenderOrderSuccess = MutableLiveData<Event<OrderDetailsStatusOff>>()
    val onRenderOrderSuccess: LiveData<Event<OrderDetailsStatusOff>> = _onRenderOrderSuccess

    /**
     * Set only once reOrder has rebuilt the basket, carrying the order the basket was built from.
     */
    private val _onOpenBasket = MutableLiveData<Event<PreviousOrderDto>>()
    val onOpenBasket: LiveData<Event<PreviousOrderDto>> = _onOpenBasket

    /**
     * Set after a rating is stored, with the order already holding its new userRating.
     */
    private val _onUpdateOrderInHistory = MutableLiveData<Event<PreviousOrderDto>>()
    val onUpdateOrderInHistory: LiveData<Event<PreviousOrderDto>> = _onUpdateOrderInHistory

    /**
     * Runs synchronously and loads nothing: order lines are mapped with the given currency code,
     * and fee rows are built from the whole order plus tax.
     */
    fun sortOrderData(
        previousOrders: PreviousOrderDto,
        tax: Double?,
        isoCurrencyCode: String
    ): OrderDataPepesOnStatusOff {
        return OrderDataPepesOnStatusOff(
            menuZoneItemsMapper.map(previousOrders.previousOrderItemVms, isoCurrencyCode),
            createFeeItemsUseCase.invoke(previousOrders, tax)
        )
    }

    fun renderOrder() {
        viewModelScope.launch {
            val previousOrder = previousOrderItemWrapper.previousOrder
            val (restaurant, menu) = loadRestaurantAndMenu(previousOrder)
            // Checked against the freshly loaded menu, so reordering reflects the restaurant's
            // current sections rather than those at order time.
            val hasVisibleSectionsLeftInReOrder =
                previousOrderItemWrapper.canReOrder(menu.menuSections)

            val orderStatus = fetchOrderStatus()

            _onRenderOrderSuccess.value = OrderDetailsStatusOff(
                previousOrderItemWrapper.previousOrder,
                takeTotalTax(restaurant),
                hasVisibleSectionsLeftInReOrder,
                orderStatus
            ).toEvent()
        }
    }

    /**
     * Yields null either when the status feature is off or when the lookup throws, so the screen
     * still renders without a status.
     */
    private suspend fun fetchOrderStatus(): OrderStatus? {
        return if (isOrderStatusOnUseCase.invoke()) {
            runCatching {
                orderStatusUseCase.invoke(previousOrderItemWrapper.previousOrder.orderId)
            }.getOrNull()
        } else {
            null
        }
    }

    fun reOrder() {
        viewModelScope.launch {
            try {
                val previousOrder = previousOrderItemWrapper.previousOrder
                val (restaurant, menu) = loadRestaurantAndMenu(previousOrder)

                // When the items cannot be matched to the menu, this returns before the basket is
                // cleared, so the existing basket stays untouched and no event is sent.
                val basketItems =
                    previousOrderItemWrapper.previousOrder.previousOrderItemVms.toBasketType(menu.menuSections)
                        ?: return@launch
                // The basket is emptied first so it ends up holding only this order's items.
                basket.clearBasket()
                basketItems.forEach {
                    basket.addProduct(it, restaurant)
                }
                _onOpenBasket.value = previousOrderItemWrapper.previousOrder.toEvent()
            } catch (e: Exception) {
                Timber.d("Error while loading the previous order")
                Timber.e(e)
            }
        }
    }

    fun rateOrder(rate: Int) {
        viewModelScope.launch {
            // The local order is changed before the remote call, so the event below carries the
            // new rating. That change stays even if rateOrderUseCase throws, which also skips the
            // event.
            previousOrderItemWrapper.previousOrder.userRating = rate
            welviTecAnalyticsWrapper.logRateOrder(previousOrderItemWrapper.previousOrder.orderId, rate)
            rateOrderUseCase.invoke(previousOrderItemWrapper.previousOrder.orderId, rate)
            _onUpdateOrderInHistory.value = previousOrderItemWrapper.previousOrder.toEvent()
        }
    }

    private fun takeTotalTax(restaurant: RestaurantKt): Double? {
        // With shouldDisplayTax false this gives null, so the order's totalTax is not shown.
        return if (restaurant.shouldDisplayTax) previousOrderItemWrapper.previousOrder.totalTax
        else null
    }

    private suspend fun loadRestaurantAndMenu(previousOrder: PreviousOrderDto): Pair<RestaurantKt, Menu> {
        val restaurant = getRestaurantDetailByIdUseCase.invoke(
            isDelivery = isDeliveryType(previousOrder.deliveryType),
            latitude = previousOrder.coordinates?.latitude,
            longitude = previousOrder.coordinates?.longitude,
            deliveryLocationId = previousOrder.deliveryLocationId,
            physicalRestaurantId = previousOrder.physicalRestaurantId,
            virtualRestaurantId = previousOrder.virtualRestaurantId
        )

        // The stored menu is read only when the use case reports a matching version GUID.
        // Otherwise the value starts as null so that the download branch runs.
        var isMenuExist =
            if (getIsSameVersionGuidUseCase.invoke(restaurant.versionGuid, restaurant.menuId)) {
                getLocalMenuUseCase.invoke(restaurant.menuId, "", null)
            } else null

        // Cached menu is missing or outdated: download it, then read it back from local storage
        if (isMenuExist == null) {
            // The download result is not used directly, so the menu is read back from local
            // storage after getRemoteMenuUseCase returns.
            getRemoteMenuUseCase.invoke(restaurant.menuUrl)
            isMenuExist = getLocalMenuUseCase.invoke(restaurant.menuId, "", null)
        }
        return Pair(restaurant, isMenuExist)
    }
}
