/*
 * Shows the status of a submitted order: a list of ordered items, a countdown during which the
 * order can still be cancelled, an app rating bar, and buttons to finish or authorise payment. The
 * order's details are read from the fragment arguments and handed to a Koin-built view model. The
 * view model then drives the screen through one view-state LiveData and many one-off event
 * LiveData, each observed in bindViews and mapped to a render or navigation method. The view
 * binding lives only between onCreateView and onDestroyView. The countdown animator is kept in a
 * field so that the cancel click and the cancel-started handler can reach it.
 */
package ie.welvitec.welvitec_android.features.submitorder.view

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.RatingBar
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.FragmentDeprecatedSubmitOrderBinding
import ie.welvitec.welvitec_android.features.submitorder.view.model.DeprecatedSubmitOrderViewState
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.fragment.ContactUsFragment
import ie.welvitec.welvitec_android.fragment.TypeContactFragment
import ie.welvitec.welvitec_android.fragment.Workflows
import ie.welvitec.welvitec_android.fragment.paymentMethodTypes.PaymentMethodType
import ie.welvitec.welvitec_android.fragment.web.WebViewContactUs
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.ServerError
import ie.welvitec.welvitec_android.util.EventTrackerUtils
import ie.welvitec.welvitec_android.util.WelvitecEventTracker
import ie.welvitec.welvitec_android.util.Utils
import io.intercom.android.sdk.Intercom
import io.sentry.Sentry
import io.sentry.SentryLevel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import timber.log.Timber

class DeprecatedSubmitOrderFragment : BaseFragment() {

    /**
     * Null until the view model emits onStartCancelTimer; the cancel click reads its play time and
     * onCancelOrderStarted detaches its listeners.
     */
    private var animation: ObjectAnimator? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; binding's !! throws if views are touched
     * outside that window.
     */
    private var _binding: FragmentDeprecatedSubmitOrderBinding? = null
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the returned root is attached by the fragment framework.
        _binding=FragmentDeprecatedSubmitOrderBinding.inflate(inflater,container,false)
        // Created here so the lateinit adapter exists before onViewCreated wires it into the
        // RecyclerView.
        adapter = DeprecatedSubmitOrderAdapter(requireContext())
        attachToActivity()
        return binding.root
    }

    /**
     * Resolved lazily, so the arguments are read only on first access, in bindViews; the
     * fragment's arguments must already be set by then.
     */
    private  val submitOrderViewModel: DeprecatedSubmitOrderViewModel by viewModel {
        parametersOf(getSubmitOrderData())
    }

    /**
     * Missing int, long and double keys come back as 0, and a missing paymentMethodId as null. The
     * string reads that pass a default return that default when the key is absent or maps to null,
     * so their !! cannot throw; paymentType falls back to the CASH type.
     */
    private fun getSubmitOrderData(): SubmitOrderData {
        val paymentId: Int = requireArguments().getInt(ARG_KEY_PAYMENT_ID)
        val chefNotes = requireArguments().getString(ARG_KEY_CHEF_NOTES, "")
        val paymentMethodId = requireArguments().getString(ARG_PAYMENT_METHOD_ID)
        val physicalRestaurantId = requireArguments().getLong(ARG_PHYSICAL_RESTAURANT_ID)
        val totalPrice = requireArguments().getDouble(ARG_KEY_TOTAL_PRICE)
        val orderId: Int = requireArguments().getInt(ARG_KEY_ORDER_ID)
        // This key is written inline rather than in the companion object, so callers must put the
        // currency under exactly this literal.
        val isoCurrencyCode = requireArguments().getString("arg.iso.currency.code", "")
        val typeOfOrder = requireArguments().getInt(ARG_KEY_TYPE)
        val deliveryFee = requireArguments().getDouble(ARG_KEY_DELIVERY_FEE)
        val paymentType = requireArguments()
            .getString(ARG_KEY_PAYMENT_TYPE, PaymentMethodType.CASH.type)

        return SubmitOrderData(
            paymentId, chefNotes!!, paymentMethodId, physicalRestaurantId,
            totalPrice, orderId, isoCurrencyCode!!, typeOfOrder, deliveryFee, paymentType!!
        )
    }

    /**
     * Assigned in onCreateView and replaced on each view creation.
     */
    private lateinit var adapter: DeprecatedSubmitOrderAdapter

    /**
     * The view comes from the binding inflated in onCreateView, so no layout resource id is
     * supplied here.
     */
    override fun getLayoutResourceId(): Int {
        return 0
    }

    /**
     * The RecyclerView gets its adapter before the observers are registered, so order items from
     * the first view state go to an attached list.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpRecycleView()
        bindViews()
    }

    private fun setUpRecycleView() {
        val layoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
    }

    /**
     * Every observer uses viewLifecycleOwner, so none fires after onDestroyView, once binding is
     * null. Most handlers apply !! to the payload, so a null value posted by the view model throws
     * here.
     */
    private fun bindViews() {
        submitOrderViewModel.viewState.observe(viewLifecycleOwner){viewState ->
            renderViewState(viewState!!)
        }
        submitOrderViewModel.onStartCancelTimer
            .observe(viewLifecycleOwner) { timeInSeconds: Int? ->
                startTimeProgress(
                    timeInSeconds!!)
            }
        submitOrderViewModel.onLogPurchaseSuccess
            .observe(viewLifecycleOwner) { data: SubmitOrderData? ->
                logPurchaseSuccess(data!!)
            }
        submitOrderViewModel.onSubmitOrderFailed
            .observe(viewLifecycleOwner) { errorMessage: String? ->
                onSubmitOrderFailed(
                    errorMessage!!)
            }
        submitOrderViewModel.onCancelOrderSuccess
            .observe(viewLifecycleOwner) {
                onCancelOrderSuccess()
            }
        submitOrderViewModel.onCancelOrderFailed
            .observe(viewLifecycleOwner) { throwable: Throwable? ->
                onCancelOrderFailed(throwable!!)
            }
        submitOrderViewModel.showDialogAfterRate5
            .observe(viewLifecycleOwner) {
                showDialogAfterRate5()
            }
        submitOrderViewModel.showDialogAfterRateLessThan4
            .observe(viewLifecycleOwner) {
                showDialogAfterRateLess4()
            }
        submitOrderViewModel.onRateAppFailed
            .observe(viewLifecycleOwner) { throwable: Throwable? ->
                onRateAppFailed(throwable!!)
            }
        submitOrderViewModel.onShowLoader
            .observe(viewLifecycleOwner) { show: Boolean ->
                if (show) {
                    onShowLoader()
                } else {
                    onHideLoader()
                }
            }
        // The location id may be null and is passed through unchanged to okOrder.
        submitOrderViewModel.onOkButtonTapped
            .observe(viewLifecycleOwner) { deliveryLocationId: Int? ->
                okOrder(
                    deliveryLocationId)
            }
        submitOrderViewModel.onCancelOrderStarted
            .observe(viewLifecycleOwner) { data: SubmitOrderData? ->
                onCancelOrderStarted(
                    data!!)
            }
        submitOrderViewModel.onStartCall.observe(viewLifecycleOwner) { phone: String? ->
            phoneCallToService(
                phone!!)
        }
        // Any payload is ignored; the same generic error toast is shown each time.
        submitOrderViewModel.showOnError.observe(viewLifecycleOwner) {
            Toast.makeText(
                context,
                getString(R.string.Error),
                Toast.LENGTH_SHORT
            ).show()
        }
        submitOrderViewModel.onOpenChooseTypeOfContact.observe(viewLifecycleOwner) { openChooseTypeOfContact() }
        submitOrderViewModel.onOpenMailEvent.observe(viewLifecycleOwner) {openEmail()}
        submitOrderViewModel.onOpenIntercom.observe(viewLifecycleOwner) { openIntercom() }
        submitOrderViewModel.onOpenWebView.observe(viewLifecycleOwner) { openWebView() }
        submitOrderViewModel.onOpenStripeUrl.observe(viewLifecycleOwner){openStripeUrl(it!!)}
        submitOrderViewModel.onNoBrowserInstalled.observe(viewLifecycleOwner){handleNoBrowserFound()}
    }


    /**
     * Visibility is applied field by field. The cancel-button steps run in order: the hide step
     * only ever hides, then a non-null group state may set progressCancel and timeProgress visible
     * again, so the group state wins for those two while cancelOrder stays hidden. A null
     * orderItems leaves the list as it was.
     */
    private fun renderViewState(viewState: DeprecatedSubmitOrderViewState) {
        binding.progress.visibility = if (viewState.isProgressVisible) View.VISIBLE else View.GONE
        renderAdditionalText(viewState.additionalText, viewState.additionalTextId)
        binding.groupRating.visibility = if (viewState.isGroupRatingVisible) View.VISIBLE else View.GONE
        binding.okButton.isEnabled = viewState.isOkButtonEnabled
        binding.okButton.visibility = if (viewState.isOkButtonVisible) View.VISIBLE else View.GONE
        binding.titleState.text = getString(viewState.titleStateId)
        binding.authorisePaymentBtn.visibility = if (viewState.isAuthorisePaymentButtonVisible) View.VISIBLE else View.GONE
        hideCancelButtonsIfNecessary(viewState.areCanceledButtonsHidden)
        renderCancelButtonsGroup(viewState.canceledGroupState)
        viewState.orderItems?.let {
            adapter.populateOrderItemDetails(it)
        }
    }

    /**
     * The resource id takes priority over the raw text. For example, text "x" with an id shows the
     * id's string, text "x" with no id shows "x", and both null hides the view.
     */
    private fun renderAdditionalText(additionalText: String?, additionalTextId: Int?) {
        if (additionalText == null && additionalTextId==null) {
            binding.additionalText.visibility = View.GONE
        } else {
            binding.additionalText.visibility = View.VISIBLE
            binding.additionalText.text = additionalTextId?.let { getString(additionalTextId) } ?: additionalText
        }
    }

    /**
     * False changes nothing, so earlier visibility of these views is kept.
     */
    private fun hideCancelButtonsIfNecessary(shouldHideCancelButtons: Boolean) {
        if(shouldHideCancelButtons){
            binding.cancelOrder.visibility = View.GONE
            binding.progressCancel.visibility = View.GONE
            binding.timeProgress.visibility = View.GONE
        }
    }

    /**
     * A null state leaves all cancel views untouched. A cancelled-text id swaps the item list for
     * that message; nothing here shows the list again when the text is null.
     */
    private fun renderCancelButtonsGroup(canceledGroupState: DeprecatedSubmitOrderViewState.CanceledGroupState?) {
        canceledGroupState?.let {
            binding.progressCancel.visibility = if (it.isProgressCancelVisible) View.VISIBLE else View.GONE
            binding.timeProgress.visibility = if (it.isTimeProgressVisible) View.VISIBLE else View.GONE
            it.textOrderCanceled?.let { stringId ->
                binding.tvOrderCanceled.visibility = View.VISIBLE
                binding.tvOrderCanceled.text = getString(stringId)
                binding.recyclerView.visibility = View.GONE

            }
            it.buttonCancelText?.let { stringId ->
                binding.cancelOrder.text = getString(stringId)
            }
        }
    }

    /**
     * The rating bar disables itself on its first change, so only one rating is sent. The float is
     * truncated, e.g. 4.5 stars becomes 4.
     */
    override fun initActions(savedInstanceState: Bundle?) {
        Timber.d("initActions")
        EventTrackerUtils.openOrderPlacedScreen()
        TintBackgroundColor(
                context, binding.submitOrderFlags.background,
            R.color.primary
        )
        binding.okButton.setOnClickListener { submitOrderViewModel.okButtonTapped() }
        binding.ratingBar.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener { _: RatingBar?, rating: Float, _: Boolean ->
                binding.ratingBar.isEnabled = false
                submitOrderViewModel.rateApp(rating.toInt())
            }
        binding.authorisePaymentBtn.setOnClickListener{ submitOrderViewModel.onAuthorizedPaymentTapped() }
    }

    /**
     * Runs on every resume, including returning from an activity started by this fragment such as
     * the browser opened by openStripeUrl.
     */
    override fun onResume() {
        super.onResume()
        submitOrderViewModel.checkRedirectOrderState()
        submitOrderViewModel.handleCardDetails()
        removeToolbarTitle()
    }

    /**
     * The menu is cleared and the navigation icon removed only when the toolbar reports a non-null
     * menu.
     */
    override fun initToolbarNavigation() {
        setHasOptionsMenu(false)
        if (mToolbar.menu != null) {
            mToolbar.menu.clear()
            mToolbar.navigationIcon = null
        }
    }

    /**
     * The positive button opens the store URL held in a string resource. Any exception is
     * swallowed, so if nothing can handle the intent the dialog just closes. The negative button
     * has no handler.
     */
    private fun showDialogAfterRate5() {
        MaterialDialog.Builder(requireActivity())
                .title(R.string.Alert).content(
                        R.string.Do_you_want_to_rate_us_in_the_Play_Store,
                        getString(R.string.PlayStoreName)
                )
                .contentColor(ContextCompat.getColor(requireActivity(), R.color.black))
                .positiveColor(ContextCompat.getColor(requireActivity(), R.color.price_text))
                .negativeColor(ContextCompat.getColor(requireActivity(), R.color.price_text))
                .titleColor(ContextCompat.getColor(requireActivity(), R.color.price_text))
                .positiveText(getString(R.string.YES))
                .negativeText(getString(R.string.NO))
                .onPositive { materialDialog: MaterialDialog, view: DialogAction? ->
                    try {
                        materialDialog.dismiss()
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.data =
                            Uri.parse(getString(R.string.url_welvitec))
                        startActivity(intent)
                    } catch (ex: Exception) {
                    }
                }
                .show()
    }

    /**
     * On Give Feedback the contact form setting and contact phone go to the view model, which
     * chooses the follow-up through its own events.
     */
    private fun showDialogAfterRateLess4() {
        MaterialDialog.Builder(requireActivity())
                .title(R.string.Alert)
                .content(R.string.Thank_you_for_rating_the_app_Wed_love_if_you_can_tell_us_where_we_can_improve)
                .contentColor(ContextCompat.getColor(requireActivity(), R.color.black))
                .positiveColor(ContextCompat.getColor(requireActivity(), R.color.price_text))
                .negativeColor(ContextCompat.getColor(requireActivity(), R.color.price_text))
                .titleColor(ContextCompat.getColor(requireActivity(), R.color.price_text))
                .positiveText(R.string.Give_Feedback)
                .negativeText(R.string.No_thanks)
                .onPositive { materialDialog: MaterialDialog, view: DialogAction? ->
                    materialDialog.dismiss()
                    val contactForm: AppSettings.ContactForm = AppSettings.getInstance().getContactForm()
                    submitOrderViewModel.onRateLessThan4(
                        contactForm, AppSettings.getInstance().appConfig.contactPhoneNumber
                    )
                }
                .show()
    }

    private fun openIntercom() {
        Intercom.client()
            .displayMessageComposer()
    }

    private fun openChooseTypeOfContact() {
        navigate(TypeContactFragment::class.java)
    }

    private fun openEmail() {
        navigate(ContactUsFragment::class.java)
    }

    private fun openWebView() {
        navigate(WebViewContactUs::class.java)
    }


    /**
     * The match is on a name prefix. For example, if the last tag starts with "ContactUsFragment",
     * tapping email again does not push a second ContactUsFragment.
     */
    private fun navigate(fragmentClass: Class<out BaseFragment>) {
        // Skip opening when the last opened fragment already is this one
        val lastFragmentTag = mNavigationHandler.lastOpenedFragmentTag
        val newFragmentSimpleName = fragmentClass.simpleName
        if (!lastFragmentTag.startsWith(newFragmentSimpleName))
            mNavigationHandler.openFragment(fragmentClass, null)
    }

    /**
     * The phone number comes from the view model's onStartCall event; the call itself is started
     * by Utils.
     */
    private fun phoneCallToService(phone: String) {
        val context = requireContext()
        Utils.startCallFromPhoneNumber(context, phone)
    }

    /**
     * The same order is reported in three tracker calls. A typeOfPurchase of 0 is labelled
     * "Delivery order" and any other value "Collection order", while the raw number is also sent
     * as text.
     */
    private fun logPurchaseSuccess(data: SubmitOrderData) {
        WelvitecEventTracker.getInstance()
                .logFBPurchaseEvent(data.totalPrice, data.isoCurrencyCode)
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
     * Progress runs linearly from 0 to 1000 over the given seconds. For example, 30 seconds gives
     * a 30000 ms duration, about 33 progress units per second. While the animator runs, the cancel
     * button is enabled; at the end it is disabled and the bar dimmed.
     */
    private fun startTimeProgress(timeInSeconds: Int) {
        binding.cancelOrder.isEnabled = true
        binding.timeProgress.isIndeterminate = false
        val anim = ObjectAnimator.ofInt(binding.timeProgress, "progress", *intArrayOf(0, 1000))
        anim.duration = timeInSeconds.toLong() * 1000
        anim.interpolator = LinearInterpolator()
        anim.start()
        anim.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                // No operation
            }

            override fun onAnimationEnd(animation: Animator) {
                // The animator can finish after the view is destroyed, when binding is null; this
                // guard stops that access.
                if (isDestroyUI) return
                binding.cancelOrder.isEnabled = false
                binding.timeProgress.alpha = 0.5f
            }

            override fun onAnimationCancel(animation: Animator) {
                // No operation
            }

            override fun onAnimationRepeat(animation: Animator) {
                // No operation
            }
        })
        animation = anim
        // The listener is set after the field assignment, so the !! below always finds an
        // animator.
        binding.cancelOrder.setOnClickListener {
            val animation = this.animation!!
            // Elapsed time is sent in milliseconds, e.g. a tap 12.5 seconds in sends 12500.
            submitOrderViewModel.cancelOrder(animation.currentPlayTime.toInt())
        }
    }

    /**
     * Removing listeners keeps onAnimationEnd from disabling the cancel button and dimming the bar
     * once a cancel is under way; the animator itself keeps running. A missing restaurant is
     * logged as "No Name".
     */
    private fun onCancelOrderStarted(data: SubmitOrderData) {
        val restaurant = Basket.getInstance().restaurantKt
        val restaurantName = restaurant?.name ?: "No Name"
        EventTrackerUtils.logCancelOrder(restaurantName, data.totalPrice)
        if (animation != null) {
            animation!!.removeAllListeners()
        }
        WelvitecEventTracker.getInstance()
                .logPurchaseCancelled(
                        data.orderId.toString(), data.totalPrice, data.deliveryFee, data.isoCurrencyCode
                )
    }

    /**
     * The basket is emptied before returning to the root screen. The cast throws
     * ClassCastException if the host activity is not MainActivity.
     */
    private fun okOrder(deliveryLocationId: Int?) {
        Basket.getInstance().clearBasket()
        val mainActivity = requireActivity() as MainActivity
        Workflows.openRootScreen(mainActivity, mNavigationHandler, deliveryLocationId)
    }

    /**
     * Its button closes this fragment, so a failed submit or cancel leaves the status screen.
     */
    private fun showOrderErrorDialog(message: String) {
        showUserMessage(
                message,
                MaterialDialog.SingleButtonCallback { dialog: MaterialDialog, _: DialogAction ->
                    mNavigationHandler?.closeFragment(this)
                    dialog.dismiss()
                },
                false
        )
    }

    /**
     * The button first tells the view model that no browser was found, then closes the dialog.
     */
    private fun showDialogAboutNoBrowserFound(message: String) {
        showUserMessage(
                message, { dialog: MaterialDialog, _: DialogAction ->
                    submitOrderViewModel.onNoBrowserFound()
                    dialog.dismiss()
                },
                false
        )
    }

    private fun onSubmitOrderFailed(errorMessage: String) {
        Timber.d("onSubmitOrderFailed")
        showOrderErrorDialog(errorMessage)
    }

    /**
     * The cancel spinner is hidden before the fragment closes itself.
     */
    private fun onCancelOrderSuccess() {
        Timber.d("onCancelOrderSuccess")
        binding.progressCancel.visibility = View.GONE
        mNavigationHandler?.closeFragment(this)
    }

    /**
     * A server message is shown only when non-empty. A ServerError with an empty message, or any
     * other throwable, gets the generic cannot-cancel text.
     */
    private fun onCancelOrderFailed(throwable: Throwable) {
        if (throwable is ServerError && !throwable.message.isNullOrEmpty()) {
            showOrderErrorDialog(throwable.message!!)
        } else {
            showOrderErrorDialog(getString(R.string.Sorry_the_order_can_not_be_canceled))
        }
    }

    /**
     * Only ServerError is shown to the user; other rating failures are dropped without a message.
     */
    private fun onRateAppFailed(throwable: Throwable) {
        if (throwable is ServerError) {
            showUserMessage(throwable.message, null, true)
        }
    }

    /**
     * The URL comes from the view model. The flag keeps the opened browser activity out of the
     * recent-apps list.
     */
    private fun openStripeUrl(url: String) {
        val implicit = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
            addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
        }
        startActivity(implicit)
    }

    /**
     * The failure is reported to Sentry at ERROR level before the user sees the dialog.
     */
    private fun handleNoBrowserFound() {
        Sentry.captureMessage("NO BROWSER INSTALLED", SentryLevel.ERROR)
        val message = getString(R.string.Your_device_does_not_have_a_web_brower_installed)
        showDialogAboutNoBrowserFound(message)
    }

    private fun onShowLoader() {
        binding.progress.visibility = View.VISIBLE
    }

    private fun onHideLoader() {
        binding.progress.visibility = View.GONE
    }


    /**
     * The binding is dropped after super so the fragment does not keep destroyed views; later
     * binding access throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * Argument keys read by getSubmitOrderData; the currency key is not among them.
     */
    companion object {
        const val ARG_KEY_TYPE = "collectionOrDelivery"
        const val ARG_KEY_DELIVERY_FEE = "deliveryFee"
        const val ARG_KEY_PAYMENT_TYPE = "paymentType"

        const val ARG_KEY_PAYMENT_ID = "paymentId"
        const val ARG_KEY_CHEF_NOTES = "chefNotes"
        const val ARG_KEY_TOTAL_PRICE = "totalPrice"
        const val ARG_KEY_ORDER_ID = "orderId"
        const val ARG_PAYMENT_METHOD_ID = "paymentMethodId"
        const val ARG_PHYSICAL_RESTAURANT_ID = "physicalRestaurantId"
    }
}
