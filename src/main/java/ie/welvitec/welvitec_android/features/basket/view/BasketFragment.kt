/*
 * Drives the checkout screen from the Basket singleton and a BasketViewModel. initActions closes
 * the screen when there is no restaurant or the basket is empty; otherwise it reads the
 * restaurant, wires the adapter, click listeners and LiveData observers, and then asks the view
 * model for header, voucher, menu-version and pre-order data. Most view-model events end in
 * refreshList, which pushes the processing fee into the view model, recalculates the total and
 * rebuilds the adapter's list. Each new payment account updates the payment row and, for
 * non-delivery orders, creates an order on the server so a voucher can attach to it. A tap on
 * place order runs the checks in onPlaceOrderClicked and then createOrder; isPlacingOrder links
 * that tap to the minimum-order and failure dialogs, which are shown only while it is set.
 */
package ie.welvitec.welvitec_android.features.basket.view

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.AllSlotsFullPopUpViewBinding
import ie.welvitec.welvitec_android.databinding.FragmentBasketBinding
import ie.welvitec.welvitec_android.databinding.SlotIsNowFullBinding
import ie.welvitec.welvitec_android.features.basket.domain.model.BaseFeeItem
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItem
import ie.welvitec.welvitec_android.features.basket.domain.model.OrderBasketData
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem
import ie.welvitec.welvitec_android.features.basket.view.adapter.BasketAdapter
import ie.welvitec.welvitec_android.features.basket.view.adapter.toBasketListItems
import ie.welvitec.welvitec_android.features.basket.view.model.BasketData
import ie.welvitec.welvitec_android.features.basket.view.pickuptype.DineInAndTakeOutFragment
import ie.welvitec.welvitec_android.features.basket.view.pickuptype.IPickupTypeButtonsFragment
import ie.welvitec.welvitec_android.features.basket.view.pickuptype.IPickupTypeButtonsHolder
import ie.welvitec.welvitec_android.features.basket.view.pickuptype.TableServiceAndTakeOutFragment
import ie.welvitec.welvitec_android.features.basket.view.pickuptype.TableServiceOnlyFragment
import ie.welvitec.welvitec_android.features.menu.domain.usecases.TrackRemoveItemFromBasketUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.submitorder.view.DeprecatedSubmitOrderFragment
import ie.welvitec.welvitec_android.features.submitorder.view.SubmitOrderFragment
import ie.welvitec.welvitec_android.features.wallet.view.mapper.PaymentMethodMapper
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.livedata.EventObserver
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.net.PaymentAccountServerModel
import ie.welvitec.welvitec_android.model.net.isDeliveryType
import ie.welvitec.welvitec_android.model.net.isPickupType
import ie.welvitec.welvitec_android.util.CurrencyUtil
import ie.welvitec.welvitec_android.util.pickup.PICKUP_TYPE
import ie.welvitec.welvitec_android.util.pickup.PICKUP_TYPE_COMBINATION
import ie.welvitec.welvitec_android.view.PreOrderManager
import ie.welvitec.welvitec_android.view.pre_order_view_slots.DeliverySlot
import ie.welvitec.welvitec_android.view_model.DefaultPaymentAccountViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The checkout screen: the basket's dishes grouped by menu zone (+/−/remove, changes against the current menu),
 * chef's notes, voucher, tips, fees and total; where and when the order is collected or delivered; how it is paid.
 * "Place order" checks the payment method, the chosen pre-order slot, the age for alcohol and the minimum order,
 * creates the order on the server and opens the submit screen.
 *
 * Arguments: [ARG_DELIVERY_TYPE], [ARG_LOCATION_ID], [ARG_ISO_CURRENCY], [ARG_MIN_PRICE], [ARG_ONLY_PREORDER],
 * [ARG_DELIVERY_PRICE], [ARG_PREV_ORDER_TIP_AMOUNT].
 */
class BasketFragment : BaseFragment(), IPickupTypeButtonsHolder, BasketAdapter.Listener {

    private var _binding: FragmentBasketBinding? = null
    private val binding get() = _binding!!

    /**
     * Owned by this fragment; AddVoucherBottomSheet gets the same instance by scoping to its
     * parent fragment.
     */
    private val viewModel: BasketViewModel by viewModel()
    private val preOrderManager: PreOrderManager by inject()
    private val paymentMethodMapper: PaymentMethodMapper by inject()
    private val trackRemoveItemFromBasketUseCase: TrackRemoveItemFromBasketUseCase by inject()

    private lateinit var adapter: BasketAdapter
    /**
     * Set in initActions only after the basket's restaurant is known to be non-null; anything that
     * runs before that point must not read it.
     */
    private lateinit var restaurantKt: RestaurantKt
    private lateinit var pickupTypeCombination: PICKUP_TYPE_COMBINATION

    /**
     * Null until a pickup type is known. setUpPickupTypeButtons fixes it for table-service-only
     * and button-less combinations, and the buttons set it through selectedPickupTypeButton. Only
     * TABLE_SERVICE changes the fees and the slot label.
     */
    private var selectedPickupType: PICKUP_TYPE? = null
    /**
     * True from a tap on place order until that order is created, fails or hits the minimum. It
     * blocks repeated taps and keeps min-order and failure dialogs from showing for orders created
     * only to take a voucher.
     */
    private var isPlacingOrder = false
    /**
     * Keeps the previous order's tip from being applied again each time a payment account arrives.
     */
    private var isPreviousTipApplied = false

    private val deliveryType get() = requireArguments().getInt(ARG_DELIVERY_TYPE)
    /**
     * Null when the argument is absent, so a real id of 0 can be told apart from no id;
     * createOrder still sends 0 for null.
     */
    private val deliveryLocationId: Int?
        get() = if (requireArguments().containsKey(ARG_LOCATION_ID)) requireArguments().getInt(ARG_LOCATION_ID) else null
    /**
     * Arguments win over restaurant values, so neither getter may be read before initActions sets
     * restaurantKt. For minPrice, the restaurant's minOrder is read as the default even when the
     * argument is present.
     */
    private val isoCurrency: String
        get() = requireArguments().getString(ARG_ISO_CURRENCY) ?: restaurantKt.isoCurrency
    private val minPrice: Double
        get() = requireArguments().getDouble(ARG_MIN_PRICE, restaurantKt.minOrder)

    override fun getLayoutResourceId(): Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBasketBinding.inflate(inflater, container, false)
        attachToActivity()
        return binding.root
    }

    override fun initActions(savedInstanceState: Bundle?) {
        val restaurant = Basket.getInstance().restaurantKt
        // Without a restaurant or products the screen closes before any late-init field is set,
        // which is why onResume checks restaurantKt.
        if (restaurant == null || Basket.getInstance().isEmpty) {
            mNavigationHandler.closeFragment(this)
            return
        }
        restaurantKt = restaurant
        // Picks which pickup-type buttons to offer from the restaurant's location type codes and
        // from whether this order is a pickup.
        pickupTypeCombination =
            PICKUP_TYPE_COMBINATION.fromValue(restaurantKt.getPickupLocationTypeCodes(), isPickupType(deliveryType))

        Basket.getInstance().checkForUpdates()

        adapter = BasketAdapter(isoCurrency, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.adapter = adapter

        binding.basketOrder.setLeadingText(getString(R.string.Order_in_total))
        binding.basketOrder.setOnClickListener { onPlaceOrderClicked() }
        binding.paymentSelection.setOnClickListener { openPaymentMethodSelection() }
        binding.paymentTypeChange.setOnClickListener { openPaymentMethodSelection() }
        binding.deliverSlots.setOnClickListener { openTimeSlotSelection() }

        // Observers are attached before the view model is asked for data below, so each result has
        // a handler on screen.
        bindViewModel()

        // The delivery fee is set once per screen, while the processing fee depends on the payment
        // account and pickup type and is recomputed in every refreshList.
        viewModel.setDelivery(deliveryFee())
        viewModel.updateHeaderData(deliveryType, deliveryLocationId, pickupTypeCombination)
        viewModel.checkVisibilityOfTheVoucher()
        viewModel.checkCurrentMenuVersionGuid()
        viewModel.setUpPreOrderTimeSelector()
        setUpPickupTypeButtons()
        refreshList()
    }

    override fun onResume() {
        super.onResume()
        // restaurantKt is unset when initActions closed the screen early; otherwise the payment
        // accounts are reloaded on every resume.
        if (::restaurantKt.isInitialized) {
            viewModel.getPaymentAccounts(restaurantKt.isAcceptCashOrdersEnabled, restaurantKt.isAcceptCardOrdersEnabled)
        }
    }

    private fun bindViewModel() {
        val owner = viewLifecycleOwner

        viewModel.headerData.observe(owner, Observer { header ->
            binding.headerIcon.setImageResource(header.deliveryTypeIconResId)
            binding.headerSubtitle.setText(header.deliveryTypeTextResId)
            binding.address.text = header.address
        })
        viewModel.notifyChangeData.observe(owner, EventObserver { refreshList() })
        viewModel.totalBasketPrice.observe(owner, Observer { total ->
            binding.basketOrder.setTrailingText(CurrencyUtil.Formatter.getPriceFormatted(total, isoCurrency))
        })
        viewModel.paymentAccount.observe(owner, Observer { account -> onPaymentAccount(account) })
        viewModel.onOrderCreation.observe(owner, Observer { (address, account) ->
            // A delivery order can be created (to take a voucher) once both the address and the payment method are known
            if (address != null && account != null) createOrder(isPreorderForVoucher = true)
        })
        viewModel.onMinOrderRequired.observe(owner, Observer { (minOrder, missing) ->
            if (isPlacingOrder) {
                // Reset before the dialog so the user can tap place order again after adding
                // items.
                isPlacingOrder = false
                showMinimumOrderDialog(minOrder, missing)
            }
        })
        viewModel.onCreateOrderSuccess.observe(owner, EventObserver { viewModel.onSubmitOrderClick() })
        viewModel.onPreorderCreatedSuccess.observe(owner, EventObserver { refreshList() })
        viewModel.onCreateOrderFailed.observe(owner, EventObserver {
            if (isPlacingOrder) {
                isPlacingOrder = false
                showMessage(getString(R.string.Sorry_the_order_is_not_created))
            }
        })
        viewModel.onApplyVoucherSuccess.observe(owner, EventObserver { refreshList() })
        // The sheet applies the code itself and reports back through setVoucher on this same view
        // model.
        viewModel.onAddVoucherTapped.observe(owner, EventObserver { data ->
            AddVoucherBottomSheet.newInstance(data).show(childFragmentManager, AddVoucherBottomSheet.TAG)
        })
        viewModel.onShowPleaseSelectPaymentAccount.observe(owner, EventObserver {
            showMessage(getString(R.string.please_select_payment_method))
        })
        viewModel.onOrderIDIsZero.observe(owner, EventObserver {
            showMessage(getString(R.string.voucher_order_not_ready))
        })
        viewModel.onCustomTipTapped.observe(owner, EventObserver {
            CustomTipBottomSheet.newInstance(isoCurrency).show(childFragmentManager, CustomTipBottomSheet.TAG)
        })
        viewModel.onMenuUpdated.observe(owner, EventObserver {
            Basket.getInstance().checkForUpdates()
            refreshList()
            showMessage(getString(R.string.basket_menu_updated))
        })
        viewModel.onNewBrandMenu.observe(owner, EventObserver {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.basket_new_menu)
                .setCancelable(false)
                .setPositiveButton(R.string.OK) { dialog, _ ->
                    dialog.dismiss()
                    // A new brand menu leaves the basket unusable: it is cleared and the screen
                    // closes. The dialog cannot be cancelled, so this button is the only way out.
                    Basket.getInstance().clearBasket()
                    mNavigationHandler.closeFragment(this)
                }
                .show()
        })
        viewModel.showPreOrderTimeSelector.observe(owner, EventObserver {
            binding.deliverSlots.visibility = View.VISIBLE
            // Slots are fetched only once the view model says pre-ordering applies; the result
            // arrives through preOrderTimeSlots.
            viewModel.getPreOrderTimeSlots(restaurantKt.physicalRestaurantId, deliveryType)
        })
        viewModel.hidePreOrderTimeSelector.observe(owner, EventObserver {
            binding.deliverSlots.visibility = View.GONE
        })
        viewModel.preOrderTimeSlots.observe(owner, Observer { slots -> onPreOrderTimeSlots(slots) })
        viewModel.preOrderTimesErrorState.observe(owner, EventObserver {
            binding.deliverSlots.visibility = View.GONE
        })
        viewModel.onNavigateToSubmitOrder.observe(owner, EventObserver { orderId ->
            openSubmitOrder(SubmitOrderFragment::class.java, orderId)
        })
        viewModel.onNavigateToDeprecatedSubmitOrder.observe(owner, EventObserver { orderId ->
            openSubmitOrder(DeprecatedSubmitOrderFragment::class.java, orderId)
        })

        // A payment method chosen in the selection sheet or in the wallet becomes the account's default: reload it
        ViewModelProvider(requireActivity())[DefaultPaymentAccountViewModel::class.java].liveData.observe(owner,
            Observer {
                viewModel.getPaymentAccounts(
                    restaurantKt.isAcceptCashOrdersEnabled,
                    restaurantKt.isAcceptCardOrdersEnabled
                )
            })
    }

    // region - list

    private fun refreshList() {
        // Closes instead of showing an empty list; event handlers that call this do not check for
        // an empty basket themselves.
        if (Basket.getInstance().isEmpty) {
            mNavigationHandler.closeFragment(this)
            return
        }
        // Set before calculateTotalPrice, so the total uses the fee for the current payment
        // account and pickup type.
        viewModel.setProcessingFee(processingFee(viewModel.paymentAccount.value))
        viewModel.calculateTotalPrice()
        val data = BasketData(
            menuZoneItems = viewModel.convertProductListToUniqueItemsList(),
            feesItems = feeItems(),
            totalItem = viewModel.getTotalItem(),
            chefNotesItem = viewModel.getChefNotesItem(),
            voucherItem = viewModel.getVoucherItem(),
            tipsItem = viewModel.getTipsItem()
        )
        adapter.submitList(data.toBasketListItems(viewModel.isVoucherButtonVisible))
    }

    private fun feeItems(): List<BaseFeeItem> {
        val fees = mutableListOf<BaseFeeItem>()
        // Zero fees are left out of the list rather than shown as 0.00; a deposit-return fee comes
        // pre-built from the view model and is added whenever one is returned.
        deliveryFee().takeIf { it > 0.0 }?.let { fees.add(FeeItem(getString(R.string.Delivery_fee), it)) }
        processingFee(viewModel.paymentAccount.value).takeIf { it > 0.0 }
            ?.let { fees.add(FeeItem(getString(R.string.Processing_Fee), it)) }
        viewModel.getDepositReturnFee()?.let { fees.add(it) }
        return fees
    }

    private fun deliveryFee(): Double = when {
        // Non-delivery types never pay delivery, even if a delivery price argument was passed.
        !isDeliveryType(deliveryType) -> 0.0
        // A passed price wins over the restaurant's flat fee; containsKey is used, so a passed 0.0
        // still means free delivery.
        requireArguments().containsKey(ARG_DELIVERY_PRICE) -> requireArguments().getDouble(ARG_DELIVERY_PRICE)
        else -> restaurantKt.deliveryFee
    }

    /**
     * The restaurant's fee for the payment method (fixed + percentage of the food, cash or card rates), plus its
     * service fee when the order is brought to a table.
     */
    private fun processingFee(account: PaymentAccountServerModel?): Double {
        // No fee until a payment method is known.
        if (account == null) return 0.0
        val food = BigDecimal.valueOf(Basket.getInstance().totalProductsPrice)
        // The percentage is a whole number. With food at 20.00, fixed 0.25 and percent 2.5, the
        // fee is 0.25 + 20.00 × 2.5 / 100 = 0.25 + 0.5000 = 0.75; the division keeps four
        // decimals, rounded half up.
        fun fee(fixed: Double, percent: Double): BigDecimal =
            BigDecimal.valueOf(fixed).add(food.multiply(BigDecimal.valueOf(percent)).divide(HUNDRED, 4, RoundingMode.HALF_UP))
        // Cash and card accounts use separate fixed and percentage rates.
        var total = if (account.isCash) {
            fee(restaurantKt.fixedVatCash, restaurantKt.percentVatCash)
        } else {
            fee(restaurantKt.fixedVat, restaurantKt.percentVat)
        }
        // The table-service fee is added on top of the payment fee with its own cash or card
        // rates, so switching the pickup type changes the fee, and selectedPickupTypeButton
        // refreshes the list for that reason.
        if (isTableService()) {
            total = total.add(
                if (account.isCash) fee(restaurantKt.locationServiceFixedFeeCash, restaurantKt.locationServicePercentFeeCash)
                else fee(restaurantKt.locationServiceFixedFeeCard, restaurantKt.locationServicePercentFeeCard)
            )
        }
        // Rounded once, after both parts are added, to two decimals half up; for example, 1.0650
        // becomes 1.07.
        return total.setScale(2, RoundingMode.HALF_UP).toDouble()
    }

    override fun onAddItem(item: SelectedSectionItem) {
        viewModel.onAddItem(item)
        // The tip is recalculated after each change to the items, since a percentage tip is taken
        // from the food total.
        viewModel.calculateTip()
    }

    override fun onRemoveItem(item: SelectedSectionItem) {
        // Removed from the Basket singleton directly, not through the view model; an emptied
        // basket closes the screen without recalculating the tip.
        Basket.getInstance().removeProduct(item)
        trackRemoveItemFromBasketUseCase.invoke(item.sectionItem.name)
        if (Basket.getInstance().isEmpty) {
            mNavigationHandler.closeFragment(this)
            return
        }
        viewModel.calculateTip()
    }

    override fun onChefNotesChanged(notes: String) {
        // Only stored here; the notes are read when the submit screen is opened.
        viewModel.chefNotes = notes
    }

    override fun onTipPercentageClicked(tipId: Int) {
        viewModel.onTipPercentageClicked(tipId)
    }

    override fun onCustomTipTapped() {
        viewModel.onCustomTipTapped()
    }

    override fun onAddVoucherTapped() {
        viewModel.onApplyVoucherClick()
    }

    override fun onRemoveVoucherTapped() {
        viewModel.setVoucher(null)
    }

    // endregion

    // region - payment method

    private fun onPaymentAccount(account: PaymentAccountServerModel) {
        val item = paymentMethodMapper.map(account, account)
        binding.paymentType.text = item.title
        binding.cardIcon.setImageResource(item.iconResId)
        // Tip visibility depends on the account, so it is decided before applyPreviousOrderTip
        // reads shouldDisplayTips.
        viewModel.shouldDisplayTips(account)
        applyPreviousOrderTip()
        // Non-delivery orders create an order as soon as an account is known, so a voucher has an
        // order to attach to. Delivery orders wait for onOrderCreation, which also needs the
        // address.
        if (!isDeliveryType(deliveryType)) {
            createOrder(isPreorderForVoucher = true)
        }
    }

    /** A reorder starts with the tip of the order it repeats, as a custom amount. */
    private fun applyPreviousOrderTip() {
        val previousTip = requireArguments().getDouble(ARG_PREV_ORDER_TIP_AMOUNT, 0.0)
        // Applied once per screen, only for a positive previous tip and only when tips are shown
        // for this payment method.
        if (isPreviousTipApplied || previousTip <= 0.0 || !viewModel.shouldDisplayTips) return
        isPreviousTipApplied = true
        // Goes through the same path as a custom tip typed by the user: set the candidate, then
        // confirm it.
        viewModel.candidateCustomTip = previousTip
        viewModel.onDoneCustomTipClicked()
    }

    private fun openPaymentMethodSelection() {
        PaymentMethodSelectionBottomSheet.newInstance(
            restaurantKt.isAcceptCashOrdersEnabled,
            restaurantKt.isAcceptCardOrdersEnabled,
            viewModel.paymentAccount.value?.paymentAccountId
        ).show(childFragmentManager, PaymentMethodSelectionBottomSheet.TAG)
    }

    // endregion

    // region - pickup type and time slots

    private fun setUpPickupTypeButtons() {
        if (!isPickupType(deliveryType)) return
        // A missing table service category is passed as 0.
        val category = restaurantKt.tableServiceCategory ?: 0
        // Combinations with buttons let the user choose, table-service-only preselects table
        // service, and every other combination is treated as take-out with no buttons.
        when (pickupTypeCombination) {
            PICKUP_TYPE_COMBINATION.DINE_IN_AND_TAKE_OUT ->
                showPickupTypeButtons(binding.pickupTypesButtonsHolder.id, DineInAndTakeOutFragment.newInstance(category))
            PICKUP_TYPE_COMBINATION.TABLE_SERVICE_AND_TAKE_OUT ->
                showPickupTypeButtons(binding.pickupTypesButtonsHolder.id, TableServiceAndTakeOutFragment.newInstance(category))
            PICKUP_TYPE_COMBINATION.TABLE_SERVICE_ONLY -> {
                selectedPickupType = PICKUP_TYPE.TABLE_SERVICE
                showPickupTypeButtons(
                    binding.tableServiceButtonContainer.id,
                    TableServiceOnlyFragment.newInstance(category, restaurantKt.pickupLocationOptions)
                )
            }
            else -> selectedPickupType = PICKUP_TYPE.TAKE_OUT
        }
    }

    private fun showPickupTypeButtons(containerId: Int, fragment: Fragment) {
        // Adds the buttons only once; after recreation the fragment manager already holds the
        // restored child with its state.
        if (childFragmentManager.findFragmentById(containerId) == null) {
            childFragmentManager.beginTransaction().replace(containerId, fragment).commit()
        }
    }

    /**
     * Looks in both containers because the table-service-only buttons go in a different one; null
     * when no buttons were added.
     */
    private fun pickupTypeButtons(): IPickupTypeButtonsFragment? =
        (childFragmentManager.findFragmentById(binding.pickupTypesButtonsHolder.id)
            ?: childFragmentManager.findFragmentById(binding.tableServiceButtonContainer.id)) as? IPickupTypeButtonsFragment

    /**
     * A new type changes the slot label prefix and, for table service, the processing fee, so both
     * are refreshed.
     */
    override fun selectedPickupTypeButton(type: PICKUP_TYPE) {
        selectedPickupType = type
        updateTimeSlotLabel()
        refreshList()
    }

    private fun isTableService() = selectedPickupType == PICKUP_TYPE.TABLE_SERVICE

    private fun onPreOrderTimeSlots(slots: List<DeliverySlot>) {
        // The manager gets the list even when it is empty, so later checks see the current slots.
        preOrderManager.setDeliverySlots(slots)
        if (slots.isEmpty()) {
            binding.deliverSlots.visibility = View.GONE
            return
        }
        // When every slot is full, the user can only retry or leave.
        if (preOrderManager.areAllPreOrderSlotsFull()) {
            showAllSlotsFullDialog()
            return
        }
        // Either the sheet opens at once, or the manager's initial slot, if there is one, is
        // selected without asking.
        if (preOrderManager.shouldDisplayOrderTimesImmediately()) {
            openTimeSlotSelection()
        } else {
            preOrderManager.initialPreOrderTime?.let { onTimeSlotSelected(it) }
        }
    }

    private fun openTimeSlotSelection() {
        // Does nothing when the manager reports no times to show, so callers need no check of
        // their own.
        if (!preOrderManager.canShowTimesForPreOrder()) return
        TimeSlotSelectionBottomSheet.newInstance(
            isTableService()
        ) { slot -> onTimeSlotSelected(slot) }.show(childFragmentManager, TimeSlotSelectionBottomSheet::class.java.name)
    }

    private fun onTimeSlotSelected(slot: DeliverySlot) {
        // The key goes on the basket, which createOrder sends as currentPreOrderKey; the slot on
        // the view model supplies the label, including the time passed to the submit screen.
        Basket.getInstance().preOrderKey = slot.key
        viewModel.selectedTimeSlot = slot
        updateTimeSlotLabel()
    }

    private fun updateTimeSlotLabel() {
        // Returns quietly when there is no view, since binding would throw; selections can arrive
        // from the slot sheet or from onPreOrderTimeSlots.
        if (_binding == null) return
        binding.deliverSlotsLabel.setText(preOrderManager.getTimePrefix(isTableService()))
        binding.deliverSlotsText.text = viewModel.selectedTimeSlot?.label.orEmpty()
    }

    private fun showAllSlotsFullDialog() {
        val dialogBinding = AllSlotsFullPopUpViewBinding.inflate(layoutInflater)
        dialogBinding.content.setText(R.string.basket_all_slots_full)
        // Not cancellable: the user must either retry the slot fetch or close the basket.
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).setCancelable(false).create()
        dialogBinding.tryAgain.setOnClickListener {
            dialog.dismiss()
            viewModel.getPreOrderTimeSlots(restaurantKt.physicalRestaurantId, deliveryType)
        }
        dialogBinding.okButton.setOnClickListener {
            dialog.dismiss()
            mNavigationHandler.closeFragment(this)
        }
        dialog.show()
    }

    private fun showSlotIsNowFullDialog() {
        val dialogBinding = SlotIsNowFullBinding.inflate(layoutInflater)
        dialogBinding.content.setText(R.string.Preorder_slot_full)
        val dialog = AlertDialog.Builder(requireContext()).setView(dialogBinding.root).create()
        dialogBinding.okButton.setOnClickListener {
            dialog.dismiss()
            // The full slot is cleared in the manager before the sheet reopens for a new choice.
            preOrderManager.clearPreOrderKey()
            openTimeSlotSelection()
        }
        dialog.show()
    }

    // endregion

    // region - placing the order

    private fun onPlaceOrderClicked() {
        // Ignores taps while an order from a previous tap is still being created.
        if (isPlacingOrder) return
        // Without a payment method the tap only opens the selection sheet; choosing one does not
        // place the order by itself.
        if (viewModel.paymentAccount.value == null) {
            openPaymentMethodSelection()
            return
        }
        // A closed restaurant only takes pre-orders: a slot must be chosen first
        if (requireArguments().getBoolean(ARG_ONLY_PREORDER) && Basket.getInstance().preOrderKey == null &&
            preOrderManager.canShowTimesForPreOrder()
        ) {
            openTimeSlotSelection()
            return
        }
        // Checked only while the slot row is shown; a slot that filled up after it was chosen must
        // be replaced first.
        if (binding.deliverSlots.visibility == View.VISIBLE && preOrderManager.isSelectedPreOrderTimeFull()) {
            showSlotIsNowFullDialog()
            return
        }
        // Only baskets with at least one alcoholic item ask, and only when the stored account
        // details have the prompt flag set; null details or a null flag skip the prompt.
        val ageConfirmation = AppSettings.getInstance().userAccountDetails?.requireAgeConfirmationForAlcoholDTO
        val hasAlcohol = Basket.getInstance().products.any { it.sectionItem.alcohol == true }
        if (hasAlcohol && ageConfirmation?.displayConfirmationPrompt == true) {
            AlertDialog.Builder(requireContext())
                .setMessage(ageConfirmation.message)
                .setPositiveButton(ageConfirmation.okButtonText) { dialog, _ ->
                    dialog.dismiss()
                    // The agreement is reported before the order is placed; denying just closes
                    // the dialog and places nothing.
                    viewModel.ageConfirmationForAlcoholOrdersAgree()
                    placeOrder()
                }
                .setNegativeButton(ageConfirmation.denyButtonText) { dialog, _ -> dialog.dismiss() }
                .show()
            return
        }
        placeOrder()
    }

    private fun placeOrder() {
        // Set before createOrder, so the failure and minimum-order events raised by this request
        // show their dialogs.
        isPlacingOrder = true
        createOrder(isPreorderForVoucher = false)
    }

    private fun createOrder(isPreorderForVoucher: Boolean) {
        // Pickup location type and id are sent only for pickup orders; the buttons' choice wins
        // over selectedPickupType, which covers the cases without buttons.
        val isPickup = isPickupType(deliveryType)
        val buttons = pickupTypeButtons()
        viewModel.createOrder(
            OrderBasketData(
                coordinatesDto = null,
                deliveryLocationId = deliveryLocationId ?: 0,
                paymentAccount = viewModel.paymentAccount.value,
                pickupLocationType = if (isPickup) (buttons?.getPickupType() ?: selectedPickupType)?.code() else null,
                pickupLocationId = if (isPickup) buttons?.getPickupLocationId() else null,
                currentPreOrderKey = Basket.getInstance().preOrderKey,
                tipAmount = viewModel.tip.value ?: 0.0,
                minOrder = minPrice
            ),
            isPreorderForVoucher
        )
    }

    private fun showMinimumOrderDialog(minOrder: Double, missing: Double) {
        showMessage(
            getString(
                R.string.basket_minimum_order,
                CurrencyUtil.Formatter.getPriceFormatted(minOrder, isoCurrency),
                CurrencyUtil.Formatter.getPriceFormatted(missing, isoCurrency)
            )
        )
    }

    private fun openSubmitOrder(screen: Class<out BaseFragment>, orderId: Int) {
        // Cleared first so the screen accepts taps again; without an account, nothing opens.
        isPlacingOrder = false
        val account = viewModel.paymentAccount.value ?: return
        val args = Bundle().apply {
            putInt(SubmitOrderFragment.ARG_KEY_PAYMENT_ID, account.paymentAccountId)
            putString(SubmitOrderFragment.ARG_KEY_CHEF_NOTES, viewModel.chefNotes)
            putDouble(SubmitOrderFragment.ARG_KEY_TOTAL_PRICE, viewModel.totalBasketPrice.value ?: 0.0)
            putInt(SubmitOrderFragment.ARG_KEY_ORDER_ID, orderId)
            putDouble(SubmitOrderFragment.ARG_KEY_DELIVERY_FEE, deliveryFee())
            putInt(SubmitOrderFragment.ARG_KEY_TYPE, deliveryType)
            putString(SubmitOrderFragment.ARG_KEY_PAYMENT_TYPE, account.paymentAccountType)
            putLong(SubmitOrderFragment.ARG_PHYSICAL_RESTAURANT_ID, restaurantKt.physicalRestaurantId)
            putString(SubmitOrderFragment.ARG_RESTAURANT_PHONE_NUMBER, restaurantKt.displayPhoneNumber)
            putString(SubmitOrderFragment.ARG_TIME, viewModel.selectedTimeSlot?.label)
            putString(ARG_ISO_CURRENCY, isoCurrency)
        }
        mNavigationHandler.openFragment(screen, args)
    }

    // endregion

    private fun showMessage(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setPositiveButton(R.string.OK) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onDestroyView() {
        Basket.getInstance().resetUpdatesView()
        super.onDestroyView()
        _binding = null
    }

    companion object {
        const val ARG_DELIVERY_TYPE = "delivery_type"
        const val ARG_LOCATION_ID = "location_id"
        const val ARG_ISO_CURRENCY = "arg.iso.currency.code"
        const val ARG_MIN_PRICE = "min_price"
        const val ARG_ONLY_PREORDER = "only_preorder"
        const val ARG_DELIVERY_PRICE = "deliveryPrice"
        const val ARG_PREV_ORDER_TIP_AMOUNT = "prev_order_tip_amount"

        /**
         * Divisor for the whole-number percentages in processingFee.
         */
        private val HUNDRED = BigDecimal.valueOf(100)
    }
}
