/*
 * Builds its view model from three arguments: the dine-in type, the options string, and the
 * selected table id (-1 for none). It then renders the model's title, rows and scroll position. A
 * tapped row goes to the view model first, then to the listener. The sheet never dismisses itself:
 * the close button only tells the view model, and the sheet closes when the model's one-shot close
 * event arrives. The listener is kept only in a field. After the system recreates the sheet, taps
 * still reach the view model but no listener.
 */
package ie.welvitec.welvitec_android.features.basket.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ie.welvitec.welvitec_android.databinding.BottomSheetTableSelectionBinding
import ie.welvitec.welvitec_android.features.basket.view.adapter.TableNumberAdapter
import ie.welvitec.welvitec_android.livedata.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/** Bottom sheet listing the restaurant's tables (pickup location options) to pick one for table service. */
class TableNumberSelectionBottomSheet : BottomSheetDialogFragment() {

    interface OnTableNumberSelectedListener {
        fun onTableNumberSelected(id: Int)
    }

    private lateinit var binding: BottomSheetTableSelectionBinding
    /**
     * Not saved with the fragment, so it is null after recreation.
     */
    private var listener: OnTableNumberSelectedListener? = null

    /**
     * The lambda runs when the view model is first created, reading the arguments at that moment.
     * The three values are positional, so their order must match what the view model's definition
     * takes.
     */
    private val viewModel: TableNumberSelectionViewModel by viewModel {
        val args = requireArguments()
        // A missing options string becomes empty. A missing id becomes -1, the same value
        // newInstance stores for none.
        parametersOf(args.getInt(ARG_DINE_IN_TYPE), args.getString(ARG_OPTIONS).orEmpty(), args.getInt(ARG_SELECTED_ID, NO_TABLE))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetTableSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created per view, so the adapter and its callback live no longer than the list they
        // feed.
        val adapter = TableNumberAdapter(onTableNumberSelected = { id ->
            viewModel.onTableNumberSelected(id)
            listener?.onTableNumberSelected(id)
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.closeButton.setOnClickListener { viewModel.onCloseClick() }
        viewModel.title.observe(viewLifecycleOwner) { binding.title.text = it }
        viewModel.tableNumbers.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // A null position, when no table is selected, leaves the list scrolled where it is.
        viewModel.selectedTableNumberPosition.observe(viewLifecycleOwner) { position ->
            position?.let { binding.recyclerView.scrollToPosition(it) }
        }
        // The only dismiss in this sheet. Neither a tap nor the close button closes it without the
        // view model emitting this event.
        viewModel.onClose.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }

    companion object {
        private const val ARG_DINE_IN_TYPE = "dineInType"
        private const val ARG_OPTIONS = "pickupLocationOptions"
        private const val ARG_SELECTED_ID = "selectedTableId"
        private const val NO_TABLE = -1

        @JvmStatic
        fun newInstance(dineInType: Int, pickupLocationOptions: String, selectedTableId: Int?, listener: OnTableNumberSelectedListener) =
            TableNumberSelectionBottomSheet().apply {
                // A Bundle int can't hold null, so a missing selection is stored as -1.
                arguments = bundleOf(
                    ARG_DINE_IN_TYPE to dineInType,
                    ARG_OPTIONS to pickupLocationOptions,
                    ARG_SELECTED_ID to (selectedTableId ?: NO_TABLE)
                )
                this.listener = listener
            }
    }
}
