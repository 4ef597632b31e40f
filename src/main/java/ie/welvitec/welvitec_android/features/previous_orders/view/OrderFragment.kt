/*
 * Shows one previous order as a list of details, with a title taken from its status and optional
 * receipt and reorder buttons. The view model is created with the order id from the fragment
 * arguments. The screen asks it to render on every resume and pauses status fetching on every
 * pause. Results come back through observed events tied to the view lifecycle, which rebuild the
 * list, update status rows, open the receipt link or navigate to the basket. The binding exists
 * only between onCreateView and onDestroyView.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.FragmentOrderBinding
import ie.welvitec.welvitec_android.features.basket.view.BasketFragment
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderDetailsAction
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderListAdapter
import ie.welvitec.welvitec_android.features.previous_orders.view.model.OrderDetails
import ie.welvitec.welvitec_android.fragment.CollapsedToolbarFragment
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.net.DeliveryType
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderFragment : CollapsedToolbarFragment(), OrderDetailsAction {

    private var _binding: FragmentOrderBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding: FragmentOrderBinding get () = _binding!!

    private val orderViewModel: OrderViewModel by viewModel { parametersOf(previousOrderId) }

    /**
     * Null only when the fragment has no arguments; a bundle without the key yields 0.
     */
    private val previousOrderId: Int?
        get() = arguments?.getInt(ARG_PREVIOUS_ORDER_ID)

    override fun getNestedScroll(): RecyclerView = binding.recyclerView

    /**
     * No layout id is given because the view is inflated through the binding in onCreateView.
     */
    override fun getLayoutResourceId(): Int = 0

    override fun initActions(savedInstanceState: Bundle?) = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOrderBinding.inflate(inflater, container, false)
        attachToActivity()
        return inflateViewWithoutNestedScroll(binding.root, inflater, container, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        orderViewModel.renderOrder()
    }

    override fun onPause() {
        // Fetching stops whenever the screen leaves the foreground; onResume asks for the order to
        // be rendered again.
        orderViewModel.pauseFetchOrderStatus()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    private fun bindViewModel() {
        // The event is peeked and rendered even if already consumed, so a re-created view redraws
        // the same order.
        orderViewModel.onRenderOrderSuccess.observe(viewLifecycleOwner) { event ->
            renderOrder(event.peek())
            event.consume()
        }
        // Only a non-null result from consume() opens the basket.
        orderViewModel.onOpenBasket.observe(viewLifecycleOwner) { event ->
            event.consume()?.let(::openBasket)
        }
        // Status updates reach only an adapter already installed by renderOrder; earlier ones are
        // dropped.
        orderViewModel.orderStatus.observe(viewLifecycleOwner) { status ->
            status?.let { (binding.recyclerView.adapter as? OrderListAdapter)?.populateOrderStatus(it) }
        }
        // Unlike the render event, this one is skipped once consumed, so coming back to the screen
        // does not reopen the receipt.
        orderViewModel.onViewReceiptTapped.observe(viewLifecycleOwner) {
            if (!it.consumed) {
                viewReceipt(it.peek())
                it.consume()
            }
        }
    }

    private fun renderOrder(orderDetails: OrderDetails) {
        orderDetails.orderStatus?.statusName?.let(::setTitle)
        binding.recyclerView.setHasFixedSize(true)
        binding.progress.visibility = View.GONE
        // Every render installs a new adapter that uses this fragment as its action handler.
        val adapter = OrderListAdapter(this)
        binding.recyclerView.adapter = adapter
        adapter.populateItems(orderDetails)
        // The container is shown if at least one button is; each button's own visibility is set
        // below.
        binding.buttonsContainer.visibility = if (orderDetails.isReceiptButtonVisible ||
            orderDetails.canReorder
        ) {
            View.VISIBLE
        } else {
            View.GONE
        }
        handleViewReceipt(orderDetails.isReceiptButtonVisible)
        handleReorderButton(orderDetails.canReorder)
    }

    private fun handleViewReceipt(isReceiptButtonVisible: Boolean) {
        binding.viewReceipt.visibility =
            if (isReceiptButtonVisible) View.VISIBLE else View.GONE
        // A listener is attached only when the button is visible.
        if (isReceiptButtonVisible) {
            binding.viewReceipt.setOnClickListener { orderViewModel.onViewReceiptTapped() }
        }
    }

    private fun handleReorderButton(canReorder: Boolean) {
        binding.reorder.visibility =
            if (canReorder) View.VISIBLE else View.GONE
        if (canReorder) {
            binding.reorder.setOnClickListener {
                // A non-empty basket needs confirmation before reordering; an empty basket
                // reorders at once.
                if (!Basket.getInstance().isEmpty) {
                    MaterialDialog.Builder(activity!!)
                        .title(R.string.Alert)
                        .content(dialogMessage(getString(R.string.You_cant_add_items_from_another_restaurant_while_basket_is_not_empty)))
                        .positiveText(R.string.Clear_Basket_and_Add)
                        .negativeText(R.string.Cancel)
                        .onPositive { _, _ -> orderViewModel.reOrder() }
                        .show()
                } else {
                    orderViewModel.reOrder()
                }
            }
        }
    }

    private fun openBasket(order: PreviousOrder) {
        val bundle = bundleOf(
            "deliveryPrice" to order.deliveryAmount
        )
        // A delivery location marks the order as delivery and is passed on; without one it is
        // treated as pickup.
        if (order.deliveryLocationId != null) {
            bundle.putInt("location_id", order.deliveryLocationId!!)
            bundle.putInt("delivery_type", DeliveryType.DELIVERY_TYPE.type)
        } else {
            bundle.putInt("delivery_type", DeliveryType.PICKUP_TYPE.type)
        }
        bundle.putString("arg.iso.currency.code", order.isoCurrency)
        bundle.putDouble("prev_order_tip_amount", order.tipAmount)
        mNavigationHandler.openFragment(BasketFragment::class.java, bundle)
    }

    private fun viewReceipt(link: String) {
        val webIntent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // Uses the nullable context, so nothing starts if the fragment is detached.
        context?.startActivity(webIntent)
    }

    override fun onDestroyView() {
        // Releases the views; the binding getter fails until the next onCreateView.
        _binding = null
        super.onDestroyView()
    }

    /**
     * Phone-call actions from list rows do nothing on this screen.
     */
    override fun makePhoneCall(phoneNumber: String) = Unit

    companion object {
        const val ARG_PREVIOUS_ORDER_ID = "previousOrderId"
    }
}
