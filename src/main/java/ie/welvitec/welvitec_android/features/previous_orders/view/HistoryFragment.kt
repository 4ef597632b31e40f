/*
 * Shows the order history from HistoryViewModel, with a spinner until the first list arrives. A
 * tapped row reports only its order id, which is passed to OrderFragment as an argument. The empty
 * view is hidden and never shown again here, and no reload follows a rating.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.FragmentHistoryBinding
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.HistoryAdapter
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OnHistoryItemClickListener
import ie.welvitec.welvitec_android.fragment.BaseFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class HistoryFragment : BaseFragment(), OnHistoryItemClickListener {

    private val historyViewModel: HistoryViewModel by viewModel()

    private var _binding: FragmentHistoryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentHistoryBinding get() = _binding!!

    private val historyAdapter = HistoryAdapter(this)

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
        // This fragment never makes emptyListView visible afterwards.
        binding.emptyListView.visibility = View.GONE
        binding.progress.visibility = View.VISIBLE

        historyViewModel.onPreviousOrderListLoaded.observe(viewLifecycleOwner, { event ->
            event.consume()?.let { orders ->
                binding.progress.visibility = View.GONE
                // The spinner hides only when a list is delivered; a failed load leaves it
                // showing.
                historyAdapter.populateItems(orders)
            }
        })
        // Runs on every view creation, so returning from the back stack loads the list again.
        historyViewModel.loadHistoryOrders()
    }

    override fun onClick(orderId: Int) {
        val bundle = Bundle()
        // Only the id goes into the arguments, under OrderFragment's key.
        bundle.putInt(OrderFragment.ARG_PREVIOUS_ORDER_ID, orderId)
        mNavigationHandler.openFragment(OrderFragment::class.java, bundle)
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }
}
