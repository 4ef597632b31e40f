/*
 * Shows the user's payment methods in a list and relays wallet actions between a WalletViewModel
 * and the screen. The view model is injected with three flags read from the fragment arguments,
 * and its LiveData streams drive the list contents, the delete-card dialog, opening the new-card
 * screen, closing the screen and revealing the about-my-data link. A chosen or removed default
 * payment method is handed on by writing to an activity-scoped DefaultPaymentAccountViewModel. The
 * binding lives only between onCreateView and onDestroyView, and the adapter is created in
 * initActions, so list updates rely on initActions having run first.
 */
package ie.welvitec.welvitec_android.features.wallet.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.FragmentWalletBinding
import ie.welvitec.welvitec_android.features.gdpr.view.AboutMyDataFragment
import ie.welvitec.welvitec_android.features.wallet.view.adapter.WalletAdapter
import ie.welvitec.welvitec_android.fragment.CollapsedToolbarFragment
import ie.welvitec.welvitec_android.fragment.CustomLinearLayoutManager
import ie.welvitec.welvitec_android.fragment.NewCardFragment
import ie.welvitec.welvitec_android.livedata.EventObserver
import ie.welvitec.welvitec_android.model.net.PaymentAccountServerModel
import ie.welvitec.welvitec_android.util.EventTrackerUtils
import ie.welvitec.welvitec_android.view_model.DefaultPaymentAccountViewModel
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class WalletFragment : CollapsedToolbarFragment() {

    /**
     * Cleared in onDestroyView so the fragment does not keep the destroyed view hierarchy alive.
     */
    private var _binding: FragmentWalletBinding? = null

    lateinit var mAdapter: ie.welvitec.welvitec_android.features.wallet.view.adapter.WalletAdapter

    /**
     * Koin resolves this lazily, so the arguments are read on first access of viewModel; the three
     * flags are passed positionally in the Triple's order (cash, card, close).
     */
    private val viewModel: WalletViewModel by inject {
        val typesAccepted = getTypesAccepted()
        parametersOf(typesAccepted.first, typesAccepted.second, typesAccepted.third)
    }

    /**
     * Throws if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    // (accept cash, accept card, close fragment)
    private fun getTypesAccepted(): Triple<Boolean, Boolean, Boolean> {
        // Missing keys fall back to the same defaults as a missing bundle, e.g. a bundle holding
        // only acceptCashOrder=false yields (false, true, false).
        return if (arguments == null) {
            Triple(true, true, false)
        } else {
            Triple(
                requireArguments().getBoolean(AGR_FLAG_ACCEPT_CASH_ORDER, true),
                requireArguments().getBoolean(AGR_FLAG_ACCEPT_CARD_ORDER, true),
                requireArguments().getBoolean(AGR_FLAG_CLOSE_FRAGMENT, false)
            )
        }
    }

    /**
     * No layout id is supplied here; the view comes from the binding in onCreateView.
     */
    override fun getLayoutResourceId(): Int {
        return 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWalletBinding.inflate(inflater, container, false)
        attachToActivity()
        return inflateView(binding.root, inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setTitle(R.string.Payment_Methods)
        bindViews()
    }

    private fun bindViews() {
        // Observers are bound to viewLifecycleOwner, so each recreated view registers a fresh set
        // and old ones are dropped with the old view.
        viewModel.onLoadPaymentAccountSuccess.observe(viewLifecycleOwner, Observer {
            showPaymentMethods(it)
        })

        viewModel.onDeleteDefaultPaymentMethod.observe(viewLifecycleOwner, Observer {
            deleteDefaultPaymentMethod()
        })

        viewModel.onAddNewCardTapped.observe(viewLifecycleOwner, EventObserver() {
            openNewCardFragment(it)
        })

        viewModel.onChangePaymentOrderSuccess.observe(viewLifecycleOwner, EventObserver() {
            changeDefaultPaymentMethod(it)
        })

        // Only a true event closes the screen; false is ignored.
        viewModel.onCloseScreen.observe(viewLifecycleOwner, EventObserver() { shouldClose ->
            if (shouldClose) {
                closeScreen()
            }
        })

        viewModel.onShowAboutMyData.observe(viewLifecycleOwner, EventObserver() { show ->
            if (show) {
                showAboutMyData()
            }
        })

        viewModel.onDeleteCardClicked.observe(viewLifecycleOwner, EventObserver() {
            displayDeleteCardConfirmationDialog()
        })
    }

    private fun displayDeleteCardConfirmationDialog() {
        val builder =
            AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.delete_card)
        builder.setMessage(R.string.payment_method_will_be_removed)
        // Both buttons report the choice to the view model before dismissing, so the view model
        // decides whether a card is actually deleted.
        builder.setPositiveButton(R.string.Delete) { di, _ ->
            viewModel.onDeleteCardConfirmClicked()
            di.dismiss()
        }
        builder.setNegativeButton(R.string.Cancel) { di, _ ->
            viewModel.onDeleteCardCancelClicked()
            di.dismiss()
        }
        builder.show()
    }

    override fun initActions(savedInstanceState: Bundle?) {
        EventTrackerUtils.logOpenWalletScreen()

        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager = CustomLinearLayoutManager(requireActivity()).apply {
            setCanScroll(true)
        }
        // Receives the view model so rows can send taps straight to it.
        mAdapter = ie.welvitec.welvitec_android.features.wallet.view.adapter.WalletAdapter(
            binding.recyclerView,
            viewModel
        )
        binding.recyclerView.adapter = mAdapter
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, replacing any earlier listener on the same view.
        setupAboutMyDataClickListener()

        // Refetches on every resume, so the list refreshes after returning from screens such as
        // the new-card form.
        viewModel.getPaymentAccounts()
    }

    private fun setupAboutMyDataClickListener() {
        binding.aboutMyData.setOnClickListener {
            mNavigationHandler.openFragment(AboutMyDataFragment.newInstance())
        }
    }

    private fun openNewCardFragment(numOfSavedCards: Int?) {
        EventTrackerUtils.logAddNewCardBegin()
        val bundle = Bundle()
        // False when there are no arguments or the key is absent.
        bundle.putBoolean("IS_FROM_NAV_DRAWER", arguments?.getBoolean("IS_FROM_NAV_DRAWER") == true)
        // The card count is added only when the view model supplied one.
        if (numOfSavedCards != null) {
            bundle.putInt("NUM_OF_SAVED_CARDS", numOfSavedCards)
        }
        mNavigationHandler?.openFragment(
            NewCardFragment::class.java,
            bundle
        )
    }

    /**
     * Scoped to the activity, so other fragments in the same activity observing liveData see the
     * new default.
     */
    private fun changeDefaultPaymentMethod(paymentAccountServerModel: PaymentAccountServerModel) {
        val viewModel =
            ViewModelProvider(requireActivity())
                .get(DefaultPaymentAccountViewModel::class.java)
        viewModel.liveData.value =
            paymentAccountServerModel
    }

    private fun closeScreen() {
        mNavigationHandler?.closeFragment(this)
    }

    private fun showAboutMyData() {
        binding.aboutMyData.visibility = View.VISIBLE
    }

    private fun showPaymentMethods(it: List<PaymentAccountServerModel>) {
        mAdapter.setData(it)
    }

    private fun deleteDefaultPaymentMethod() {
        val viewModel =
            ViewModelProvider(requireActivity())
                .get(DefaultPaymentAccountViewModel::class.java)
        // Null tells those observers that no default payment method remains.
        viewModel.liveData.value =
            null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    companion object {
        /**
         * Argument keys read by getTypesAccepted; each defaults as shown there when absent.
         */
        const val AGR_FLAG_ACCEPT_CASH_ORDER = "acceptCashOrder"
        const val AGR_FLAG_ACCEPT_CARD_ORDER = "acceptCardOrder"
        const val AGR_FLAG_CLOSE_FRAGMENT = "flagCloseFragment"
    }
}
