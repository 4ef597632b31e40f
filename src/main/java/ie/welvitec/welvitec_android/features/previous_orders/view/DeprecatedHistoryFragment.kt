/*
 * Shows the legacy order history, with a spinner until a result arrives and an empty view when the
 * list is empty. Orders are loaded when the view is created, and again whenever the
 * activity-scoped ReloadOrderViewModel's previous order changes. Tapping an order passes the whole
 * record as JSON to OrderFragmentPepesOnStatusOff.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.databinding.FragmentHistoryBinding
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.DeprecatedHistoryAdapter
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.DeprecatedOnHistoryItemClickListener
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.view_model.ReloadOrderViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DeprecatedHistoryFragment : BaseFragment(), DeprecatedOnHistoryItemClickListener {

    private val historyViewModel: DeprecatedHistoryViewModel by viewModel()

    private var _binding: FragmentHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentHistoryBinding get() = _binding!!

    /**
     * The fragment itself receives the adapter's item taps.
     */
    private val historyAdapter = DeprecatedHistoryAdapter(this)

    /**
     * The view comes from view binding in onCreateView, not from this id.
     */
    override fun getLayoutResourceId(): Int = 0

    override fun initActions(savedInstanceState: Bundle?) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHistoryBinding.inflate(inflater, container, false)
        attachToActivity()
        mToolbar.setTitle(R.string.lbl_menu_history)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvHistory.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHistory.adapter = historyAdapter
        binding.emptyListView.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE

        // Views change only when consume() yields a list. A failed load posts no event, so the
        // spinner keeps showing.
        historyViewModel.onPreviousOrderListLoaded.observe(viewLifecycleOwner, { event ->
            event.consume()?.let { orders ->
                binding.progress.visibility = View.GONE
                // The empty view is shown only for an empty list, never for a failed load.
                binding.emptyListView.visibility = if (orders.isEmpty()) View.VISIBLE else View.GONE
                historyAdapter.populateItems(orders)
            }
        })
        // A rated order comes back from its details screen: show the list again with the new rating
        ViewModelProvider(requireActivity())[ReloadOrderViewModel::class.java].previousOrder
            .observe(viewLifecycleOwner, { historyViewModel.loadHistoryOrders() })
        // If the reload view model already holds a value, its observer fires when the view starts
        // and asks for a second load.
        historyViewModel.loadHistoryOrders()
    }

    override fun onClick(order: PreviousOrderDto) {
        val bundle = Bundle()
        // The full order goes as a Gson JSON string under the target screen's argument key.
        bundle.putString(OrderFragmentPepesOnStatusOff.ARG_PREVIOUS_ORDER, Gson().toJson(order))
        mNavigationHandler.openFragment(OrderFragmentPepesOnStatusOff::class.java, bundle)
    }

    override fun onDestroyView() {
        // Dropping the binding before super releases the destroyed view tree.
        _binding = null
        super.onDestroyView()
    }
}
