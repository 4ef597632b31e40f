/*
 * Drives the basket screen by keeping the price parts in basketItemPrices, working out tip and
 * total through use cases, and sending one-shot Event values to the UI through LiveData. Tip state
 * is shared by typeTip, tipPercentage, _tipFlatAmount, candidateCustomTip and selectedTipId.
 * shouldDisplayTips must run first, because it fills tippingPercentages, and the click handlers
 * index into that list. createOrder checks the basket against the minimum order, creates the order
 * and stores mOrderId, then applyVoucher sends the success event. mOrderId then gates the voucher
 * dialog and the submit navigation. The Rx calls do their work on the io scheduler, deliver on the
 * ui scheduler, are auto-disposed with this view model, and pass the view model itself as the
 * error consumer.
 */
package ie.welvitec.welvitec_android.features.basket.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.uber.autodispose.AutoDispose
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.dao.model.RestaurantTipItem
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeliveryAddressParametersUseCase
import ie.welvitec.welvitec_android.features.basket.domain.analytics.TipSelectedTrackingEvent
import ie.welvitec.welvitec_android.features.basket.domain.analytics.VoucherAppliedTrackingEvent
import ie.welvitec.welvitec_android.features.basket.domain.model.ApplyCodeToOrder
import ie.welvitec.welvitec_android.features.basket.domain.model.BasketItemPrices
import ie.welvitec.welvitec_android.features.basket.domain.model.ChefNotesItem
import ie.welvitec.welvitec_android.features.basket.domain.model.CustomTipItem
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItemFormatted
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItemWithDetails
import ie.welvitec.welvitec_android.features.basket.domain.model.MenuZoneItem
import ie.welvitec.welvitec_android.features.basket.domain.model.OrderBasketData
import ie.welvitec.welvitec_android.features.basket.domain.model.PercentageTipItem
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem
import ie.welvitec.welvitec_android.features.basket.domain.model.TipItem
import ie.welvitec.welvitec_android.features.basket.domain.model.TipsItem
import ie.welvitec.welvitec_android.features.basket.domain.model.TotalItem
import ie.welvitec.welvitec_android.features.basket.domain.model.VoucherItem
import ie.welvitec.welvitec_android.features.basket.domain.usecases.AgreeOldEnoughToHaveAlcoholUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.ApplyVoucherUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.CalculateTipUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.CheckCurrentMenuVersionUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.ConvertListToUniqueListUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.CreateOrderUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetChefNotesHintUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetDepositReturnFeeUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetFormattedPercentageUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetPaymentAccountUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetPreOrderTimeSlotsUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetShowPreOrderTimesSelectorUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetTipableTotalBasketUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetTotalBasketPriceUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.IsChefNotesAllowedUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.UpdateAccountDetailsUseCase
import ie.welvitec.welvitec_android.features.basket.view.model.ApplyVoucherData
import ie.welvitec.welvitec_android.features.basket.view.model.BasketHeaderData
import ie.welvitec.welvitec_android.features.menu.domain.usecases.TrackAddItemToBasketUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.IsOrderStatusOnUseCase
import ie.welvitec.welvitec_android.fragment.paymentMethodTypes.NoPayMethodSelected
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.net.isPickupType
import ie.welvitec.welvitec_android.model.net.PaymentAccountServerModel
import ie.welvitec.welvitec_android.util.Calculator
import ie.welvitec.welvitec_android.util.CurrencyUtil
import ie.welvitec.welvitec_android.util.ResourceProvider
import ie.welvitec.welvitec_android.util.pickup.PICKUP_TYPE_COMBINATION
import ie.welvitec.welvitec_android.view.pre_order_view_slots.DeliverySlot
import kotlinx.coroutines.launch
import timber.log.Timber
import java.math.BigDecimal
import kotlin.math.abs

/**
 * View model for the basket screen. It receives its use cases through the constructor, and it
 * hands appSettings to BaseViewModel, which later supplies the cookie checked in
 * updateUserAccountDetails. Every LiveData pair exposes a private mutable source as a read-only
 * property. The Event-wrapped ones carry one-off signals such as navigation, dialogs and errors.
 * The plain ones carry state that the screen re-reads, such as tip, total, payment account and
 * header.
 */
class BasketViewModel(
    private val getTotalBasketPriceUseCase: GetTotalBasketPriceUseCase,
    private val calculateTipUseCase: CalculateTipUseCase,
    private val getTipableTotalBasketUseCase: GetTipableTotalBasketUseCase,
    private val getDepositReturnFeeUseCase: GetDepositReturnFeeUseCase,
    private val updateUserAccountDetailsUseCase: UpdateAccountDetailsUseCase,
    private val checkRequestCurrentMenuVersionUseCase: CheckCurrentMenuVersionUseCase,
    private val getPaymentAccountUseCase: GetPaymentAccountUseCase,
    private val agreeOldEnoughToHaveAlcoholUseCase: AgreeOldEnoughToHaveAlcoholUseCase,
    private val createOrderUseCase: CreateOrderUseCase,
    private val isChefNotesAllowedUseCase: IsChefNotesAllowedUseCase,
    private val getGetChefNotesHintUseCase: GetChefNotesHintUseCase,
    private val applyVoucherUseCase: ApplyVoucherUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val getPreOrderTimeSlotsUseCase: GetPreOrderTimeSlotsUseCase,
    private val getShowPreOrderTimesSelectorUseCase: GetShowPreOrderTimesSelectorUseCase,
    private val getDeliveryAddressParametersUseCase: GetDeliveryAddressParametersUseCase,
    private val convertListToUniqueListUseCase: ConvertListToUniqueListUseCase,
    private val getFormattedPercentageUseCase: GetFormattedPercentageUseCase,
    private val tipSelectedTrackingEvent: TipSelectedTrackingEvent,
    private val voucherAppliedTrackingEvent: VoucherAppliedTrackingEvent,
    private val isOrderStatusOnUseCase: IsOrderStatusOnUseCase,
    private val trackAddItemToBasketUseCase: TrackAddItemToBasketUseCase,
    private val resourceProvider: ResourceProvider,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    // Guards the voucher tracking in setVoucher so it fires at most once while this stays false.
    // It is public, so a caller can reset it to track again.
    var isVoucherAppliedTracked = false
    private val _notifyChangeData = MutableLiveData<Event<Unit>>()
    val notifyChangeData: LiveData<Event<Unit>> = _notifyChangeData

    private val _onPreorderCreatedSuccess  = MutableLiveData<Event<Unit>>()
    val onPreorderCreatedSuccess: LiveData<Event<Unit>> = _onPreorderCreatedSuccess

    private val _onCreateOrderSuccess  = MutableLiveData<Event<Unit>>()
    val onCreateOrderSuccess: LiveData<Event<Unit>> = _onCreateOrderSuccess

    // Holds the pair (minOrder, shortfall). For example, a minOrder of 15.0 with a food total of
    // 12.5 posts (15.0, 2.5).
    private val _onMinOrderRequired  = MutableLiveData<Pair<Double, Double>>()
    val onMinOrderRequired: LiveData<Pair<Double, Double>> = _onMinOrderRequired

    private val _onApplyVoucherSuccess  = MutableLiveData<Event<Unit>>()
    val onApplyVoucherSuccess: LiveData<Event<Unit>> = _onApplyVoucherSuccess

    // Both navigation events carry mOrderId. onSubmitOrderClick picks this one or
    // _navigateToSubmitOrder according to isOrderStatusOnUseCase.
    private val _navigateToDeprecatedSubmitOrder  = MutableLiveData<Event<Int>>()
    val onNavigateToDeprecatedSubmitOrder: LiveData<Event<Int>> = _navigateToDeprecatedSubmitOrder

    private val _navigateToSubmitOrder  = MutableLiveData<Event<Int>>()
    val onNavigateToSubmitOrder: LiveData<Event<Int>> = _navigateToSubmitOrder

    private val _onAddVoucherTapped = MutableLiveData<Event<ApplyVoucherData>>()
    val onAddVoucherTapped: LiveData<Event<ApplyVoucherData>> = _onAddVoucherTapped

    // Holds the voucher currently applied to the basket. When it is non-null at order creation,
    // applyVoucher re-applies it by name to the new order. Otherwise the auto-apply voucher
    // returned by the server is adopted.
    private var voucher: ApplyCodeToOrder? = null

    // Holds the current tip. It starts at 0.0, so getTotalPrice has a value before any tip is
    // chosen, and only calculateTip updates it.
    private val _tip = MutableLiveData<Double>(0.0)
    val tip: LiveData<Double> = _tip

    // Holds the committed custom tip. It stays null until the first commit, and
    // onTipPercentageTapped sets it to 0.0, so choosing a percentage clears any flat amount.
    private val _tipFlatAmount = MutableLiveData<Double>()
    val tipFlatAmount: LiveData<Double> = _tipFlatAmount

    private val _totalBasketPrice = MutableLiveData<Double>()
    val totalBasketPrice: LiveData<Double> = _totalBasketPrice

    private val _showTipWarning = MutableLiveData<Event<Unit>>()
    val showTipWarning: LiveData<Event<Unit>> = _showTipWarning

    private val _showHelperTotalBasket = MutableLiveData<Event<Double>>()
    val showHelperTotalBasket: LiveData<Event<Double>> = _showHelperTotalBasket

    // Re-shows a custom amount committed earlier when the custom tip input is reopened.
    private val _showPreviousTip = MutableLiveData<Event<Double>>()
    val showPreviousTip: LiveData<Event<Double>> = _showPreviousTip

    private val _onCustomTipTapped = MutableLiveData<Event<Unit>>()
    val onCustomTipTapped: LiveData<Event<Unit>> = _onCustomTipTapped

    private val _onNewBrandMenu = MutableLiveData<Event<Unit>>()
    val onNewBrandMenu: LiveData<Event<Unit>> = _onNewBrandMenu

    private val _onMenuUpdated = MutableLiveData<Event<Unit>>()
    val onMenuUpdated: LiveData<Event<Unit>> = _onMenuUpdated

    private val _paymentAccount =
        MutableLiveData<PaymentAccountServerModel>()
    val paymentAccount: LiveData<PaymentAccountServerModel> = _paymentAccount

    private val _preOrderTimeSlots  = MutableLiveData<List<DeliverySlot>>()
    val preOrderTimeSlots: LiveData<List<DeliverySlot>> = _preOrderTimeSlots

    private val _preOrderTimesState  = MutableLiveData<Event<Unit>>()
    val preOrderTimesErrorState: LiveData<Event<Unit>> = _preOrderTimesState

    private val _onCreateOrderFailed  = MutableLiveData<Event<Throwable>>()
    val onCreateOrderFailed: LiveData<Event<Throwable>> = _onCreateOrderFailed

    private val _onShowPleaseSelectPaymentAccount  = MutableLiveData<Event<Unit>>()
    val onShowPleaseSelectPaymentAccount: LiveData<Event<Unit>> = _onShowPleaseSelectPaymentAccount

    private val _onOrderIDIsZero  = MutableLiveData<Event<Unit>>()
    val onOrderIDIsZero: LiveData<Event<Unit>> = _onOrderIDIsZero

    private val _showPreOrderTimesSelector  = MutableLiveData<Event<Unit>>()
    val showPreOrderTimeSelector: LiveData<Event<Unit>> = _showPreOrderTimesSelector

    private val _hidePreOrderTimesSelector  = MutableLiveData<Event<Unit>>()
    val hidePreOrderTimeSelector: LiveData<Event<Unit>> = _hidePreOrderTimesSelector

    // Filled only by setDeliveryHeaderData. The first value in the pair is the address text that
    // is also shown in the header.
    private val _onDeliveryAddressParametersSuccess = MutableLiveData<Pair<String, Int>>()
    // Built from the delivery address parameters source and the payment account source.
    val onOrderCreation = PairMediatorLiveData(
        _onDeliveryAddressParametersSuccess, _paymentAccount,
    )

    private val _headerData = MutableLiveData<BasketHeaderData>()
    val headerData: LiveData<BasketHeaderData> = _headerData
    // Set only by shouldDisplayTips(paymentAccount). getTipsItem reads it to decide whether the
    // tips section exists at all.
    var shouldDisplayTips = false
    // Records which kind of tip the user last chose. It is passed to calculateTipUseCase together
    // with both the flat amount and the percentage.
    var typeTip: TypeTip = TypeTip.Percentage
    // Holds the custom tip as it is being typed, not yet committed. setTipFlatAmount copies it
    // into _tipFlatAmount and resets it to 0.0.
    var candidateCustomTip = 0.0
        set(value) {
            field = value
        }
    // Holds the last percentage applied. onTipPercentageTapped(null) leaves it unchanged.
    var tipPercentage = 0.0
        set(value) {
            field = value
        }
    // Stays 0 until createOrder succeeds. onApplyVoucherClick and onSubmitOrderClick treat 0 as
    // "no order yet".
    private var mOrderId = 0
    var isVoucherButtonVisible = true

    // Rebuilt from the restaurant's tipsConfig in shouldDisplayTips. selectedTipId and the
    // PercentageTipItem ids are indexes into this list.
    var tippingPercentages = mutableListOf<RestaurantTipItem>()


    var selectedTimeSlot: DeliverySlot? = null

    // Holds the inputs shared by every tip and total calculation. The setters below and setVoucher
    // only change it and do not recompute, so callers must call calculateTip or
    // calculateTotalPrice afterwards to refresh the shown values.
    private val basketItemPrices = BasketItemPrices()

    // Copied into ChefNotesItem by getChefNotesItem, so edits show the next time the items are
    // built.
    var chefNotes: String = ""

    // Index of the selected tip, NO_ID if none is selected, Int.MAX_VALUE while the custom tip is selected
    private var selectedTipId = NO_ID

    // Stores the tax in basketItemPrices without recomputing anything. The same holds for
    // setProcessingFee and setDelivery below.
    fun setTax(input: Double) {
        basketItemPrices.tax = input
    }

    fun setProcessingFee(input: Double) {
        basketItemPrices.processingFee = input
    }

    fun setDelivery(input: Double) {
        basketItemPrices.delivery = input
    }

    // region - Tips interaction

    fun onCustomTipTapped() {
        // Int.MAX_VALUE marks the custom tip as selected, so mapTo shows no percentage item as
        // selected. typeTip and _tip stay as they were until onDoneCustomTipClicked commits.
        selectedTipId = Int.MAX_VALUE
        _onCustomTipTapped.value = Unit.toEvent()
        // Runs only when a flat amount has been set before. It preloads that amount as the
        // candidate and asks the UI to show it again.
        _tipFlatAmount.value?.also {
            candidateCustomTip = it
            _showPreviousTip.value = it.toEvent()
        }
    }

    fun onTipFlatAmountWritten(candidate: String) {
        // Empty text means "no tip". The candidate drops to 0.0 and the total preview is shown
        // without a tip.
        if (candidate.isNotEmpty()) {
            parseAmountWritten(candidate)
        } else {
            resetTip()
        }
    }

    private fun parseAmountWritten(candidate: String) {
        val result = runCatching { candidateCustomTip = candidate.toDouble() }
        if (result.isSuccess) {
            addHelperText()
        }
    }

    private fun resetTip() {
        candidateCustomTip = 0.0
        showOrderTotal()
    }

    fun onDoneCustomTipClicked() {
        // Commits the typed amount as a flat tip and recalculates.
        setTipFlatAmount()
    }

    fun onCloseCustomTipClicked() {
        // With no tip items there is nothing to fall back to. selectedTipId stays at
        // Int.MAX_VALUE.
        if (tippingPercentages.isEmpty()) {
            return
        }
        // Falls back to the first tip when no default one is configured
        selectedTipId =
            tippingPercentages.indexOfFirst { it.isDefaultAmount }.takeIf { it >= 0 } ?: 0
        // For example, with items [10%, 15% default] the index is 1 and 15% is applied.
        // onTipPercentageTapped also sets _tipFlatAmount to 0.0, so the previously committed
        // custom amount is dropped.
        onTipPercentageTapped(tippingPercentages[selectedTipId].percentage)
    }

    fun calculateTip() {
        // Passes both the flat amount (0.0 when null) and tipPercentage, and typeTip tells the use
        // case which kind was chosen. This updates only _tip. The total changes only once
        // calculateTotalPrice runs.
        _tip.value =
            calculateTipUseCase.invoke(typeTip, getValue(_tipFlatAmount), tipPercentage, basketItemPrices).toDouble()

        if (tippingPercentages.isNotEmpty()) {
            // Tracking reports the restaurant's default percentage, or 0.0 when no item is the
            // default, alongside the percentage actually applied (tipPercentage).
            val restaurantTipItem = tippingPercentages.firstOrNull { it.isDefaultAmount }
            val percentage = restaurantTipItem?.percentage ?: 0.0
            val currency = getCurrentRestaurantKt().isoCurrency
            tipSelectedTrackingEvent.invoke(
                currency,
                percentage,
                getValue(_tipFlatAmount),
                _tip.value,
                tipPercentage
            )
        }

        // Tells the screen to rebuild its items so the tip rows show the new amounts.
        _notifyChangeData.value = Unit.toEvent()
    }

    fun calculateTotalPrice() {
        // Reads the current _tip, so calculateTip must run first for a new tip to be included.
        _totalBasketPrice.value = getTotalPrice()
    }

    private fun getTotalPrice(): Double {
        // Combines basketItemPrices with the committed tip, which is 0.0 while _tip is null.
        return getTotalBasketPriceUseCase.invoke(basketItemPrices, getValue(_tip)).toDouble()
    }

    private fun setTipFlatAmount() {
        // Switches to a flat tip, commits the candidate, clears it for the next edit and
        // recomputes _tip.
        typeTip = TypeTip.FlatAmount
        _tipFlatAmount.value = candidateCustomTip
        candidateCustomTip = 0.0
        calculateTip()
    }

    private fun addHelperText() {
        // True when the typed tip is larger than the tipable total. For example, with a tipable
        // total of 20.0, typing 25 warns, while typing 5 shows the total preview including 5.
        val lessThan =
            candidateCustomTip > getTipableTotalBasketUseCase.invoke(basketItemPrices).toDouble()
        if (lessThan) {
            warnTipGreaterThanTotalPrice()
        } else {
            showOrderTotal()
        }
    }

    private fun warnTipGreaterThanTotalPrice() {
        _showTipWarning.value = Unit.toEvent()
    }

    fun getPercentageDisplayValue(rawPercentage: Double): String {
        return getFormattedPercentageUseCase.invoke(rawPercentage)
    }

    fun onTipPercentageClicked(checkedButtonId: Int) {
        // Tapping the item that is already selected deselects it and applies 0%. checkedButtonId
        // is used directly as an index into tippingPercentages, so it must be a PercentageTipItem
        // id from mapTo.
        if (selectedTipId == checkedButtonId) {
            selectedTipId = NO_ID
            onTipPercentageTapped(0.0)
        } else {
            selectedTipId = checkedButtonId
            onTipPercentageTapped(tippingPercentages[selectedTipId].percentage)
        }
    }

    fun onTipPercentageTapped(tipPercentageValue: Double?) {
        // Sets typeTip before calculateTip runs. It also zeroes the flat amount, so
        // createCustomTip then shows no amount for the custom item.
        typeTip = TypeTip.Percentage
        tipPercentageValue?.let { tipPercentage = it }
        _tipFlatAmount.value = 0.0
        calculateTip()
    }

    fun showOrderTotal() {
        // Previews the total with the uncommitted candidate instead of _tip, showing what the
        // total would become if this amount were committed.
        _showHelperTotalBasket.value =
            getTotalBasketPriceUseCase.invoke(basketItemPrices, candidateCustomTip).toDouble()
                .toEvent()
    }

    // Treats a LiveData that has no value yet as 0.0.
    private fun getValue(field: MutableLiveData<Double>): Double = field.value ?: 0.0

    // endregion - Tips interaction

    fun checkCurrentMenuVersionGuid() {
        // Sends an event only for MenuUpdated and NewBrandMenu. MenuUpToDate sends nothing.
        checkRequestCurrentMenuVersionUseCase.invoke()
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { menuStatus ->
                    when (menuStatus) {
                        is CheckCurrentMenuVersionUseCase.MenuStatus.MenuUpdated -> _onMenuUpdated.value = Unit.toEvent()
                        is CheckCurrentMenuVersionUseCase.MenuStatus.NewBrandMenu -> _onNewBrandMenu.value = Unit.toEvent()
                        is CheckCurrentMenuVersionUseCase.MenuStatus.MenuUpToDate -> Unit
                    }
                },
                this
            )
    }

    fun getPaymentAccounts(isCashAccepted: Boolean, isCardAccepted: Boolean) {
        // The use case takes card before cash, the reverse of this method's parameter order.
        getPaymentAccountUseCase.invoke(isCardAccepted, isCashAccepted)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { accounts ->
                    if (accounts !is NoPayMethodSelected) {
                        _paymentAccount.value = accounts
                    }
                },
                this
            )
    }

    // Reads the Basket singleton on every call, so values follow whichever restaurant the basket
    // holds at that moment.
    private fun getCurrentRestaurantKt(): RestaurantKt = Basket.getInstance().restaurantKt

    fun ageConfirmationForAlcoholOrdersAgree() {
        // Once the age agreement completes, the account details are updated as well.
        agreeOldEnoughToHaveAlcoholUseCase.invoke()
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe({ updateUserAccountDetails() }, this)
    }

    private fun updateUserAccountDetails() {
        // Skips the update entirely when appSettings.cookie is empty.
        if (appSettings.cookie.isEmpty()) {
            return
        }

        updateUserAccountDetailsUseCase.invoke()
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe { updateNotification ->
                when (updateNotification) {
                    is UpdateAccountDetailsUseCase.UpdateProfileStatus.UpdateUserDetailsSuccess -> Timber.i("Update Details Success")
                    is UpdateAccountDetailsUseCase.UpdateProfileStatus.UpdateUserDetailsError -> Timber.e("Update Details Error")
                    is UpdateAccountDetailsUseCase.UpdateProfileStatus.FetchUserDetailsError -> Timber.e("Error retrieving user details")
                    else -> {
                        Timber.e("Email address not attained - unable to update account details")
                    }
                }
            }
    }

    // Order start

    fun getPreOrderTimeSlots(physicalRestaurantId: Long, deliveryType: Int) {
        // On success, the slots go to preOrderTimeSlots. On error, handlePreOrderTimeSlotError
        // logs the message and sends the error-state event.
        getPreOrderTimeSlotsUseCase.invoke(physicalRestaurantId, deliveryType)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { timeSlots ->
                    when (timeSlots) {
                        is GetPreOrderTimeSlotsUseCase.TimeSlotStatus.Success -> _preOrderTimeSlots.value =
                            timeSlots.timeslots
                        is GetPreOrderTimeSlotsUseCase.TimeSlotStatus.Error -> handlePreOrderTimeSlotError(
                            timeSlots.errorMessage
                        )
                    }
                },
                this
            )
    }

    private fun handlePreOrderTimeSlotError(errorMessage: String) {
        Timber.e(errorMessage)
        _preOrderTimesState.value = Unit.toEvent()
    }

    fun createOrder(orderBasketData: OrderBasketData, isPreorderForVoucher: Boolean) {
        // Validates and submits the validated items from the Basket singleton, not a list passed
        // in.
        val listOfValidatedItems = Basket.getInstance().listOfValidatedItems
        val totalFoodPrice = Calculator.calculateTotalFoodPrice(listOfValidatedItems).toDouble()

        // The order is invalid when the basket is empty or the food total is below
        // orderBasketData.minOrder.
        if (!isValidOrder(
                listOfValidatedItems,
                orderBasketData.minOrder <= totalFoodPrice
            )
        ) {
            // A minOrder of 0.0 means no minimum, so an empty basket returns without any event.
            // For example, a minOrder of 15.0 against a food total of 12.5 posts (15.0, 2.5).
            if (orderBasketData.minOrder != 0.0) {
                _onMinOrderRequired.value =
                    (orderBasketData.minOrder to orderBasketData.minOrder - totalFoodPrice)
            }
            return
        }

        // The response pairs the new order id (first) with an optional auto-apply voucher
        // (second).
        createOrderUseCase.invoke(orderBasketData, listOfValidatedItems)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .doOnError {
                // Posts the failure event before the error reaches this view model's error
                // consumer.
                _onCreateOrderFailed.value = it.toEvent()
            }
            .`as`(AutoDispose.autoDisposable(this))
            .subscribe(
                { response ->
                    mOrderId = response.first.toInt()
                    applyVoucher(
                        response.first.toInt(),
                        orderBasketData.paymentAccount?.paymentAccountId,
                        response.second,
                        isPreorderForVoucher
                    )
                },
                this
            )
    }

    // Does nothing, and sends no success event, when paymentAccountId is null. If a voucher is
    // already set, it is applied by name to the new order, and success is signalled after the
    // server answers. Otherwise the auto-apply voucher from the create response, if any, is
    // adopted. Both paths finish with either the pre-order event or the create-order event, chosen
    // by isPreorderForVoucher.
    private fun applyVoucher(
        orderId: Int,
        paymentAccountId: Int?,
        autoApplyVoucher: ApplyCodeToOrder?,
        isPreorderForVoucher: Boolean
    ) {
        if (paymentAccountId == null) {
            return
        }

        voucher?.let { voucher ->
            applyVoucherUseCase.invoke(orderId, voucher.name, paymentAccountId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .doOnError {
                }
                .`as`(AutoDispose.autoDisposable(this))
                .subscribe({ order ->
                    setVoucher(order)
                    if (isPreorderForVoucher) {
                        _onPreorderCreatedSuccess.value = Unit.toEvent()
                    } else {
                        _onCreateOrderSuccess.value = Unit.toEvent()
                    }
                }, this)
        } ?: run {
            autoApplyVoucher?.let {
                setVoucher(it)
            }
            if (isPreorderForVoucher) {
                _onPreorderCreatedSuccess.value = Unit.toEvent()
            } else {
                _onCreateOrderSuccess.value = Unit.toEvent()
            }
        }
    }

    // Keeps the voucher and copies its amount and tax into basketItemPrices. A null voucher zeroes
    // both. Totals are not recomputed here. The success event is sent in both cases.
    fun setVoucher(voucher: ApplyCodeToOrder?) {
        this.voucher = voucher

        if (voucher == null) {
            basketItemPrices.voucherPrice = 0.0
            basketItemPrices.voucherTax = 0.0
        } else {
            basketItemPrices.voucherPrice = voucher.amount
            basketItemPrices.voucherTax = voucher.taxAmount
        }
        _onApplyVoucherSuccess.value = Unit.toEvent()

        // Tracking fires only for a non-null voucher, and only the first time while
        // isVoucherAppliedTracked is false.
        if (!isVoucherAppliedTracked && voucher != null) {
            voucherAppliedTrackingEvent.invoke(voucher.amount, null, voucher.name)
            isVoucherAppliedTracked = true
        }
    }

    private fun isValidOrder(selectedSectionItems: List<SelectedSectionItem>, minimumValidPrice: Boolean): Boolean {
        // Both conditions must hold: at least one item, and the minimum order is reached.
        return selectedSectionItems.isNotEmpty() && minimumValidPrice
    }

    fun getVoucher(): ApplyCodeToOrder? = voucher

    fun onApplyVoucherClick() {
        // The checks run in order: a payment account must exist, then an order must exist, and
        // only then is the voucher dialog opened with both ids.
        if (_paymentAccount.value == null) {
            _onShowPleaseSelectPaymentAccount.value = Unit.toEvent()
        } else if (mOrderId == 0) {
            _onOrderIDIsZero.value = Unit.toEvent()
        } else {
            _onAddVoucherTapped.value =
                ApplyVoucherData(
                    orderId = mOrderId,
                    paymentAccountId = _paymentAccount.value!!.paymentAccountId,
                    virtualRestaurantId = getCurrentRestaurantKt().virtualRestaurantId
                ).toEvent()
        }
    }

    // Order end

    fun onSubmitOrderClick() {
        // No order has been created yet, so there is nowhere to navigate.
        if (mOrderId == 0) {
            return
        }

        // isOrderStatusOnUseCase picks which submit screen receives the order id.
        if (isOrderStatusOnUseCase.invoke()) {
            _navigateToSubmitOrder.value = mOrderId.toEvent()
        } else {
            _navigateToDeprecatedSubmitOrder.value = mOrderId.toEvent()
        }

    }

    fun setUpPreOrderTimeSelector() {
        // Exactly one of the two events is sent, so the screen shows or hides the selector.
        if (getShowPreOrderTimesSelectorUseCase.invoke()) {
            _showPreOrderTimesSelector.value = Unit.toEvent()
        } else {
            _hidePreOrderTimesSelector.value = Unit.toEvent()
        }
    }

    fun shouldDisplayTips(paymentAccount: PaymentAccountServerModel?) {
        // A null paymentAccount makes the last condition false, which hides the tips.
        val tipsEnabled = getCurrentRestaurantKt().tipsConfig.let {
            // Restaurant tipping is enabled only if all of these conditions are satisfied:
            it.tipsEnabled ?: false && // Restaurant has tipping enabled
                    it.items.isNotEmpty() && // There are tipping items
                    paymentAccount?.isCash == false // Payment method is not Cash
        }

        shouldDisplayTips = tipsEnabled

        // For example, items [5%, 10% default, 15%] select index 1. Without a default item, or
        // when tips are hidden, the selection is NO_ID.
        selectedTipId = if (shouldDisplayTips) {
            tippingPercentages.clear()
            tippingPercentages.addAll(getCurrentRestaurantKt().tipsConfig.items)
            tippingPercentages.indexOfFirst { it.isDefaultAmount }.takeIf { it >= 0 } ?: NO_ID
        } else {
            NO_ID
        }

        // Always applies a percentage, 0% when nothing is selected, so _tip, _tipFlatAmount and
        // typeTip are reset to match the new selection.
        if (selectedTipId == NO_ID) {
            onTipPercentageTapped(0.0)
        } else {
            onTipPercentageTapped(tippingPercentages[selectedTipId].percentage)
        }
    }

    fun checkVisibilityOfTheVoucher() {
        // Takes the restaurant's isVouchersAllowed flag and asks the screen to rebuild.
        isVoucherButtonVisible = getCurrentRestaurantKt().isVouchersAllowed
        _notifyChangeData.value = Unit.toEvent()
    }

    // region - Basket Screen Items

    fun convertProductListToUniqueItemsList(): List<MenuZoneItem> {
        return convertListToUniqueListUseCase.invoke()
    }

    // Formats the total from the current _tip without recomputing it.
    fun getTotalItem(): TotalItem = TotalItem(
        price = getPriceFormatted(
            getTotalPrice(),
            getCurrentRestaurantKt().isoCurrency
        )
    )

    // Returns null, so the row is left out, when chef notes are not allowed.
    fun getChefNotesItem(): ChefNotesItem? = if (isChefNotesAllowedUseCase()) {
        ChefNotesItem(
            label = R.string.chef_note,
            note = chefNotes,
            hint = getGetChefNotesHintUseCase()
        )
    } else null

    // Returns null when no voucher is applied. abs plus a leading "-" make the sum always show as
    // a deduction, whether amount is stored as 5.0 or -5.0.
    fun getVoucherItem(): VoucherItem? = voucher?.run {
        val priceFormatted = getPriceFormatted(
            abs(amount),
            getCurrentRestaurantKt().isoCurrency
        )
        VoucherItem(
            title = "${resourceProvider.provideString(R.string.voucher)} $name",
            description = description,
            sum = "-$priceFormatted"
        )
    }

    // Recomputes the tip amount from the same inputs that calculateTip uses, rather than reading
    // _tip.
    fun getTipsItem(): TipsItem? = if (shouldDisplayTips) {
        TipsItem(
            tips = createTips(),
            tipAmount = getPriceFormatted(
                calculateTipUseCase.invoke(typeTip, getValue(_tipFlatAmount), tipPercentage, basketItemPrices)
                    .toDouble(),
                getCurrentRestaurantKt().isoCurrency
            )
        )
    } else null

    // The use case maps each per-unit fee to a quantity. Lines are sorted by fee, so they appear
    // in ascending order. For example, a fee of 0.15 with a quantity of 4 becomes the name "<0.15
    // formatted> x4" with a line fee of 0.60.
    fun getDepositReturnFee(): FeeItemWithDetails? {
        val map = getDepositReturnFeeUseCase.invoke()

        val sortedDepositReturns = map.entries.sortedBy { it.key }
        var totalSectionDepositValue = sortedDepositReturns.map { entry ->
            val fractionalFee = entry.key
            val quantity = entry.value
            val fractionalCurrency = CurrencyUtil.Formatter.getPriceFractionalCurrency(
                fractionalFee.toDouble(),
                getCurrentRestaurantKt().isoCurrency
            )
            BigDecimal.valueOf(quantity.toLong()).run {
                val amount = fractionalFee.multiply(this)
                FeeItemFormatted(
                    name = "$fractionalCurrency x$quantity",
                    fee = getPriceFormatted(amount.toDouble(), getCurrentRestaurantKt().isoCurrency)
                )
            }
        }.toMutableList()

        // No deposit entries means no deposit section.
        if (totalSectionDepositValue.isEmpty()) {
            return null
        }

        // Sums fee × quantity over all entries. The order does not matter for the sum, so the
        // unsorted map is used.
        val fractionalSum = map.entries.fold(BigDecimal.ZERO) { acc, entry ->
            val fractionalFee = entry.key
            val quantity = entry.value
            BigDecimal.valueOf(quantity.toLong()).run {
                acc.add(fractionalFee.multiply(this))
            }
        }

        // Entries whose total is zero also hide the section.
        if (BigDecimal.ZERO.compareTo(fractionalSum) == 0) {
            return null
        }

        val fractionalDepositToReturnTitle = FeeItemFormatted(
            name = resourceProvider.provideString(R.string.Total_deposit_return_fee),
            fee = getPriceFormatted(
                fractionalSum.toDouble(),
                getCurrentRestaurantKt().isoCurrency
            )
        )

        return FeeItemWithDetails(
            title = resourceProvider.provideString(R.string.Deposit_return_fee),
            items = totalSectionDepositValue,
            totalFee = fractionalDepositToReturnTitle
        )
    }

    // Percentage items come first, in config order. The custom item is appended last, and only
    // when allowCustomTip is set.
    private fun createTips(): MutableList<TipItem> = getCurrentRestaurantKt()
        .tipsConfig.let {
            mutableListOf<TipItem>().apply {
                val percentageTipItems = mutableListOf<TipItem>().also { items ->
                    it.items.mapTo(items)
                }
                addAll(percentageTipItems)
                if (it.allowCustomTip) {
                    add(createCustomTip())
                }
            }
        }

    // Each item shows the tip that its own percentage would give, whatever typeTip is currently.
    // Its id is its index, which onTipPercentageClicked later uses.
    private fun List<RestaurantTipItem>.mapTo(destination: MutableList<TipItem>) {
        this.forEachIndexed { index, item ->
            val selected = selectedTipId != NO_ID &&
                    selectedTipId != Int.MAX_VALUE &&
                    item == tippingPercentages[selectedTipId]
            val tip = calculateTipUseCase.invoke(TypeTip.Percentage, getValue(_tipFlatAmount), item.percentage, basketItemPrices).toDouble()
            val tipValueFormatted = getPriceFormatted(
                tip,
                getCurrentRestaurantKt().isoCurrency
            )
            destination.add(
                PercentageTipItem(
                    id = index,
                    isSelected = selected,
                    amount = tipValueFormatted,
                    percentage = getPercentageDisplayValue(item.percentage)
                )
            )
        }
    }

    private fun createCustomTip(): CustomTipItem {
        // Shows no amount when no flat tip has been committed or it is 0.0, which is the case
        // after any percentage tap.
        val customTipValueFormatted =
            if (_tipFlatAmount.value == null || _tipFlatAmount.value == 0.0) null
            else getPriceFormatted(
                calculateTipUseCase.invoke(TypeTip.FlatAmount, getValue(_tipFlatAmount), tipPercentage, basketItemPrices)
                    .toDouble(),
                getCurrentRestaurantKt().isoCurrency
            )
        return CustomTipItem(
            isSelected = selectedTipId == Int.MAX_VALUE,
            amount = customTipValueFormatted
        )
    }

    fun onAddItem(selectedSectionItem: SelectedSectionItem) {
        val basket = Basket.getInstance()
        // Adds the item for the basket's current restaurant, asks the screen to rebuild, then
        // tracks the item name.
        basket.addProduct(selectedSectionItem, basket.restaurantKt)
        _notifyChangeData.value = Unit.toEvent()
        val itemName = selectedSectionItem.sectionItem.name
        trackAddItemToBasketUseCase.invoke(itemName)
    }

    // endregion - Basket Screen Items

    fun updateHeaderData(
        deliveryType: Int,
        deliveryLocationId: Int? = null,
        pickupTypeCombination: PICKUP_TYPE_COMBINATION = PICKUP_TYPE_COMBINATION.TAKE_OUT_ONLY
    ) {
        // Table-service-only is checked first, so it wins even when deliveryType is a pickup type.
        // Anything that is neither goes to the delivery header.
        when {
            pickupTypeCombination == PICKUP_TYPE_COMBINATION.TABLE_SERVICE_ONLY -> {
                setTableServiceHeaderData()
            }
            isPickupType(deliveryType) -> {
                setPickUpHeaderData()
            }
            else -> {
                setDeliveryHeaderData(deliveryLocationId)
            }
        }
    }

    private fun setTableServiceHeaderData() {
        _headerData.value = BasketHeaderData(
            R.string.table_order_at,
            R.drawable.ic_table,
            getCurrentRestaurantKt().physicalAddress
        )
    }

    private fun setPickUpHeaderData() {
        _headerData.value = BasketHeaderData(
            R.string.collect_from,
            R.drawable.ic_collect,
            getCurrentRestaurantKt().physicalAddress
        )
    }

    private fun setDeliveryHeaderData(deliveryLocationId: Int?) {
        // Runs the suspend use case in viewModelScope. The whole result feeds onOrderCreation, and
        // its first value becomes the header text.
        viewModelScope.launch {
            val result = getDeliveryAddressParametersUseCase.invoke(deliveryLocationId)
            _onDeliveryAddressParametersSuccess.value = result
            _headerData.value = BasketHeaderData(
                R.string.delivery_to,
                R.drawable.ic_delivery,
                result.first
            )
        }
    }

    private fun getPriceFormatted(price: Double, isoCurrency: String): String {
        val priceFormatted = CurrencyUtil.Formatter.getPriceFormatted(price, isoCurrency)
        // Replaces every comma with a dot in the formatted text, so "1,50" becomes "1.50".
        return priceFormatted.replace(Regex(","), ".")
    }

    companion object {
        /**
         * -1 can never be a list index, so it safely means "no tip selected" alongside the
         * Int.MAX_VALUE custom marker.
         */
        const val NO_ID = -1
    }

    // The two tip kinds stored in typeTip and passed to calculateTipUseCase.
    sealed class TypeTip {
        object Percentage: TypeTip()
        object FlatAmount: TypeTip()
    }
}
