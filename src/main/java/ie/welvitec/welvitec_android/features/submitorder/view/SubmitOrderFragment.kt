/*
 * Shows the order-placed screen: it reads the order details from the fragment arguments, hands
 * them to a view model, and renders what that view model publishes through LiveData observers.
 * Most state changes arrive that way and drive the adapter's list, the buttons and the dialogs.
 * The main ones are the view state, order status, loyalty data, a countdown for cancelling, and
 * one-shot navigation events. User taps, lifecycle callbacks and the banner callbacks are
 * forwarded back to the view model. The binding and the cancel timer are fragment state that
 * exists only between view creation and view destruction.
 */
package ie.welvitec.welvitec_android.features.submitorder.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.NavigationHandler
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.FragmentSubmitOrderBinding
import ie.welvitec.welvitec_android.features.loyalty.domain.model.Loyalty
import ie.welvitec.welvitec_android.features.loyalty.view.LoyaltyDetailsFragment
import ie.welvitec.welvitec_android.features.loyalty.view.customcomponent.CustomLoyaltyBanner
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderViewState
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.fragment.Workflows
import ie.welvitec.welvitec_android.fragment.paymentMethodTypes.PaymentMethodType
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.ServerError
import ie.welvitec.welvitec_android.util.EventTrackerUtils
import ie.welvitec.welvitec_android.util.WelvitecEventTracker
import io.sentry.Sentry
import io.sentry.SentryLevel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class SubmitOrderFragment : BaseFragment(), SubmitOrderAction, CustomLoyaltyBanner.BannerTaps {

    private var _binding: FragmentSubmitOrderBinding? = null
    /**
     * Non-null access to the binding, which throws if it is read before onCreateView assigns it or
     * after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    /**
     * The view model is created lazily with the order data built from the arguments, so the first
     * access needs the arguments to be set.
     */
    private val submitOrderViewModel: SubmitOrderViewModel by viewModel { parametersOf(getSubmitOrderData()) }
    private lateinit var adapter: SubmitOrderAdapter
    /**
     * Assigned only when the view model asks for a cancel countdown, so every other use checks
     * isInitialized before cancelling.
     */
    private lateinit var cancelTimer: CountDownTimer

    override fun getLayoutResourceId(): Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSubmitOrderBinding.inflate(inflater, container, false)
        // The fragment passes itself twice, as the action handler and as the loyalty banner tap
        // listener, along with the recycler view the adapter will back.
        adapter = SubmitOrderAdapter(requireContext(), this, this, binding.recyclerView)
        attachToActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the observers are registered, so the first view state or
        // status can be handed straight to it.
        setUpRecycleView()
        bindViews()
    }

    /**
     * Missing keys fall back to the Bundle defaults: 0 for numbers, null for the payment method
     * id, and the given defaults for the strings. The payment type falls back to the cash type,
     * and the phone number and time fall back to empty strings.
     */
    private fun getSubmitOrderData(): SubmitOrderData = with(requireArguments()) {
            SubmitOrderData(
            paymentId = getInt(ARG_KEY_PAYMENT_ID),
            chefNotes = getString(ARG_KEY_CHEF_NOTES, ""),
            stripePaymentMethodId = getString(ARG_PAYMENT_METHOD_ID),
            physicalRestaurantId = getLong(ARG_PHYSICAL_RESTAURANT_ID),
            totalPrice = getDouble(ARG_KEY_TOTAL_PRICE),
            orderId = getInt(ARG_KEY_ORDER_ID),
            isoCurrencyCode = getString("arg.iso.currency.code", ""),
            typeOfPurchase = getInt(ARG_KEY_TYPE),
            deliveryFee = getDouble(ARG_KEY_DELIVERY_FEE),
            paymentMethodType = getString(ARG_KEY_PAYMENT_TYPE, PaymentMethodType.CASH.type),
            restaurantPhoneNumber = getString(ARG_RESTAURANT_PHONE_NUMBER).orEmpty(),
            time = getString(ARG_TIME).orEmpty()
        )
    }

    private fun setUpRecycleView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun bindViews() {
        // Every observer is tied to viewLifecycleOwner, so callbacks stop once the view is
        // destroyed and never touch a cleared binding.
        submitOrderViewModel.viewState.observe(viewLifecycleOwner) { viewState ->
            renderViewState(viewState)
        }
        submitOrderViewModel.onStartCancelTimer.observe(viewLifecycleOwner) { timeToCancel ->
            startTimeProgress(timeToCancel)
        }
        submitOrderViewModel.onLogPurchaseSuccess.observe(viewLifecycleOwner) { submitData ->
            logPurchaseSuccess(submitData)
        }
        submitOrderViewModel.onSubmitOrderFailed.observe(viewLifecycleOwner) { errorMessage ->
            onSubmitOrderFailed(errorMessage)
        }
        submitOrderViewModel.onCancelOrderSuccess.observe(viewLifecycleOwner) {
            onCancelOrderSuccess()
        }
        submitOrderViewModel.onCancelOrderFailed.observe(viewLifecycleOwner) { error ->
            onCancelOrderFailed(error)
        }
        submitOrderViewModel.onShowLoader.observe(viewLifecycleOwner) { showLoader ->
            if (showLoader) onShowLoader() else onHideLoader()
        }
        submitOrderViewModel.onOkButtonTapped.observe(viewLifecycleOwner) { deliveryLocationId ->
            okOrder(deliveryLocationId)
        }
        // The value is peeked and then marked consumed, so a redelivered event, for example after
        // the view is recreated, does not open the receipt again.
        submitOrderViewModel.onViewReceiptTapped.observe(viewLifecycleOwner) {
            if (!it.consumed) {
                viewReceipt(it.peek())
                it.consume()
            }
        }
        submitOrderViewModel.onCancelOrderStarted.observe(viewLifecycleOwner) { data ->
            onCancelOrderStarted(data)
        }
        submitOrderViewModel.onOpenStripeUrl.observe(viewLifecycleOwner) { url ->
            openStripeUrl(url)
        }
        submitOrderViewModel.onNoBrowserInstalled.observe(viewLifecycleOwner) {
            handleNoBrowserFound()
        }
        submitOrderViewModel.orderStatus.observe(viewLifecycleOwner) { status ->
            renderOrderStatus(status)
        }
        submitOrderViewModel.loyalty.observe(viewLifecycleOwner) { loyalty ->
            renderLoyalty(loyalty)
        }
        // This uses the same consume-once handling as the receipt event, so loyalty details are
        // opened at most once per event.
        submitOrderViewModel.onVoucherDetailsTapped.observe(viewLifecycleOwner) {
            if (!it.consumed) {
                navigateToVoucherDetails(it.peek())
                it.consume()
            }
        }
        // The receipt link starts disabled with its own spinner, and this event enables the link
        // and hides that spinner.
        submitOrderViewModel.onShowReceiptLink.observe(viewLifecycleOwner) {
            if (!it.consumed) {
                binding.viewReceipt.isEnabled = true
                binding.progressReceipt.visibility = View.GONE
                it.consume()
            }
        }
    }

    private fun renderViewState(viewState: SubmitOrderViewState) {
        binding.progress.visibility =
            if (viewState.isProgressVisible) View.VISIBLE else View.GONE
        renderAdditionalText(viewState.additionalText, viewState.additionalTextId)
        binding.okButton.isEnabled = viewState.isOkButtonEnabled
        binding.okButton.visibility =
            if (viewState.isOkButtonVisible) View.VISIBLE else View.GONE
        binding.titleState.text = getString(viewState.titleStateId)
        binding.authorisePaymentBtn.visibility = if (viewState.isAuthorisePaymentButtonVisible) View.VISIBLE else View.GONE
        // The order of these two calls matters: a non-null cancelled-group state makes the cancel
        // button visible again even when the hide flag just hid it.
        hideCancelButtonsIfNecessary(viewState.areCanceledButtonsHidden)
        renderCancelButtonsGroup(viewState.canceledGroupState)

        // A null item list leaves the adapter's current items in place instead of clearing them.
        viewState.orderItems?.let { items ->
            adapter.populateOrderItemDetails(items)
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with fetchOrderStatus in onResume, so status fetching only runs while the fragment
        // is resumed.
        submitOrderViewModel.pauseFetchOrderStatus()
    }

    private fun renderOrderStatus(status: OrderStatus?) {
        status?.let {
            adapter.populateOrderStatus(it)
            // Once the adapter shows a status, the older status group in the layout is hidden.
            binding.formerOrderStatusGroup.visibility = View.GONE
        }
    }

    private fun renderLoyalty(loyalty: Loyalty) {
        adapter.populateLoyalty(loyalty)
    }

    /**
     * If both values are null, the view is hidden. Otherwise the resource id wins over the plain
     * text: with id set and text "x", the string resource is shown and "x" is ignored.
     */
    private fun renderAdditionalText(additionalText: String?, additionalTextId: Int?) {
        if (additionalText == null && additionalTextId == null) {
            binding.additionalText.visibility = View.GONE
        } else {
            binding.additionalText.visibility = View.VISIBLE
            binding.additionalText.text = additionalTextId?.let { getString(it) } ?: additionalText
        }
    }

    private fun hideCancelButtonsIfNecessary(shouldHideCancelButtons: Boolean) {
        binding.cancelOrder.visibility = if (shouldHideCancelButtons) View.GONE else View.VISIBLE
    }

    private fun renderCancelButtonsGroup(canceledGroupState: SubmitOrderViewState.CanceledGroupState?) {
        if (canceledGroupState != null) {
            binding.cancelOrder.visibility = View.VISIBLE

            canceledGroupState.buttonCancelText?.let {
                binding.cancelOrder.text = getString(it)
            }
        }
    }

    override fun initActions(savedInstanceState: Bundle?) {
        Timber.d("initActions")

        // Logs the screen opening and tints the flag background with the primary colour before the
        // click listeners are wired.
        EventTrackerUtils.openOrderPlacedScreen()

        BaseFragment.TintBackgroundColor(context, binding.submitOrderFlags.background, R.color.primary)

        binding.okButton.setOnClickListener {
            submitOrderViewModel.okButtonTapped()
        }
        binding.viewReceipt.setOnClickListener {
            submitOrderViewModel.onViewReceiptTapped()
        }

        binding.authorisePaymentBtn.setOnClickListener {
            submitOrderViewModel.onAuthorizedPaymentTapped()
        }
    }

    override fun onResume() {
        super.onResume()

        // The order of these calls is redirect check, then status fetch, then card details, and it
        // runs on every resume, including the return from the external browser opened by
        // openStripeUrl.
        submitOrderViewModel.checkRedirectOrderState()
        submitOrderViewModel.fetchOrderStatus()
        submitOrderViewModel.handleCardDetails()
        removeToolbarTitle()
    }

    override fun initToolbarNavigation() {
        setHasOptionsMenu(false)
        mNavigationHandler.setToolbarMode(NavigationHandler.ToolbarMode.OVERLAP)
        // The menu, icon and visibility changes run only when the toolbar reports a non-null menu.
        if (null != mToolbar.menu) {
            mToolbar.menu.clear()
            mToolbar.navigationIcon = null
            mToolbar.visibility = View.GONE
        }
    }

    private fun logPurchaseSuccess(data: SubmitOrderData) {
        // The same purchase is reported three times: one event with total and currency, one with
        // the order id and delivery fee, and one that also labels the purchase type.
        WelvitecEventTracker.getInstance().logFBPurchaseEvent(data.totalPrice, data.isoCurrencyCode)

        WelvitecEventTracker.getInstance()
            .logGoogleAnalyticsPurchaseEvent(
                data.orderId.toString(),
                data.totalPrice,
                data.deliveryFee,
                data.isoCurrencyCode
            )

        WelvitecEventTracker.getInstance()
            .logGoogleAnalyticPurchaseAdditionalEvent(
                data.orderId.toString(),
                if (data.typeOfPurchase == 0) "Delivery order" else "Collection order",
                data.typeOfPurchase.toString(),
                data.totalPrice,
                data.isoCurrencyCode
            )
    }

    /**
     * The countdown length comes in seconds. For timeToCancel = 30, the timer runs 30000 ms and
     * ticks once per second, and the button text shows the whole seconds left by integer division.
     */
    private fun startTimeProgress(timeToCancel: Int) {
        binding.cancelOrder.isEnabled = true
        // Counts onTick calls since the timer started, and the cancel tap reports that count to
        // the view model.
        var time = 0

        cancelTimer = object : CountDownTimer(timeToCancel * 1000L, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.cancelOrder.text =
                    String.format(
                        "%s %s",
                        context?.getString(R.string.Cancel_Order),
                        millisUntilFinished / 1000
                    )
                time++
            }

            override fun onFinish() {
                // When the countdown runs out, the cancel button disappears.
                binding.cancelOrder.visibility = View.GONE
            }
        }.start()

        binding.cancelOrder.setOnClickListener {
            submitOrderViewModel.cancelOrder(time)
        }
    }

    private fun onCancelOrderStarted(submitOrderData: SubmitOrderData) {
        // The listener is removed and the countdown stopped, so a second tap cannot start another
        // cancel and the text stops updating.
        binding.cancelOrder.setOnClickListener(null)
        cancelTimer.cancel()

        // "No Name" is used when the basket has no restaurant, so the cancel event is still
        // logged.
        val name = Basket.getInstance().restaurantKt?.name ?: "No Name"
        EventTrackerUtils.logCancelOrder(name, submitOrderData.totalPrice)
        WelvitecEventTracker.getInstance().logPurchaseCancelled(
            submitOrderData.orderId.toString(),
            submitOrderData.totalPrice,
            submitOrderData.deliveryFee,
            submitOrderData.isoCurrencyCode
        )
    }

    private fun okOrder(deliveryLocationId: Int?) {
        // The basket is cleared before navigating to the root screen. The cast requires the host
        // activity to be MainActivity and throws otherwise.
        Basket.getInstance().clearBasket()

        val activity = requireActivity() as MainActivity
        Workflows.openRootScreen(activity, mNavigationHandler, deliveryLocationId)
    }

    private fun viewReceipt(link: String) {
        val i = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        context?.startActivity(i)
    }

    private fun showOrderErrorDialog(errorMessage: String) {
        // The dialog is shown with false as the last argument, and pressing its button closes this
        // fragment before dismissing it.
        showUserMessage(
            errorMessage,
            { dialog, _ ->
                run {
                    mNavigationHandler?.closeFragment(this)
                    dialog.dismiss()
                }
            },
            false
        )
    }

    private fun showDialogAboutNoBrowserFound(errorMessage: String) {
        showUserMessage(
            errorMessage,
            { dialog, _ ->
                run {
                    // Pressing the button tells the view model no browser was found, then
                    // dismisses the dialog.
                    submitOrderViewModel.onNoBrowserFound()
                    dialog.dismiss()
                }
            },
            false
        )
    }

    private fun onSubmitOrderFailed(errorMessage: String) {
        Timber.d("onSubmitOrderFailed")
        showOrderErrorDialog(errorMessage)
    }

    private fun onCancelOrderSuccess() {
        Timber.d("onCancelOrderSuccess")
        mNavigationHandler?.closeFragment(this)
    }

    private fun onCancelOrderFailed(error: Throwable) {
        // The server's message is used only when the error is a ServerError with a non-empty
        // message. Any other error, or an empty message, falls back to the generic cannot-cancel
        // string.
        val errorMessage = (error as? ServerError)?.message?.takeIf { it.isNotEmpty() }
            ?: getString(R.string.Sorry_the_order_can_not_be_canceled)
        showOrderErrorDialog(errorMessage)
    }

    private fun openStripeUrl(url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            // With this flag the browser activity opened for the payment page stays out of the
            // recent tasks list.
            flags = Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS
        }
        startActivity(intent)
    }

    private fun handleNoBrowserFound() {
        // Reports the missing browser to Sentry at error level, then tells the user.
        Sentry.captureMessage("NO BROWSER INSTALLED", SentryLevel.ERROR)
        val message =  getString(R.string.Your_device_does_not_have_a_web_brower_installed)
        showDialogAboutNoBrowserFound(message)
    }

    private fun onShowLoader() {
        binding.progress.visibility = View.VISIBLE
    }

    private fun onHideLoader() {
        binding.progress.visibility = View.GONE
    }

    override fun onDestroyView() {
        // The timer is cancelled before the binding is cleared, because its callbacks write to the
        // binding and would throw once it is null.
        if (::cancelTimer.isInitialized) {
            cancelTimer.cancel()
        }
        _binding = null
        super.onDestroyView()
    }

    override fun makePhoneCall(phoneNumber: String) {
        // Called by the adapter through SubmitOrderAction, and the work is delegated to the view
        // model.
        submitOrderViewModel.makePhoneCall(phoneNumber)
    }

    /**
     * Bundle keys that callers must use when they build this fragment's arguments. The currency
     * code is read with its own literal key in getSubmitOrderData.
     */
    companion object {
        const val ARG_KEY_CHEF_NOTES = "chefNotes"
        const val ARG_KEY_PAYMENT_ID = "paymentId"
        const val ARG_KEY_TOTAL_PRICE = "totalPrice"
        const val ARG_KEY_ORDER_ID = "orderId"
        const val ARG_KEY_DELIVERY_FEE = "deliveryFee"
        const val ARG_KEY_TYPE = "collectionOrDelivery"
        const val ARG_KEY_PAYMENT_TYPE = "paymentType"
        const val ARG_PAYMENT_METHOD_ID = "paymentMethodId"
        const val ARG_PHYSICAL_RESTAURANT_ID = "physicalRestaurantId"
        const val ARG_RESTAURANT_PHONE_NUMBER = "restaurantPhoneNumber"
        const val ARG_TIME = "time"
    }

    override fun onCrossTapped() {
        // Hands null to the adapter in place of the loyalty data.
        adapter.populateLoyalty(null)
    }

    override fun onViewVoucherTapped() {
        submitOrderViewModel.onVoucherDetailsTapped()
    }

    /**
     * Both banner taps lead to the same view model call, so they open the same details screen.
     */
    override fun howWorksTapped() {
        submitOrderViewModel.onVoucherDetailsTapped()
    }

    private fun navigateToVoucherDetails(loyalty: Loyalty) {
        val bundle = Bundle().apply {
            putParcelable("loyalty", loyalty)
        }
        // The cancel countdown is stopped before moving to the details screen.
        if (::cancelTimer.isInitialized) {
            cancelTimer.cancel()
        }
        mNavigationHandler?.openFragment(LoyaltyDetailsFragment::class.java, bundle)
    }

}
