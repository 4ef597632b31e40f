/*
 * Shows one past order passed in as JSON, lets the user rate it, and lets them reorder it into the
 * basket. The JSON argument is parsed into a PreviousOrderItemsWrapper, which Koin hands to the
 * view model when it is first used. Each onResume asks the view model to render. The LiveData
 * events it emits then fill the list, open the basket, or pass an updated order to an
 * activity-wide ReloadOrderViewModel. The view binding exists only between onCreateView and
 * onDestroyView, so every observer is tied to viewLifecycleOwner.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.Gson

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.databinding.FragmentDeprecatedOrderBinding
import ie.welvitec.welvitec_android.features.basket.view.BasketFragment
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderDataPepesOnStatusOff
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderListAdapterPepesOnStatusOff
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.viewholderspepeonstatusoff.OrderRated
import ie.welvitec.welvitec_android.features.previous_orders.view.model.OrderDetailsStatusOff
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.misc.PreviousOrderItemsWrapper
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.net.DeliveryType
import ie.welvitec.welvitec_android.util.EventTrackerUtils
import ie.welvitec.welvitec_android.view.LinearLayoutManagerWithSmoothScroller
import ie.welvitec.welvitec_android.view_model.ReloadOrderViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OrderFragmentPepesOnStatusOff : BaseFragment(), OrderRated {

    /**
     * Created lazily on first access, which is the only point where the arguments are parsed for
     * the view model.
     */
    private val orderViewModel: OrderViewModelPepesOnStatusOff by viewModel {
        parametersOf(
            previousOrderItemsWrapper
        )
    }

    private var _binding: FragmentDeprecatedOrderBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, since _binding is null outside
     * that window.
     */
    private val binding: FragmentDeprecatedOrderBinding get() = _binding!!

    /**
     * Parses the argument again on every read, and returns null when ARG_PREVIOUS_ORDER is absent.
     */
    private val previousOrderItemsWrapper: PreviousOrderItemsWrapper?
        get() {
            val json = arguments?.getString(ARG_PREVIOUS_ORDER, null)
            if (json != null) {
                val data = Gson().fromJson(json, PreviousOrderDto::class.java)
                return PreviousOrderItemsWrapper(data)
            }
            return null
        }

    /**
     * Zero, because the layout is inflated through the binding in onCreateView instead of from a
     * resource id.
     */
    override fun getLayoutResourceId(): Int = 0

    override fun initActions(savedInstanceState: Bundle?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDeprecatedOrderBinding.inflate(inflater, container, false)
        attachToActivity()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first, so the order is rendered again after returning
        // from another screen.
        orderViewModel.renderOrder()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
    }

    private fun bindViewModel() {
        orderViewModel.let {
            // The render and history observers call peek() before consume(), while the basket
            // observer opens the basket only when consume() returns a non-null order.
            it.onRenderOrderSuccess.observe(viewLifecycleOwner, { order ->
                renderOrder(order.peek())
                order.consume()
            })

            it.onOpenBasket.observe(viewLifecycleOwner, { order ->
                order.consume()?.let { it1 -> openBasket(it1) }
            })

            it.onUpdateOrderInHistory.observe(viewLifecycleOwner, { order ->
                updateOrderInHistory(order.peek())
                order.consume()
            })
        }
    }

    private fun updateOrderInHistory(order: PreviousOrderDto) {
        // Scoped to the activity, so other fragments that share this activity see the order set
        // here.
        ViewModelProvider(requireActivity())[ReloadOrderViewModel::class.java].setPreviousOrder(
            order
        )
    }

    private fun renderOrder(orderDetails: OrderDetailsStatusOff) {
        // Turns the raw order and tax into the item structure the adapter expects, with currency
        // taken from the order itself.
        val previousOrderItems: OrderDataPepesOnStatusOff = orderViewModel.sortOrderData(
            orderDetails.previousOrder,
            orderDetails.totalTax,
            orderDetails.previousOrder.isoCurrency
        )
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.layoutManager =
            LinearLayoutManagerWithSmoothScroller(activity as Context?)
        mToolbar.title = orderDetails.previousOrder.restaurantName

        // Passing this fragment as OrderRated routes rating taps from list rows back to
        // onOrderRated.
        val orderListAdapter = OrderListAdapterPepesOnStatusOff(this)
        binding.recyclerView.adapter = orderListAdapter
        orderListAdapter.populateItems(
            previousOrderItems,
            orderDetails.previousOrder
        )

        handleReorderButton(orderDetails.previousOrder, orderDetails.canReorder)
    }

    private fun handleReorderButton(order: PreviousOrderDto, canReorder: Boolean) {
        // When reordering is not allowed, the button is hidden and no listener is attached.
        if (canReorder) {
            binding.reorder.setOnClickListener {
                // Logged on every tap, before the basket check, so a tap later cancelled in the
                // dialog is still counted.
                EventTrackerUtils.logReorderFromHistory(order.orderId, order.totalAmount)
                // A non-empty basket must be cleared first, so ask the user before reordering
                if (!Basket.getInstance().isEmpty) {
                    MaterialDialog.Builder(activity as Context)
                        .title(R.string.Alert)
                        .content(dialogMessage(getString(R.string.You_cant_add_items_from_another_restaurant_while_basket_is_not_empty)))
                        .positiveText(R.string.Clear_Basket_and_Add)
                        .negativeText(R.string.Cancel)
                        .onPositive { _: MaterialDialog?, _: DialogAction? ->
                            orderViewModel.reOrder()
                        }.show()
                } else {
                    // An empty basket needs no confirmation.
                    orderViewModel.reOrder()
                }
            }
        } else {
            binding.reorder.visibility = View.GONE
        }
    }

    private fun openBasket(order: PreviousOrderDto) {
        val bundle = Bundle()
        bundle.putDouble("deliveryPrice", order.deliveryAmount)

        // An order with a delivery location opens the basket as a delivery with that location_id;
        // with a null location it is sent as pickup and location_id is left out.
        order.deliveryLocationId?.let {
            bundle.putInt("location_id", it)
            bundle.putInt("delivery_type", DeliveryType.DELIVERY_TYPE.type)
        } ?: run { bundle.putInt("delivery_type", DeliveryType.PICKUP_TYPE.type) }

        bundle.putString("arg.iso.currency.code", order.isoCurrency)
        bundle.putDouble("prev_order_tip_amount", order.tipAmount)

        mNavigationHandler.openFragment(
            BasketFragment::class.java,
            bundle
        )
    }

    override fun onOrderRated(rate: Int) {
        // The view model handles the rating; this method only forwards the value.
        orderViewModel.rateOrder(rate)
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is not held while the fragment instance lives
        // on.
        _binding = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_PREVIOUS_ORDER = "previousOrder"
    }
}
