/*
 * Drives the add-card screen by turning typed or scanned card details into an add-card request and
 * sending it through the create-account use case. The use case runs on the io scheduler and its
 * results come back on the UI scheduler through LiveData. onResume records whether the screen was
 * entered from checkout or from the navigation drawer, and that flag later decides which success
 * stream fires. On success the card is saved locally as a default card account. Failures become
 * either an error with a server message or a generic error.
 */
package ie.welvitec.welvitec_android.features.wallet.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.uber.autodispose.AutoDispose

import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.data.dto.account.AddNewPaymentCardDTO
import ie.welvitec.welvitec_android.features.wallet.domain.CreateNewCardPaymentAccountUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.CreateNewCardPaymentAccountUseCase.CreateCardAccountStatus
import ie.welvitec.welvitec_android.features.wallet.domain.SaveCardLocallyUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.analytics.PaidWithAndSavedCardTrackingEvent
import ie.welvitec.welvitec_android.features.wallet.domain.analytics.PaidWithoutSavingCardTrackingEvent
import ie.welvitec.welvitec_android.features.wallet.domain.model.Card
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.net.PaymentAccountServerModel
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

import io.sentry.Sentry

import java.text.DecimalFormat
import java.text.NumberFormat

import retrofit2.HttpException
import retrofit2.Response

/**
 * Reads appSettings, passed on to BaseViewModel, for the save-consent prompt.
 */
class NewCardViewModel(
    private val createNewCardPaymentAccountUseCase: CreateNewCardPaymentAccountUseCase,
    private val schedulerProvider: SchedulerProvider,
    private val saveCardLocallyUseCase: SaveCardLocallyUseCase,
    private val paidWithoutSavingCardEvent: PaidWithoutSavingCardTrackingEvent,
    private val paidWithAndSavedCardTrackingEvent: PaidWithAndSavedCardTrackingEvent,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    /**
     * Rewritten at the start of each createCardAccount call and read only by the digit helpers
     * when a success arrives, so they always see the card sent most recently.
     */
    private var addNewPaymentCardDTO: AddNewPaymentCardDTO? = null

    /**
     * Set on every resume and forced to true by onUseOnceClick; handleCreateCardSuccess uses it to
     * pick the checkout or wallet success event.
     */
    private var hasNavigatedFromCheckout = false

    private val _createPaymentAccountFromCheckoutSuccess = MutableLiveData<Event<Unit>>()
    val onCreateNewPaymentAccountSuccess: LiveData<Event<Unit>> = _createPaymentAccountFromCheckoutSuccess

    private val _createPaymentAccountErrorWithMessage = MutableLiveData<String>()
    val onCreateNewPaymentAccountErrorWithMessage: LiveData<String> = _createPaymentAccountErrorWithMessage

    private val _createPaymentAccountFromWalletSuccess = MutableLiveData<Event<Unit>>()
    val onCreateNewPaymentAccountSuccessFromWallet: LiveData<Event<Unit>> = _createPaymentAccountFromWalletSuccess

    private val _showUseOnce = MutableLiveData<Event<Unit>>()
    val shouldShowUseOnce: LiveData<Event<Unit>> = _showUseOnce

    private val _createPaymentAccountError = MutableLiveData<Unit>()
    val onCreateNewPaymentAccountError: LiveData<Unit> = _createPaymentAccountError

    private val _card = MutableLiveData<Card>()
    val card: LiveData<Card> = _card

    /**
     * Pads to two digits, so month 3 formats as "03".
     */
    private val twoDigitsFormat: NumberFormat = DecimalFormat("00")

    /**
     * Always sends the card with save consent; the tracking event fires only when the screen was
     * not opened from the navigation drawer.
     */
    fun onSaveCardClick(cardNumber: String, cvv: String, expiryMonth: Int, expiryYear: Int, numOfSavedCards: Int, navigatedFromNavDrawer: Boolean) {
        createCardAccount(cardNumber, cvv, expiryMonth, expiryYear, save = true)
        if (!navigatedFromNavDrawer) {
            paidWithAndSavedCardTrackingEvent(numOfSavedCards)
        }
    }

    fun onResume(navigatedFromNavDrawer: Boolean) {
        hasNavigatedFromCheckout = !navigatedFromNavDrawer

        // The flag must be exactly true, so a null config value counts as off.
        if (appSettings.appConfig.displaySaveCardConsent == true && !navigatedFromNavDrawer) {
            _showUseOnce.value = Unit.toEvent()
        }
    }

    /**
     * Takes the checkout path whatever onResume recorded, and sends the card with save consent
     * false.
     */
    fun onUseOnceClick(cardNumber: String, cvv: String, expiryMonth: Int, expiryYear: Int, numOfSavedCards: Int) {
        hasNavigatedFromCheckout = true
        createCardAccount(
            cardNumber,
            cvv,
            expiryMonth,
            expiryYear,
            save = false
        )

        paidWithoutSavingCardEvent(numOfSavedCards)
    }

    fun onCardScanned(cardNumber: String, monthValue: Int, yearValue: Int, cvv: String) {
        // Month 7 and year 2027 give "07/27"; only the month is padded.
        _card.value = Card(
            number = cardNumber,
            expiryDate = "${twoDigitsFormat.format(monthValue)}/${yearValue % 100}",
            cvv = cvv
        )
    }


    private fun createCardAccount(cardNumber: String, cvv: String, expiryMonth: Int, expiryYear: Int, save: Boolean) {
        // The DTO field for the security code is named ccv; hasConsentToSaveCard carries the save
        // flag.
        addNewPaymentCardDTO = AddNewPaymentCardDTO(
            cardNumber = cardNumber,
            ccv = cvv,
            expMonth = expiryMonth,
            expYear = expiryYear,
            hasConsentToSaveCard = save
        )
        // Work runs on io and results arrive on the UI thread. AutoDispose ends the subscription
        // with this view model's scope. Any status that is not Error is cast to Success.
        createNewCardPaymentAccountUseCase(addNewPaymentCardDTO!!)
            .observeOn(schedulerProvider.ui())
            .subscribeOn(schedulerProvider.io())
            .`as`(
                AutoDispose.autoDisposable<CreateCardAccountStatus>(this)
            ).subscribe(
                { response ->
                    when (response) {
                        is CreateCardAccountStatus.Error -> {
                            // An Error with no message emits nothing, so observers see no change.
                            response.errorMessage?.let {
                                _createPaymentAccountErrorWithMessage.value = it
                            }
                        }
                        else -> handleCreateCardSuccess(response as CreateCardAccountStatus.Success)
                    }
                },
                { throwable -> handleCardCreationError(throwable) }
            )
    }

    private fun handleCreateCardSuccess(response: CreateCardAccountStatus.Success) {

        // The account is stored as the default and removable, with the description "Card ****"
        // followed by the last four digits.
        val paymentAccountServerModel = PaymentAccountServerModel(
            paymentAccountId = response.paymentId,
            isDefaultPaymentMethod = true,
            canRemoveFromCustomerView = true,
            paymentAccountType = "CardPaymentAccount",
            description = "Card ****${getLastFourDigits()}",
            bin = getFirstSixDigits()
        )

        // The local save is called before either success event is emitted.
        saveCardLocallyUseCase(paymentAccountServerModel, Gson())
        if (hasNavigatedFromCheckout) {
            _createPaymentAccountFromCheckoutSuccess.value = Unit.toEvent()
        } else {
            _createPaymentAccountFromWalletSuccess.value = Unit.toEvent()
        }
    }

    private fun getLastFourDigits(): String? {
        return addNewPaymentCardDTO?.cardNumber?.let {
            // For "4111111111111111" this gives "1111"; it is null when no request is stored.
            it.substring(it.length - 4, it.length)
        }
    }

    private fun getFirstSixDigits(): String? {
        return addNewPaymentCardDTO?.cardNumber?.let {
            // For "4111111111111111" this gives the bin "411111".
            it.substring(0, 6)
        }
    }

    private fun handleCardCreationError(throwable: Throwable) {
        // Only HTTP failures are sent to Sentry and inspected; every other throwable gives the
        // generic error.
        if (throwable is HttpException) {
            Sentry.captureException(throwable)
            val errorBody = throwable.response() as Response<*>

            // With a null error body nothing is emitted at all.
            if (errorBody.errorBody() != null) {
                // The body is read as a ResponseServerModel, and malformed JSON becomes null
                // instead of throwing.
                val test: ResponseServerModel<*>? = try {
                    Gson().fromJson(
                        errorBody.errorBody()?.charStream(),
                        ResponseServerModel::class.java
                    )
                } catch (e: JsonParseException) {
                    null
                }
                // An empty error body parses to null and falls back to the generic error
                if (test?.userMessage == null) {
                    // Fires when the body did not parse or has no userMessage.
                    _createPaymentAccountError.value = Unit

                } else {
                    // Passes the server's userMessage on to the view unchanged.
                    _createPaymentAccountErrorWithMessage.value = test.userMessage
                }
            }
        } else {
            _createPaymentAccountError.value = Unit
        }
    }
}
