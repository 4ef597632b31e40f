/*
 * Drives the order-submission screen: the order is sent as soon as the view model is built, and
 * the outcome is published to the view as a view state plus many one-shot LiveData signals. A
 * plain order goes straight to the placed state and starts the cancellation timer. An order that
 * comes back with a redirect URI sends the user to a browser for payment authorisation. On return
 * from the browser, checkRedirectOrderState polls the previous-order use case until the order is
 * settled. The stored order from the first response is shared by cancelOrder,
 * checkRedirectOrderState, the button handlers and okButtonTapped, and each of them does less or
 * nothing while it is still null.
 */
package ie.welvitec.welvitec_android.features.submitorder.view

import androidx.annotation.StringRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.uber.autodispose.autoDispose as autoDisposable

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.features.basket.domain.analytics.ChefNoteSubmittedTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderCancelledTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderFailedTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.analytics.OrderPlacedSuccessfullyTrackingEvent
import ie.welvitec.welvitec_android.features.submitorder.domain.mapper.ListOfElementsMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.features.submitorder.domain.model.Order
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderItem
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.Callback3DSClientSecretUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.CancelOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.DeprecatedGetPreviousOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.DeprecatedSubmitOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.RateAppUseCase
import ie.welvitec.welvitec_android.features.submitorder.view.model.DeprecatedSubmitOrderViewState
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData
import ie.welvitec.welvitec_android.features.wallet.domain.RemoveLocallySavedCardUseCase
import ie.welvitec.welvitec_android.fragment.paymentMethodTypes.PaymentMethodType
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.AppSettings.ContactForm
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.RedirectOrderStates
import ie.welvitec.welvitec_android.model.ServerError
import ie.welvitec.welvitec_android.model.net.ResponseServerModel
import ie.welvitec.welvitec_android.util.BrowserHelper
import ie.welvitec.welvitec_android.util.CurrencyUtil

import retrofit2.HttpException

import timber.log.Timber

import java.util.concurrent.TimeUnit

/**
 * Every Rx chain below observes on the UI scheduler, so the LiveData values are set on the main
 * thread, as MutableLiveData.setValue requires.
 */
class DeprecatedSubmitOrderViewModel(
    private val browserHelper: BrowserHelper,
    private val submitOrderData: SubmitOrderData,
    private val deprecatedSubmitOrderUseCase: DeprecatedSubmitOrderUseCase,
    private val getPreviousOrderUseCase: DeprecatedGetPreviousOrderUseCase,
    private val cancelOrderUseCase: CancelOrderUseCase,
    private val rateAppUseCase: RateAppUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val removeLocallySavedCardUseCase: RemoveLocallySavedCardUseCase,
    private val cancelledOrderTrackingEvent: OrderCancelledTrackingEvent,
    private val orderFailedTrackingEvent: OrderFailedTrackingEvent,
    private val chefNoteSubmittedTrackingEvent: ChefNoteSubmittedTrackingEvent,
    private val orderPlacedSuccessfullyTrackingEvent: OrderPlacedSuccessfullyTrackingEvent,
    private val callback3DSClientSecretUseCase: Callback3DSClientSecretUseCase,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    private val _viewState = MutableLiveData<DeprecatedSubmitOrderViewState>()
    val viewState: LiveData<DeprecatedSubmitOrderViewState>
        get() = _viewState
    private val _onStartCancelTimer = MutableLiveData<Int>()
    val onStartCancelTimer: LiveData<Int>
        get() = _onStartCancelTimer
    private val _onLogPurchaseSuccess = MutableLiveData<SubmitOrderData>()
    val onLogPurchaseSuccess: LiveData<SubmitOrderData>
        get() = _onLogPurchaseSuccess
    private val _onSubmitOrderFailed = MutableLiveData<String>()
    val onSubmitOrderFailed: LiveData<String>
        get() = _onSubmitOrderFailed
    private val _onCancelOrderSuccess = MutableLiveData<Event<Unit>>()
    val onCancelOrderSuccess: LiveData<Event<Unit>>
        get() = _onCancelOrderSuccess
    private val _onCancelOrderFailed = MutableLiveData<Throwable>()
    val onCancelOrderFailed: LiveData<Throwable>
        get() = _onCancelOrderFailed
    private val _showDialogAfterRate5 = MutableLiveData<Event<Unit>>()
    val showDialogAfterRate5: LiveData<Event<Unit>>
        get() = _showDialogAfterRate5
    private val _showDialogAfterRateLessThan4 = MutableLiveData<Event<Unit>>()
    val showDialogAfterRateLessThan4: LiveData<Event<Unit>>
        get() = _showDialogAfterRateLessThan4
    private val _onRateAppFailed = MutableLiveData<Throwable>()
    val onRateAppFailed: LiveData<Throwable>
        get() = _onRateAppFailed
    private val _onShowLoader = MutableLiveData<Boolean>()
    val onShowLoader: LiveData<Boolean>
        get() = _onShowLoader
    private val _onOkButtonTapped = MutableLiveData<Int>()
    val onOkButtonTapped: LiveData<Int>
        get() = _onOkButtonTapped
    private val _onCancelOrderStarted = MutableLiveData<SubmitOrderData>()
    val onCancelOrderStarted: LiveData<SubmitOrderData>
        get() = _onCancelOrderStarted


    private val _onStartCall = MutableLiveData<String>()
    val onStartCall: LiveData<String>
        get() = _onStartCall
    private val _showOnError = MutableLiveData<Event<Unit>>()
    val showOnError: LiveData<Event<Unit>>
        get() = _showOnError
    private val _onOpenChooseTypeOfContact = MutableLiveData<Event<Unit>>()
    val onOpenChooseTypeOfContact: LiveData<Event<Unit>>
        get() = _onOpenChooseTypeOfContact
    private val _onOpenMailEvent = MutableLiveData<Event<Unit>>()
    val onOpenMailEvent: LiveData<Event<Unit>>
        get() = _onOpenMailEvent
    private val _onOpenIntercom = MutableLiveData<Event<Unit>>()
    val onOpenIntercom: LiveData<Event<Unit>>
        get() = _onOpenIntercom
    private val _onOpenWebView = MutableLiveData<Event<Unit>>()
    val onOpenWebView: LiveData<Event<Unit>>
        get() = _onOpenWebView

    private val _onOpenStripeUrl = MutableLiveData<String>()
    val onOpenStripeUrl: LiveData<String>
        get() = _onOpenStripeUrl
    private val _onNoBrowserInstalled = MutableLiveData<Event<Unit>>()
    val onNoBrowserInstalled: LiveData<Event<Unit>>
        get() = _onNoBrowserInstalled

    /**
     * Set only by handleOrderPlacedResponse. It stays null while the submit request is in flight
     * or after it has failed.
     */
    private var order: Order? = null

    /**
     * The order is submitted from the constructor, so all injected use cases must be usable by the
     * time the view model is created.
     */
    init {
        submitOrder()
    }

    private fun submitOrder() {
        // The initial state is pushed before the request starts, so the view has a state to render
        // while it waits.
        _viewState.value =
            DeprecatedSubmitOrderViewState.InitialState(shouldHideCancelButton(submitOrderData.paymentMethodType))
        deprecatedSubmitOrderUseCase.invoke(submitOrderData)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnError { _onSubmitOrderFailed.value = handleSubmitOrderError(it) }
            .autoDisposable(this)
            .subscribe(::handleOrderPlacedResponse, this)
    }

    /**
     * returns string message that should be displayed to user
     */
    private fun handleSubmitOrderError(t: Throwable): String {
        // The order of checks sets priority. A ServerError with a non-empty message returns that
        // message as it is, after logging the server's user, developer and stack fields. For
        // example, a ServerError with the message "Card declined" yields "Card declined".
        if (!t.message.isNullOrEmpty() && t is ServerError) {
            val serverModel = t.response
            Timber.e(
                String.format("order submit failed on server.\nuserMsg: '%s'\n'devMsg: '%s'\nstack: '%s'",
                              serverModel.userMessage, serverModel.developerMessage, serverModel.stackTrace)
            )
            return t.message!!
        }
        // Only an HttpException that has a readable error body reaches this branch. Here the
        // failure is also reported to the failed-order tracking event with its HTTP code and
        // message.
        if (t is HttpException &&
            t.response()
                ?.errorBody()
                ?.charStream() != null
        ) {
            orderFailedTrackingEvent(
                t.code(),
                t.message()
            )
            // The error body is parsed as a ResponseServerModel, and only its userMessage is shown
            // to the user.
            return Gson().fromJson(
                t.response()
                    ?.errorBody()
                    ?.charStream(), ResponseServerModel::class.java
            )
                .userMessage
        }
        // Used for every other failure, such as network errors or an HttpException with no error
        // body.
        return appSettings.applicationContext.getString(R.string.Sorry_the_order_is_not_created)
    }

    private fun handleOrderPlacedResponse(order: Order) {
        // The order is kept for the cancel, redirect-check and button handlers, which all read it
        // later.
        this.order = order
        orderPlacedSuccessfullyTrackingEvent.invoke(order.price.price)
        // On the redirect path the view state stays at InitialState, and no cancel timer or
        // purchase log is emitted until the redirect check succeeds.
        if (order.hasRedirectUri()) {
            Timber.d("Redirecting user to url with response ${Gson().toJson(order)}")
            val redirectUri = order.redirectUri
            if (browserHelper.isBrowserInstalled(redirectUri)) {
                _onOpenStripeUrl.value = redirectUri
            } else {
                _onNoBrowserInstalled.value = Unit.toEvent()
            }
        } else {
            Timber.d("Order submitted with response ${Gson().toJson(order)}")
            _viewState.value = DeprecatedSubmitOrderViewState.OrderPlacedState(
                order.additionalText, order.isGroupRateVisible,
                shouldHideCancelButton(submitOrderData.paymentMethodType), mapOrderState(order)
            )
            // The view receives the cancellation window in seconds and counts down from it.
            _onStartCancelTimer.value = order.cancelOrderPeriodSeconds
            _onLogPurchaseSuccess.value = submitOrderData

            trackChefNotesSubmitted()
        }
    }

    private fun trackChefNotesSubmitted() {
        val chefNotes = submitOrderData.chefNotes
        // Only the length of the note is tracked, and an empty note produces no event.
        if (chefNotes.isNotEmpty()) {
            chefNoteSubmittedTrackingEvent(chefNotes.length)
        }
    }

    fun cancelOrder(cancelTimerProgress: Int) {
        // This is emitted first so the view reacts even when no order has been stored yet.
        _onCancelOrderStarted.value = submitOrderData
        // The cancelling state is shown only when an order is stored. The cancel request below is
        // still sent with the order id from the submit data either way.
        order?.let {
            _viewState.value = DeprecatedSubmitOrderViewState.CancelOrderStarted(
                it.additionalText,
                it.isGroupRateVisible,
                shouldHideCancelButton(submitOrderData.paymentMethodType),
                mapOrderState(it)
            )
        }
        // Failures reach onCancelOrderFailed in two ways: a stream error carries the raw
        // throwable, and a response with isSuccess false is wrapped in a Throwable holding the
        // server's userMessage.
        cancelOrderUseCase(submitOrderData.orderId)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnError { _onCancelOrderFailed.value = it }
            .autoDisposable(this)
            .subscribe({
                if (it.isSuccess) {
                    _onCancelOrderSuccess.value = Unit.toEvent()
                    // The timer progress at the moment of cancelling is used only for analytics,
                    // and only after a successful cancel.
                    cancelledOrderTrackingEvent(cancelTimerProgress)
                } else {
                    _onCancelOrderFailed.value = Throwable(it.userMessage)
                }
            }, this)
    }

    fun rateApp(rating: Int) {
        rateAppUseCase.invoke(rating)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .doOnError { _onRateAppFailed.value = it }
            .autoDisposable(this)
            .subscribe({
                if (it.isSuccess) {
                    // Only a rating of 5 or more opens the rate-5 dialog. Every lower rating, 4
                    // included, opens the "less than 4" dialog. For example, rateApp(4) emits
                    // showDialogAfterRateLessThan4.
                    if (rating >= 5) {
                        _showDialogAfterRate5.value = Unit.toEvent()
                    } else {
                        _showDialogAfterRateLessThan4.value = Unit.toEvent()
                    }
                } else {
                    _onRateAppFailed.value = Throwable(it.userMessage)
                }
            }, this)
    }

    fun handleCardDetails() {
        removeLocallySavedCardUseCase.invoke()
    }

    fun checkRedirectOrderState() {
        // This does nothing unless an order with a non-empty redirect URI is stored. Inside apply,
        // `this` is the stored Order, so the view model has to be named explicitly for
        // autoDisposable and as the error consumer.
        order?.takeIf { !it.redirectUri.isNullOrEmpty() }?.apply {
            getPreviousOrderUseCase(submitOrderData.orderId)
                .observeOn(schedulerProvider.ui())
                .subscribeOn(schedulerProvider.io())
                .doOnSubscribe { _onShowLoader.value = true }
                .doOnError {
                    _onSubmitOrderFailed.value = handleSubmitOrderError(it)
                }
                .doFinally { _onShowLoader.value = false }
                .autoDisposable(this@DeprecatedSubmitOrderViewModel)
                .subscribe({
                               Timber.d("Getting order placed with response ${Gson().toJson(it)}")

                               // `it` here is the freshly fetched order. The new view states,
                               // however, are built from the stored first response (`this` or the
                               // inner `order`).
                               if (RedirectOrderStates.isRedirectOrderSuccessState(it.orderState)) {
                                   // A confirmed redirect payment empties the shared basket
                                   // singleton before the placed state is shown.
                                   Basket.getInstance().clearBasket()

                                   _viewState.value = DeprecatedSubmitOrderViewState.OrderPlacedState(
                                       additionalText, isGroupRateVisible, shouldHideCancelButton(
                                           submitOrderData.paymentMethodType
                                       ), mapOrderState(this)
                                   )
                               } else if (RedirectOrderStates.isRedirectOrderCancelState(it.orderState)) {
                                   // The inner `it` shadows the fetched response and refers to the
                                   // stored order.
                                   order?.let {
                                       _viewState.value = DeprecatedSubmitOrderViewState.CanceledOrderState(
                                           it.additionalText, it.isGroupRateVisible,
                                           shouldHideCancelButton(submitOrderData.paymentMethodType)
                                       )
                                   }
                               } else if (callback3DSClientSecretUseCase.hasSameClientSecret(
                                       order?.redirectUri
                                   )
                               ) {
                                   // payment is still being authorised, poll again
                                   schedulerProvider.ui().scheduleDirect({ checkRedirectOrderState() }, 1L, TimeUnit.SECONDS)
                               } else {
                                   // When the order is neither settled nor still being authorised,
                                   // the user is asked to act on the payment again.
                                   order?.let {
                                       _viewState.value = DeprecatedSubmitOrderViewState.ActionRequiredForPayment(
                                           it.additionalText, it.isGroupRateVisible, shouldHideCancelButton(
                                               submitOrderData.paymentMethodType
                                           )
                                       )
                                   }
                                   // The stored client secret is cleared after action is
                                   // requested, so later polls take this branch again instead of
                                   // re-polling.
                                   callback3DSClientSecretUseCase.clear3DSClientSecret()
                               }
                           }, this@DeprecatedSubmitOrderViewModel)
        }
    }

    /**
     * The contact form chosen in app settings decides which channel opens after a rating below 5.
     */
    fun onRateLessThan4(contactForm: ContactForm, phoneNumber: String?) {
        when (contactForm) {
            ContactForm.EMAL -> {
                // With a phone number the user chooses between contact types, and without one the
                // mail client opens. Only null counts as missing, so an empty string still takes
                // the first path.
                phoneNumber
                    ?.let { _onOpenChooseTypeOfContact.value = Unit.toEvent() }
                    ?: run { _onOpenMailEvent.value = Unit.toEvent() }
            }
            ContactForm.INTERCOM -> _onOpenIntercom.value = Unit.toEvent()
            ContactForm.WEBVIEW -> _onOpenWebView.value = Unit.toEvent()
            // With no contact form set, the view dials the given number, or shows an error when no
            // number is given.
            ContactForm.NONE -> phoneNumber
                ?.let { _onStartCall.value = it }
                ?: run { _showOnError.value = Unit.toEvent() }
        }
    }

    /**
     * This reopens the stored redirect URI. It does nothing when no order or no redirect URI is
     * stored.
     */
    fun onAuthorizedPaymentTapped() {
        order?.apply {
            redirectUri?.apply {
                when {
                    browserHelper.isBrowserInstalled(this) -> _onOpenStripeUrl.value = this
                    else -> _onNoBrowserInstalled.value = Unit.toEvent()
                }
            }
        }
    }

    fun okButtonTapped() {
        // The delivery location of the stored order is emitted, or null if no order has been
        // stored.
        _onOkButtonTapped.value = order?.deliveryLocationId
    }

    fun onNoBrowserFound() {
        // This switches the screen to the action-required state so the user can retry
        // authorisation after a browser has been installed.
        order?.apply {
            _viewState.value = DeprecatedSubmitOrderViewState.ActionRequiredForPayment(
                additionalText, isGroupRateVisible,
                shouldHideCancelButton(submitOrderData.paymentMethodType)
            )
        }
    }

    /**
     * The pair holds the delivery type and an optional label. A null label becomes an empty
     * string, and the type picks the title and icon.
     */
    fun mapDeliveryType(item: Pair<DeliveryType, String?>) = when (item.first) {
        is DeliveryType.Collect -> OrderInfoItemData(
            R.string.Collect_at_X, item.second ?: "",
            R.drawable.ic_collect
        )
        is DeliveryType.Delivery -> OrderInfoItemData(
            R.string.Deliver_at_X, item.second ?: "",
            R.drawable.ic_delivery
        )
    }

    /**
     * Only an exact 0.0 returns null, so that fee row is left out of the order display. For
     * example, a deliveryFee of 0.0 gives null, while 0.01 gives a formatted row.
     */
    private fun mapFee(@StringRes title: Int, pried: Double) = when {
        pried == 0.0 -> null
        else -> NotProductItem(
            title, null, CurrencyUtil.Formatter.getPriceFormatted(
                pried,
                submitOrderData.isoCurrencyCode
            )
        )
    }

    /**
     * A null voucher gives null, so no voucher row is shown.
     */
    fun mapVoucher(voucher: OrderItem?): NotProductItem? = voucher?.run {
        NotProductItem(R.string.voucher, subtitle, CurrencyUtil.Formatter.getPriceFormatted(price, submitOrderData.isoCurrencyCode))
    }

    /**
     * The total row always exists, unlike the fee and voucher rows, and is formatted in the submit
     * data's currency.
     */
    private fun mapTotalPrice(price: OrderItem): NotProductItem =
        NotProductItem(
            R.string.order_total_no_argument,
            price.subtitle,
            CurrencyUtil.Formatter.getPriceFormatted(price.price, submitOrderData.isoCurrencyCode)
        )

    /**
     * This builds the itemised order display shared by the placed and cancel-started states, with
     * all prices formatted in the submit data's currency code.
     */
    private fun mapOrderState(order: Order): DeprecatedSubmitOrderViewState.OrderItemsState {
        val mappedOrderItems = ListOfElementsMapper(CurrencyUtil.Formatter.priceForCode(submitOrderData.isoCurrencyCode))
            .map(order.purchasedItems)
        return DeprecatedSubmitOrderViewState.OrderItemsState.OrderDisplayed(
            mapDeliveryType(order.address), mappedOrderItems,
            mapFee(R.string.Processing_Fee, order.fees.processingFee),
            mapFee(R.string.Delivery_Fee, order.fees.deliveryFee),
            mapFee(R.string.Tip, order.fees.tip),
            mapFee(R.string.Tax, order.fees.taxes),
            mapVoucher(order.voucher),
            mapTotalPrice(order.price)
        )
    }

    /**
     * This returns true for every payment method except cash. For example, a cash order returns
     * false, so its cancel button stays visible.
     */
    fun shouldHideCancelButton(paymentMethodType: String) = PaymentMethodType.CASH.type != paymentMethodType

}
