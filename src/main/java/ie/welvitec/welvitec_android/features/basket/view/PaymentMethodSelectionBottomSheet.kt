/*
 * Loads the user's payment accounts, filtered by the cash and card flags from the arguments. It
 * maps them to rows with the account from the arguments marked as selected, and appends an
 * add-card row when cards are taken. Picking a row first asks a use case to make that account the
 * default. Only when that succeeds does it record the tracking event, post the account to an
 * activity-scoped view model and close. Both requests subscribe on the io scheduler and deliver on
 * the ui scheduler. They sit in one container cleared with the view, so results arriving after the
 * view is gone are dropped. Failures are only logged and the sheet stays open.
 */
package ie.welvitec.welvitec_android.features.basket.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ie.welvitec.welvitec_android.NavigationHandler
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.databinding.BottomSheetPaymentMethodSelectionBinding
import ie.welvitec.welvitec_android.features.basket.view.adapter.PaymentMethodAdapter
import ie.welvitec.welvitec_android.features.wallet.domain.GetPaymentAccountsUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.SetDefaultPaymentAccountUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.analytics.PaymentMethodSelectedTrackingEvent
import ie.welvitec.welvitec_android.features.wallet.view.adapter.AddNewCardItem
import ie.welvitec.welvitec_android.features.wallet.view.adapter.BasePaymentMethodItem
import ie.welvitec.welvitec_android.features.wallet.view.adapter.PaymentMethodItem
import ie.welvitec.welvitec_android.features.wallet.view.mapper.PaymentMethodMapper
import ie.welvitec.welvitec_android.fragment.NewCardFragment
import ie.welvitec.welvitec_android.model.net.PaymentAccountServerModel
import ie.welvitec.welvitec_android.view_model.DefaultPaymentAccountViewModel
import io.reactivex.disposables.CompositeDisposable
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * Lets the user choose how to pay for the basket: the payment methods of their account the restaurant takes (cash
 * when it takes cash; saved cards and wallets when it takes cards), or add a card (opens [NewCardFragment]).
 * The chosen method becomes the account's default and is handed to the basket through [DefaultPaymentAccountViewModel].
 */
class PaymentMethodSelectionBottomSheet : BottomSheetDialogFragment() {

    private var _binding: BottomSheetPaymentMethodSelectionBinding? = null
    /**
     * Valid only while the view exists; reading it after onDestroyView throws.
     */
    private val binding get() = _binding!!

    private val getPaymentAccountsUseCase: GetPaymentAccountsUseCase by inject()
    private val setDefaultPaymentAccountUseCase: SetDefaultPaymentAccountUseCase by inject()
    private val paymentMethodMapper: PaymentMethodMapper by inject()
    private val paymentMethodSelectedTrackingEvent: PaymentMethodSelectedTrackingEvent by inject()
    private val schedulerProvider: SchedulerProvider by inject()

    /**
     * Cleared rather than disposed in onDestroyView, so it still accepts subscriptions if the view
     * is created again.
     */
    private val disposables = CompositeDisposable()
    /**
     * The last loaded list. Used to find the previous default for tracking and to count saved
     * cards for the new-card screen. It stays empty until the load succeeds.
     */
    private var accounts: List<PaymentAccountServerModel> = emptyList()

    /**
     * Built with the fragment and reused across views. The add callback ignores any row that isn't
     * an AddNewCardItem.
     */
    private val adapter = PaymentMethodAdapter(
        onPaymentMethodSelected = { onPaymentMethodSelected(it) },
        onAddPaymentMethod = { if (it is AddNewCardItem) openNewCard() }
    )

    /**
     * Both flags default to true when the arguments lack them.
     */
    private val isCashAccepted get() = requireArguments().getBoolean(ARG_ACCEPT_CASH, true)
    private val isCardAccepted get() = requireArguments().getBoolean(ARG_ACCEPT_CARD, true)
    /**
     * -1 in the arguments stands for no selection, so an account whose id is -1 can never come out
     * as selected.
     */
    private val selectedPaymentAccountId: Int? get() =
        requireArguments().getInt(ARG_SELECTED_ID, NO_SELECTION).takeIf { it != NO_SELECTION }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BottomSheetPaymentMethodSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.Payment_Methods)
        binding.closeButton.setOnClickListener { dismiss() }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // The list is requested again every time the view is created, for example after returning
        // to the sheet.
        loadPaymentMethods()
    }

    private fun loadPaymentMethods() {
        disposables.add(
            getPaymentAccountsUseCase.invoke(isCashAccepted, isCardAccepted)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({ showPaymentMethods(it) }, { Timber.e(it) })
        )
    }

    private fun showPaymentMethods(accounts: List<PaymentAccountServerModel>) {
        this.accounts = accounts
        // With no selection, or an id not in the list, selected is null and is handed to the
        // mapper that way for every row.
        val selected = accounts.firstOrNull { it.paymentAccountId == selectedPaymentAccountId }
        val items = mutableListOf<BasePaymentMethodItem>()
        accounts.mapTo(items) { paymentMethodMapper.map(it, selected) }
        // The add-card row always comes after all accounts, and only when cards are taken.
        if (isCardAccepted) {
            items.add(AddNewCardItem(getString(R.string.add_new_card)))
        }
        adapter.setItems(items)
    }

    private fun onPaymentMethodSelected(item: PaymentMethodItem) {
        val account = item.paymentAccount
        // Read from the list as loaded, before the request. Tracking therefore gets the default
        // from before this choice, or an empty string if there was none.
        val previousDefault = accounts.firstOrNull { it.isDefaultPaymentMethod }
        disposables.add(
            setDefaultPaymentAccountUseCase.invoke(account.paymentAccountId)
                .subscribeOn(schedulerProvider.io())
                .observeOn(schedulerProvider.ui())
                .subscribe({
                    paymentMethodSelectedTrackingEvent.invoke(
                        account.paymentMethod,
                        previousDefault?.paymentMethod.orEmpty()
                    )
                    // Activity scope lets the basket, a different fragment, read the same
                    // instance. The value is set directly because the result already arrives on
                    // the ui scheduler.
                    ViewModelProvider(requireActivity())[DefaultPaymentAccountViewModel::class.java]
                        .liveData.value = account
                    // Reached only on success. After a failure the sheet stays open and the user
                    // can pick again.
                    dismiss()
                }, { Timber.e(it) })
        )
    }

    private fun openNewCard() {
        val bundle = Bundle().apply {
            putBoolean("IS_FROM_NAV_DRAWER", false)
            // Counts only accounts flagged as cards; cash plus two saved cards gives 2.
            putInt(NewCardFragment.NUM_OF_SAVED_CARDS, accounts.count { it.isCard })
        }
        // Taken before dismiss() while the fragment is attached. An activity that doesn't
        // implement NavigationHandler makes this cast throw.
        val navigationHandler = requireActivity() as NavigationHandler
        dismiss() // before the basket (this sheet's host) is stopped by the new screen, when a dismiss can no longer be committed
        navigationHandler.openFragment(NewCardFragment::class.java, bundle)
    }

    override fun onDestroyView() {
        // Cleared before the binding is nulled, so no pending result can reach views that are
        // gone.
        disposables.clear()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val TAG = "PaymentMethodSelectionBottomSheet"
        private const val ARG_ACCEPT_CASH = "acceptCashOrder"
        private const val ARG_ACCEPT_CARD = "acceptCardOrder"
        private const val ARG_SELECTED_ID = "selectedPaymentAccountId"
        private const val NO_SELECTION = -1

        fun newInstance(isCashAccepted: Boolean, isCardAccepted: Boolean, selectedPaymentAccountId: Int?) =
            PaymentMethodSelectionBottomSheet().apply {
                arguments = Bundle().apply {
                    putBoolean(ARG_ACCEPT_CASH, isCashAccepted)
                    putBoolean(ARG_ACCEPT_CARD, isCardAccepted)
                    putInt(ARG_SELECTED_ID, selectedPaymentAccountId ?: NO_SELECTION)
                }
            }
    }
}
