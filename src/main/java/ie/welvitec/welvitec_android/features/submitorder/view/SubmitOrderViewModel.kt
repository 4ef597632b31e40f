/*
 * Drives the order confirmation screen. On creation it submits the order built from
 * SubmitOrderData. If the returned order carries a redirect URI it is handed to the view to open,
 * otherwise the placed-order details are shown. In both cases a receipt code fetch, status polling
 * and a loyalty lookup follow. Results reach the view through private MutableLiveData fields
 * exposed as read-only LiveData, with one-shot signals wrapped in Event. The stored order set
 * after submission is the state most public actions read, and they skip their work while it is
 * null. Cancelling uses an RxJava chain, while the other calls run as coroutines in
 * viewModelScope.
 */
package ie.welvitec.welvitec_android.features.submitorder.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson
import com.uber.autodispose.AutoDispose

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.features.basket.domain.analytics.ChefNoteSubmittedTrackingEvent
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItemFormatted
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItemWithDetails
import ie.welvitec.welvitec_android.features.loyalty.domain.model.Loyalty
import ie.welvitec.welvitec_android.features.loyalty.domain.usecases.GetLoyaltyUseCase
import ie.welvitec.welvitec_android.features.loyalty.domain.usecases.IsLoyaltyEnabledUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.MapDeliveryTypeUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.MapExpectedCompletedTimeUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderCancelledTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderFailedTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderPlacedSuccessfullyTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderStatusViewedTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.mapper.ListOfElementsMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.features.submitorder.domain.model.Order
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderItem
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.CallFromPhoneNumberUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.Callback3DSClientSecretUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.CancelOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetOrderStatusUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetPreviousOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetReceiptCodeUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.SubmitOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderViewState
import ie.welvitec.welvitec_android.features.wallet.domain.RemoveLocallySavedCardUseCase
import ie.welvitec.welvitec_android.fragment.paymentMethodTypes.PaymentMethodType
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.RedirectOrderStates
import ie.welvitec.welvitec_android.model.ServerError
import ie.welvitec.welvitec_android.model.net.ResponseServerModel
import ie.welvitec.welvitec_android.util.BrowserHelper
import ie.welvitec.welvitec_android.util.CurrencyUtil
import ie.welvitec.welvitec_android.util.ResourceProvider

import java.math.BigDecimal

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import retrofit2.HttpException

import timber.log.Timber

/**
 * Submit Order screen is responsible for the following:
 * 1.- Submit an order
 * 2.- Poll the status of the order (after 10 sec first, then every minute)
 * 3.- Show the order status to the user
 */
class SubmitOrderViewModel(
    private val submitOrderData: SubmitOrderData,
    private val browserHelper: BrowserHelper,
    private val submitOrderUseCase: SubmitOrderUseCase,
    private val getPreviousOrderUseCase: GetPreviousOrderUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val removeLocallySavedCardUseCase: RemoveLocallySavedCardUseCase,
    private val cancelledOrderTrackingEvent: OrderCancelledTrackingEvent,
    private val orderFailedTrackingEvent: OrderFailedTrackingEvent,
    private val chefNoteSubmittedTrackingEvent: ChefNoteSubmittedTrackingEvent,
    private val orderPlacedSuccessfullyTrackingEvent: OrderPlacedSuccessfullyTrackingEvent,
    private val callback3DSClientSecretUseCase: Callback3DSClientSecretUseCase,
    private val orderStatusUseCase: GetOrderStatusUseCase,
    private val callFromPhoneNumberUseCase: CallFromPhoneNumberUseCase,
    private val mapDeliveryTypeUseCase: MapDeliveryTypeUseCase,
    private val mapExpectedCompletedTimeUseCase: MapExpectedCompletedTimeUseCase,
    private val isLoyaltyEnabledUseCase: IsLoyaltyEnabledUseCase,
    private val getReceiptCodeUseCase: GetReceiptCodeUseCase,
    private val orderStatusViewedTrackingEvent: OrderStatusViewedTrackingEvent,
    private val getLoyaltyUseCase: GetLoyaltyUseCase,
    private val resourceProvider: ResourceProvider,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    /**
     * Set by handleOrderPlacedResponse once the submit call returns; fetchOrderStatus,
     * cancelOrder, checkRedirectOrderState and the tap handlers read it.
     */
    private var order: Order? = null
    /**
     * Holds the polling coroutine so pauseFetchOrderStatus can cancel it; it stays null until
     * fetchOrderStatus runs with a stored order.
     */
    private var orderStatusJob: Job? = null
    /**
     * Last status received by the poller, compared with each new response through
     * progress.currentStatus.
     */
    private var previousOrderStatus: OrderStatus? = null
    /**
     * Assigned only by a successful fetchReceiptCode; reading it earlier throws
     * UninitializedPropertyAccessException, which is why the receipt link signal is sent only
     * after assignment.
     */
    lateinit var receiptLink: String

    /**
     * Values wrapped in Event are meant to be handled once, while plain values are replayed to
     * every new observer because LiveData keeps its last value.
     */
    private val _viewState = MutableLiveData<SubmitOrderViewState>()
    private val _onStartCancelTimer = MutableLiveData<Int>()
    private val _onLogPurchaseSuccess = MutableLiveData<SubmitOrderData>()
    private val _onSubmitOrderFailed = MutableLiveData<String>()
    private val _onCancelOrderSuccess = MutableLiveData<Event<Unit>>()
    private val _onCancelOrderFailed = MutableLiveData<Throwable>()
    private val _onOkButtonTapped = MutableLiveData<Int>()
    private val _onViewReceiptTapped = MutableLiveData<Event<String>>()
    private val _onShowLoader = MutableLiveData<Boolean>()
    private val _onCancelOrderStarted = MutableLiveData<SubmitOrderData>()
    private val _onOpenStripeUrl = MutableLiveData<String>()
    private val _onNoBrowserInstalled = MutableLiveData<Event<Unit>>()
    private val _orderStatus = MutableLiveData<OrderStatus>()
    private val _loyalty = MutableLiveData<Loyalty>()
    private val _onVoucherDetailsTapped = MutableLiveData<Event<Loyalty>>()
    private val _onShowReceiptLink = MutableLiveData<Event<Boolean>>()

    /**
     * Initializers and init blocks run in source order, so the backing fields above must stay
     * declared before this block: submitOrder writes _viewState synchronously and would otherwise
     * hit an uninitialized field.
     */
    init {
        submitOrder()
    }

    val viewState: LiveData<SubmitOrderViewState>
        get() = _viewState
    val onStartCancelTimer: LiveData<Int>
        get() = _onStartCancelTimer
    val onLogPurchaseSuccess: LiveData<SubmitOrderData>
        get() = _onLogPurchaseSuccess
    val onSubmitOrderFailed: LiveData<String>
        get() = _onSubmitOrderFailed
    val onCancelOrderSuccess: LiveData<Event<Unit>>
        get() = _onCancelOrderSuccess
    val onCancelOrderFailed: LiveData<Throwable>
        get() = _onCancelOrderFailed
    val onShowLoader: LiveData<Boolean>
        get() = _onShowLoader
    val onOkButtonTapped: LiveData<Int>
        get() = _onOkButtonTapped
    val onCancelOrderStarted: LiveData<SubmitOrderData>
        get() = _onCancelOrderStarted
    val onOpenStripeUrl: LiveData<String>
        get() = _onOpenStripeUrl
    val onNoBrowserInstalled: LiveData<Event<Unit>>
        get() = _onNoBrowserInstalled
    val orderStatus: LiveData<OrderStatus>
        get() = _orderStatus
    val loyalty: LiveData<Loyalty>
        get() = _loyalty
    val onViewReceiptTapped: LiveData<Event<String>>
        get() = _onViewReceiptTapped
    val onVoucherDetailsTapped: LiveData<Event<Loyalty>>
        get() = _onVoucherDetailsTapped
    val onShowReceiptLink: LiveData<Event<Boolean>>
        get() = _onShowReceiptLink

    /**
     * Runs as one sequential coroutine, so handleOrderPlacedResponse stores the order before
     * fetchOrderStatus reads it. fetchReceiptCode and fetchOrderStatus launch their own
     * coroutines, so their failures never reach this catch. Only errors from the submit call,
     * handleOrderPlacedResponse or fetchLoyalty do.
     */
    private fun submitOrder() {
        // The initial state is published before the network call so the view has something to
        // render while waiting.
        _viewState.value = SubmitOrderViewState.InitialState()
        viewModelScope.launch {
            try {
                val resultOrder = submitOrderUseCase(submitOrderData)
                handleOrderPlacedResponse(resultOrder)
                fetchReceiptCode()
                fetchOrderStatus()
                fetchLoyalty(resultOrder.physicalRestaurantId)
            } catch (throwable: Throwable) {
                // The message chosen by handleSubmitOrderError is what the view shows; that call
                // also cancels any polling job.
                _onSubmitOrderFailed.value = handleSubmitOrderError(throwable)
            }
        }
    }

    /**
     * Returns without touching _loyalty when loyalty is disabled or the lookup gives null, so
     * observers keep any earlier value.
     */
    private suspend fun fetchLoyalty(physicalRestaurantId: Int) {
        if (!isLoyaltyEnabledUseCase()) return
        val loyalty = getLoyaltyUseCase(physicalRestaurantId, appSettings.whiteLabelId)
        if (loyalty != null) {
            _loyalty.value = loyalty
        }
    }

    /**
     * Public so the view can resume polling after pauseFetchOrderStatus. It does nothing when no
     * order is stored. Each call starts a fresh job with isFirstIteration true, so the short first
     * delay applies again.
     */
    fun fetchOrderStatus() {
        order?.let { order ->
            orderStatusJob = viewModelScope.launch {
                var isFirstIteration = true
                // Cancelling the job makes isActive false and makes the pending delay throw
                // CancellationException, which ends the loop.
                while (isActive) {
                    try {
                        val statusOrder = orderStatusUseCase(order.orderId)
                        // The tracking event fires on every successful poll, not only when the
                        // status changes.
                        orderStatusViewedTrackingEvent(orderId = order.orderId, orderStatus = statusOrder)
                        val previousState = previousOrderStatus?.progress?.currentStatus
                        val currentState = statusOrder.progress?.currentStatus
                        if (previousState != currentState) {
                            _orderStatus.value = statusOrder
                        }

                        // Stored before the next iteration so the comparison above runs against
                        // this response.
                        previousOrderStatus = statusOrder
                        _orderStatus.value = statusOrder
                        // Cancelling from inside the job lets the current iteration finish, then
                        // the following delay throws and the loop stops without another request.
                        if (statusOrder.isError) {
                            pauseFetchOrderStatus()
                        }
                    } catch (throwable: Throwable) {
                        // A failed poll publishes null so observers drop the old status; the loop
                        // keeps going and retries after the usual delay.
                        _orderStatus.value = null
                    }
                    // With the two constants, requests go out at 0 s, 10 s and 70 s, then every
                    // further 60 s.
                    if (isFirstIteration) {
                        delay(TEN_SECONDS)
                        isFirstIteration = false
                    } else {
                        delay(ONE_MINUTE)
                    }
                }
            }
        }
    }

    /**
     * A no-op when no polling job was ever started.
     */
    fun pauseFetchOrderStatus() {
        orderStatusJob?.cancel()
    }

    /**
     * Uses the order id from the submitted data, not from the returned order. A failure is only
     * logged, so the receipt link signal is never sent and receiptLink stays unset.
     */
    private fun fetchReceiptCode() {
        viewModelScope.launch {
            try {
                receiptLink = getReceiptCodeUseCase(orderId = submitOrderData.orderId)
                _onShowReceiptLink.value = true.toEvent()
            } catch (exception: Exception) {
                Timber.e(exception, "Receipt code request failed")
            }
        }
    }

    /**
     * Picks the message in order: a ServerError with a non-empty message returns that message; an
     * HttpException with an error body returns the userMessage parsed from it; anything else gets
     * the localized fallback. Polling is cancelled first so a failed order is not polled.
     */
    private fun handleSubmitOrderError(error: Throwable): String {
        pauseFetchOrderStatus()
        error.message?.let { msg ->
            if (msg.isNotEmpty() && error is ServerError) {
                error.response.let { response ->
                    Timber.e(String.format("order submit failed on server.\nuserMsg: '%s'\n'devMsg: '%s'\nstack: '%s'",
                        response.userMessage,
                        response.developerMessage,
                        response.stackTrace))
                }
                // The message was checked non-null and non-empty just above, so the assertion
                // holds here.
                return error.message!!
            }
        }
        if (error is HttpException) {
            error.response()?.let { response ->
                if (response.errorBody()?.charStream() != null) {
                    // The failure tracking event fires only on this path, for an HTTP error that
                    // has a body.
                    orderFailedTrackingEvent(error.code(), error.message())
                    val gson = Gson()
                    // The body is parsed with Gson as ResponseServerModel; a body that is not
                    // valid JSON makes fromJson throw, and that exception leaves this method.
                    val errorResponse: ResponseServerModel<*> =
                        gson.fromJson(response.errorBody()?.charStream(), ResponseServerModel::class.java)
                    return errorResponse.userMessage
                }
            }
        }
        // Reached also for a ServerError with an empty message and for an HttpException without a
        // body.
        return appSettings.applicationContext.getString(R.string.Sorry_the_order_is_not_created)
    }

    /**
     * Stores the order first so all later actions can see it, and tracks the price on every
     * successful submit. With a redirect URI the view state stays at InitialState until
     * checkRedirectOrderState or onNoBrowserFound replaces it. Without one, the order is shown at
     * once together with the cancel timer and purchase logging.
     */
    private fun handleOrderPlacedResponse(order: Order) {
        this.order = order
        orderPlacedSuccessfullyTrackingEvent(order.price.price)
        if (order.hasRedirectUri()) {
            // The redirect URI is opened in the browser when one is installed
            Timber.d("Redirecting user to url with response %s", Gson().toJson(order))
            // A null redirectUri emits nothing, leaving the screen in its initial state.
            order.redirectUri?.let { redirectUri ->
                if (browserHelper.isBrowserInstalled(redirectUri)) {
                    _onOpenStripeUrl.value = redirectUri
                } else {
                    _onNoBrowserInstalled.value = Unit.toEvent()
                }
            }
        } else {
            Timber.d("Order submitted with response %s", Gson().toJson(order))
            // The hide flag comes from the payment method type, so only cash orders keep the
            // cancel button visible.
            _viewState.value = SubmitOrderViewState.OrderPlacedState(
                order.additionalText,
                shouldHideCancelButton(submitOrderData.paymentMethodType),
                mapOrderState(order)
            )
            // Regardless the payment type start the cancel order timer.
            _onStartCancelTimer.value = order.cancelOrderPeriodSeconds

            // Some post actions after the order is submitted

            _onLogPurchaseSuccess.value = submitOrderData

            trackChefNotesSubmitted()
        }
    }

    /**
     * Sends only the length of the note, never its text; for "No onions" the event gets 9, and
     * empty notes send nothing.
     */
    private fun trackChefNotesSubmitted() {
        submitOrderData.chefNotes.let {
            if (it.isNotEmpty()) {
                chefNoteSubmittedTrackingEvent(it.length)
            }
        }
    }

    /**
     * Polling is cancelled first so a status response cannot overwrite the cancelling state. The
     * request uses the submitted order id. Results are observed on the UI scheduler because
     * LiveData.value may only be set on the main thread, and AutoDispose ties the subscription to
     * this view model.
     */
    fun cancelOrder(cancelTimerProgress: Int) {
        pauseFetchOrderStatus()
        _onCancelOrderStarted.value = submitOrderData
        order?.let { order ->
            _viewState.value = SubmitOrderViewState.CancelOrderStarted(
                order.additionalText,
                shouldHideCancelButton(submitOrderData.paymentMethodType),
                mapOrderState(order)
            )
        }
        // Errors reach _onCancelOrderFailed through doOnError, and this is also passed to
        // subscribe as the error callback.
        cancelOrderUseCase(submitOrderData.orderId)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnError { throwable -> _onCancelOrderFailed.value = throwable }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ response ->
                if (response.isSuccess) {
                    _onCancelOrderSuccess.value = Unit.toEvent()
                    // cancelTimerProgress is the value the view passes in, forwarded unchanged to
                    // tracking.
                    cancelledOrderTrackingEvent(cancelTimerProgress)
                } else {
                    // A response that arrives but reports failure is turned into a Throwable
                    // carrying the server's user message.
                    _onCancelOrderFailed.value = Throwable(response.userMessage)
                }
            }, this)
    }

    fun handleCardDetails() {
        removeLocallySavedCardUseCase()
    }

    /**
     * Acts only on a stored order that has a redirect URI. It fetches the order again and branches
     * on its state: success clears the basket and shows the placed order, cancel shows the
     * cancelled state, and anything else either asks for payment action or retries.
     */
    fun checkRedirectOrderState() {
        viewModelScope.launch {
            // This local shadows the field; the branches below read the field again through
            // this@SubmitOrderViewModel.
            val order = order ?: return@launch
            if (order.redirectUri.isNullOrEmpty()) return@launch
            _onShowLoader.value = true
            try {
                val previousOrder = getPreviousOrderUseCase(submitOrderData.orderId)
                Timber.d("Getting order placed with response %s", Gson().toJson(previousOrder))
                _onShowLoader.value = false
                when {
                    RedirectOrderStates.isRedirectOrderSuccessState(previousOrder.orderState) -> {
                        // The shared basket singleton is cleared only once the redirect payment is
                        // confirmed.
                        Basket.getInstance().clearBasket()
                        _viewState.value = SubmitOrderViewState.OrderPlacedState(
                            order.additionalText,
                            shouldHideCancelButton(submitOrderData.paymentMethodType),
                            mapOrderState(order)
                        )
                    }
                    RedirectOrderStates.isRedirectOrderCancelState(previousOrder.orderState) -> {
                        this@SubmitOrderViewModel.order?.let { order ->
                            _viewState.value = SubmitOrderViewState.CanceledOrderState(order.additionalText, true)
                        }
                    }
                    else -> {
                        // Retry while the stored 3DS client secret matches, otherwise ask for payment action
                        if(!callback3DSClientSecretUseCase.hasSameClientSecret(this@SubmitOrderViewModel.order?.redirectUri)) {
                            // Shows the payment action state, then clears the stored client
                            // secret.
                            this@SubmitOrderViewModel.order?.let { order ->
                                _viewState.value = SubmitOrderViewState.ActionRequiredForPayment(
                                    order.additionalText,
                                    shouldHideCancelButton(submitOrderData.paymentMethodType)
                                )
                            }
                            callback3DSClientSecretUseCase.clear3DSClientSecret()
                        }
                        else {
                            // Each retry waits one second and launches a new coroutine that
                            // repeats the whole check, loader included. It continues until the
                            // state turns into success or cancel, or the secret check fails.
                            delay(1000L)
                            checkRedirectOrderState()
                        }

                    }
                }
            } catch (exception: Exception) {
                // The loader is hidden here as well, since the success path hid it before
                // branching.
                _onSubmitOrderFailed.value = handleSubmitOrderError(exception)
                _onShowLoader.value = false
            }
        }
    }

    /**
     * Same browser check as after submission; nothing happens without a stored order and a
     * redirect URI.
     */
    fun onAuthorizedPaymentTapped() {
        order?.redirectUri?.let { redirectUri ->
            if (browserHelper.isBrowserInstalled(redirectUri)) {
                _onOpenStripeUrl.value = redirectUri
            } else {
                _onNoBrowserInstalled.value = Unit.toEvent()
            }
        }
    }

    /**
     * Emits null when no order has been stored.
     */
    fun okButtonTapped() {
        _onOkButtonTapped.value = order?.deliveryLocationId
    }

    /**
     * Depends on fetchReceiptCode having succeeded, since receiptLink is lateinit.
     */
    fun onViewReceiptTapped() {
        _onViewReceiptTapped.value = receiptLink.toEvent()
    }

    /**
     * Replaces the screen with the payment action state so the user can retry once a browser is
     * available.
     */
    fun onNoBrowserFound() {
        order?.let { order ->
            _viewState.value =
                SubmitOrderViewState.ActionRequiredForPayment(
                    order.additionalText,
                    shouldHideCancelButton(submitOrderData.paymentMethodType)
                )
        }
    }

    /**
     * Emits null rather than an Event when no loyalty data was loaded.
     */
    fun onVoucherDetailsTapped() {
        _onVoucherDetailsTapped.value = _loyalty.value?.toEvent()
    }

    private fun mapChefNote(chefNote: String) =
        OrderInfoItemData(R.string.chef_note, chefNote, R.drawable.ic_chef_note)
    /**
     * The id is shown with a hash prefix, for example 1234 becomes "#1234".
     */
    private fun mapOrderId(orderId: Int) =
        OrderInfoItemData(R.string.order_number, "#$orderId", R.drawable.ic_order_id)
    private fun mapCustomerName(customerName: String) =
        OrderInfoItemData(R.string.customer_name, customerName, R.drawable.ic_customer_name)
    /**
     * A fee of exactly 0.0 gives null so the row is omitted; 1.5 gives a row with the price
     * formatted in the order's currency.
     */
    private fun mapFee(title: Int, processingFee: Double): NotProductItem? =
        if(processingFee == 0.0) {
            null
        }
        else {
            NotProductItem(
                title,
                null,
                CurrencyUtil.Formatter.getPriceFormatted(processingFee, submitOrderData.isoCurrencyCode)
            )
        }
    /**
     * A null voucher maps to null, so no voucher row is shown.
     */
    fun mapVoucher(voucher: OrderItem?): NotProductItem? =
        voucher?.let {
            NotProductItem(R.string.voucher, it.subtitle, CurrencyUtil.Formatter.getPriceFormatted(it.price, submitOrderData.isoCurrencyCode))
        }
    private fun mapTotalPrice(price: OrderItem): NotProductItem =
        NotProductItem(R.string.Order_in_total, price.subtitle, CurrencyUtil.Formatter.getPriceFormatted(price.price, submitOrderData.isoCurrencyCode))

    /**
     * Groups equal fee values, counts them and sorts ascending by value, giving one row per value
     * titled "unit price xN" with N times the value as amount. For fees 0.15, 0.15, 0.25 the rows
     * are x2 with 0.30 and x1 with 0.25, and the total is 0.55. It returns null for an empty list
     * or a zero total.
     */
    private fun mapDepositReturnFee(fees: List<Double>, isoCurrency: String): FeeItemWithDetails? {
        val groupedFees: Map<Double, Int> = fees.groupingBy { it }.eachCount()
        val sortedGroups = groupedFees.toList().sortedBy { (value, times) -> value}
        var totalDepositFees = BigDecimal.ZERO;
        val feeItemFormatted = sortedGroups.map { (value, times) ->
            val pricePerUnit = CurrencyUtil.Formatter.getPriceFractionalCurrency(value, isoCurrency)
            // Building the BigDecimal from the Double's string form keeps 0.15 as exactly 0.15,
            // while the Double constructor would keep its binary expansion.
            val valueDecimal = value.toString().toBigDecimal()
            val totalFeeAmount: Double =  valueDecimal.multiply(times.toBigDecimal()).toDouble()
            val mutiplyFormatted = CurrencyUtil.Formatter.getPriceFormatted(totalFeeAmount, isoCurrency)
            val title = "$pricePerUnit x${times}"
            FeeItemFormatted(title, mutiplyFormatted)
        }
        // An empty fee list gives no rows and so no deposit section.
        if (feeItemFormatted.isEmpty()) {
            return null
        }
        sortedGroups.forEach { (value, times) ->
            val valueDecimal = value.toString().toBigDecimal()
            val totalFeeAmount =  valueDecimal.multiply(times.toBigDecimal())
            totalDepositFees = totalDepositFees.add(totalFeeAmount)
        }
        // compareTo is used because BigDecimal.equals also compares scale; a total of 0.0 is not
        // equal to ZERO but compares as zero.
        if (BigDecimal.ZERO.compareTo(totalDepositFees) == 0) {
            return null
        }
        val totalLabel = resourceProvider.provideString(R.string.Total_deposit_return_fee)
        // The total is formatted with the same fractional-currency formatter as the unit prices,
        // while the row amounts use getPriceFormatted.
        val totalPriceCalculatedFormatted = CurrencyUtil.Formatter.getPriceFractionalCurrency(totalDepositFees.toDouble(), isoCurrency)
        val totalDepositReturnFee = FeeItemFormatted(totalLabel, totalPriceCalculatedFormatted)
        val depositReturnFeeLabel = resourceProvider.provideString(R.string.Deposit_return_fee)
        return FeeItemWithDetails(depositReturnFeeLabel, feeItemFormatted, totalDepositReturnFee)
    }

    /**
     * Builds the display model, preferring values from the returned order and falling back to the
     * submitted data for completion time, chef notes and phone number when those are non-empty.
     * The casts of address.first throw ClassCastException if it is not a DeliveryType.
     */
    private fun mapOrderState(order: Order) = SubmitOrderViewState.OrderItemsState.OrderDisplayed(
        orderId = mapOrderId(order.orderId),
        expectedCompletedTime = order.expectedCompletedTime?.let {
            // Resolved from the order's own time if present, else from the submitted time if not
            // empty, else left null.
            mapExpectedCompletedTimeUseCase(it,0, order.address.first as DeliveryType)
        } ?: submitOrderData.time.takeIf { it.isNotEmpty() }?.let {
            mapExpectedCompletedTimeUseCase(it, 0, order.address.first as DeliveryType)
        },
        chefNotes = order.chefNotes?.let {
            // Same fallback as the time: the order's notes first, then non-empty submitted notes,
            // else null.
            mapChefNote(it)
        } ?: submitOrderData.chefNotes.takeIf { it.isNotEmpty() }?.let {
            mapChefNote(it)
        },
        customerName = order.customerName?.let {
            mapCustomerName(it)
        },
        restaurantPhoneNumber = order.restaurantPhoneNumber ?: submitOrderData.restaurantPhoneNumber.takeIf { it.isNotEmpty() },
        deliveryLocation = mapDeliveryTypeUseCase(order.address.first as DeliveryType, order.address.second),
        purchasedItems = ListOfElementsMapper(CurrencyUtil.Formatter.priceForCode(submitOrderData.isoCurrencyCode)).map(order.purchasedItems),
        processingFee = mapFee(R.string.processing_fee_lowercase, order.fees.processingFee),
        deliveryFee = mapFee(R.string.Delivery_fee, order.fees.deliveryFee),
        tip = mapFee(R.string.Tip, order.fees.tip),
        tax = mapFee(R.string.Tax, order.fees.taxes),
        voucher = mapVoucher(order.voucher),
        orderTotal = mapTotalPrice(order.price),
        depositFee = mapDepositReturnFee(order.fees.depositReturnFees, submitOrderData.isoCurrencyCode)
    )

    /**
     * True for every payment type except cash, so only cash orders show the cancel button.
     */
    fun shouldHideCancelButton(paymentMethodType: String) = !(PaymentMethodType.CASH.type == paymentMethodType)

    fun makePhoneCall(phoneNumber: String) {
        callFromPhoneNumberUseCase(phoneNumber)
    }

    /**
     * Both polling delays are in milliseconds, the unit delay expects.
     */
    companion object {
        // Delays between order status polls: the first one is short, the later ones are a minute
        const val ONE_MINUTE = 60000L
        const val TEN_SECONDS = 10000L
    }
}
