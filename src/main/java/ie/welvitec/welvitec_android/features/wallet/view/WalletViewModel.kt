/*
 * getPaymentAccounts loads the filtered list and caches it in accounts, which onAddNewCardTapped
 * later counts. Deleting takes two steps. onDeleteCardTapped remembers the card and asks the view
 * to confirm, and then onDeleteCardConfirmClicked or onDeleteCardCancelClicked consumes it. Every
 * server call subscribes on the io scheduler, delivers on the ui scheduler and is scoped to this
 * view model through AutoDispose. The view model itself is the error consumer for each call.
 * One-shot outputs are wrapped in Event, while the account list and the default-deleted signal are
 * posted as plain values.
 */
package ie.welvitec.welvitec_android.features.wallet.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.uber.autodispose.AutoDispose
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.features.wallet.domain.DeletePaymentAccountUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.GetPaymentAccountsUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.SetDefaultPaymentAccountUseCase
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.net.PaymentAccountServerModel

/**
 * The wallet: the user's payment methods the restaurant takes, the default one, deleting a card, adding one.
 * Opened from checkout (closeFragment), choosing a method hands it back and closes the screen.
 */
class WalletViewModel(
    private val acceptCash: Boolean,
    private val acceptCard: Boolean,
    private val closeFragment: Boolean,
    private val getPaymentAccountsUseCase: GetPaymentAccountsUseCase,
    private val setDefaultPaymentAccountUseCase: SetDefaultPaymentAccountUseCase,
    private val deletePaymentAccountUseCase: DeletePaymentAccountUseCase,
    private val schedulerProvider: SchedulerProvider,
    appSettings: AppSettings
) : BaseViewModel(appSettings) {

    /**
     * The last list loaded, kept so cards can be counted when adding a new one; it is empty until
     * the first load succeeds.
     */
    private var accounts: List<PaymentAccountServerModel> = emptyList()
    /**
     * The card waiting for delete confirmation, or null when none is pending.
     */
    private var cardToDelete: PaymentAccountServerModel? = null

    private val _onLoadPaymentAccountSuccess = MutableLiveData<List<PaymentAccountServerModel>>()
    val onLoadPaymentAccountSuccess: LiveData<List<PaymentAccountServerModel>> = _onLoadPaymentAccountSuccess

    private val _onDeleteDefaultPaymentMethod = MutableLiveData<Unit>()
    val onDeleteDefaultPaymentMethod: LiveData<Unit> = _onDeleteDefaultPaymentMethod

    private val _onAddNewCardTapped = MutableLiveData<Event<Int?>>()
    val onAddNewCardTapped: LiveData<Event<Int?>> = _onAddNewCardTapped

    private val _onChangePaymentOrderSuccess = MutableLiveData<Event<PaymentAccountServerModel>>()
    val onChangePaymentOrderSuccess: LiveData<Event<PaymentAccountServerModel>> = _onChangePaymentOrderSuccess

    private val _onCloseScreen = MutableLiveData<Event<Boolean>>()
    val onCloseScreen: LiveData<Event<Boolean>> = _onCloseScreen

    private val _onShowAboutMyData = MutableLiveData<Event<Boolean>>()
    val onShowAboutMyData: LiveData<Event<Boolean>> = _onShowAboutMyData

    private val _onDeleteCardClicked = MutableLiveData<Event<PaymentAccountServerModel>>()
    val onDeleteCardClicked: LiveData<Event<PaymentAccountServerModel>> = _onDeleteCardClicked

    fun getPaymentAccounts() {
        // Also tells the view whether to show the about-my-data part. Only an explicit true
        // isGDPRCompliant counts, so a missing config gives false.
        _onShowAboutMyData.value = (appSettings.appConfig?.isGDPRCompliant == true).toEvent()
        getPaymentAccountsUseCase(acceptCash, acceptCard)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .`as`(AutoDispose.autoDisposable<List<PaymentAccountServerModel>>(this))
            .subscribe({
                accounts = it
                _onLoadPaymentAccountSuccess.value = it
            }, this)
    }

    /** A method tapped in the list becomes the default (and, from checkout, the one the order is paid with). */
    fun onPaymentMethodTapped(account: PaymentAccountServerModel) {
        // On success the chosen account is handed back. From checkout the screen then closes;
        // otherwise the list reloads so the default label moves.
        setDefaultPaymentAccountUseCase(account.paymentAccountId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe({
                _onChangePaymentOrderSuccess.value = account.toEvent()
                if (closeFragment) {
                    _onCloseScreen.value = true.toEvent()
                } else {
                    getPaymentAccounts()
                }
            }, this)
    }

    fun onDeleteCardTapped(account: PaymentAccountServerModel) {
        // Only remembers the card, and nothing is deleted until the user confirms.
        cardToDelete = account
        _onDeleteCardClicked.value = account.toEvent()
    }

    fun onDeleteCardConfirmClicked() {
        // A confirm with no pending card does nothing. The card is cleared before the request, so
        // a second confirm cannot delete it again.
        val card = cardToDelete ?: return
        cardToDelete = null
        deletePaymentAccountUseCase(card.paymentAccountId)
            .subscribeOn(schedulerProvider.io())
            .observeOn(schedulerProvider.ui())
            .`as`(AutoDispose.autoDisposable<Any>(this))
            .subscribe({
                // Checked on the card as it was when tapped, so the view learns that the default
                // method is gone before the list reloads.
                if (card.isDefaultPaymentMethod) {
                    _onDeleteDefaultPaymentMethod.value = Unit
                }
                getPaymentAccounts()
            }, this)
    }

    fun onDeleteCardCancelClicked() {
        cardToDelete = null
    }

    fun onAddNewCardTapped() {
        // Passes how many cards the last loaded list held. For example, cash plus two cards gives
        // 2, and before any load the count is 0.
        _onAddNewCardTapped.value = accounts.count { it.isCard }.toEvent()
    }
}
