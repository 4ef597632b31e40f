/*
 * Builds its view model from a title string chosen by PreOrderManager from the table-service flag.
 * It then renders the model's title, slots and scroll position. A tapped slot is written as the
 * pre-order key of the shared Basket singleton before the view model and the optional listener are
 * told. Both therefore already see the new key. The sheet dismisses only when the view model emits
 * its one-shot close event; the close button just notifies the model.
 */
package ie.welvitec.welvitec_android.features.basket.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ie.welvitec.welvitec_android.databinding.BottomSheetTimeSelectionBinding
import ie.welvitec.welvitec_android.features.basket.view.adapter.TimeSlotAdapter
import ie.welvitec.welvitec_android.livedata.EventObserver
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.view.PreOrderManager
import ie.welvitec.welvitec_android.view.pre_order_view_slots.DeliverySlot
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Bottom sheet listing the pre-order time slots PreOrderManager holds (full ones shown but not selectable);
 * the chosen slot becomes the basket's pre-order key.
 */
class TimeSlotSelectionBottomSheet : BottomSheetDialogFragment() {

    fun interface OnTimeSlotSelectedListener {
        fun onTimeSlotSelected(slot: DeliverySlot)
    }

    private lateinit var binding: BottomSheetTimeSelectionBinding
    /**
     * Optional and kept only in a field, so it is null when nothing was given or after the system
     * recreates the sheet.
     */
    private var listener: OnTimeSlotSelectedListener? = null
    private val preOrderManager: PreOrderManager by inject()

    /**
     * The title is resolved with getString when the view model is first needed, which requires the
     * fragment to be attached.
     */
    private val viewModel: TimeSlotSelectionViewModel by viewModel {
        parametersOf(getString(preOrderManager.getStringResourceTitle(requireArguments().getBoolean(ARG_TABLE_SERVICE))))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = BottomSheetTimeSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The Basket key is set for every tap the adapter reports, before anything else runs. It
        // stays set even if the sheet is then closed without a further choice.
        val adapter = TimeSlotAdapter(onTimeSlotSelected = { slot ->
            Basket.getInstance().preOrderKey = slot.key
            viewModel.onTimeSlotSelected(slot)
            listener?.onTimeSlotSelected(slot)
        })
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.closeButton.setOnClickListener { viewModel.onCloseClick() }
        viewModel.title.observe(viewLifecycleOwner) { binding.title.text = it }
        viewModel.timeSlots.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // A null position, when no slot is selected, leaves the scroll unchanged.
        viewModel.selectedSlotPosition.observe(viewLifecycleOwner) { position ->
            position?.let { binding.recyclerView.scrollToPosition(it) }
        }
        // The only place the sheet dismisses itself, driven by the view model's close event.
        viewModel.onClose.observe(viewLifecycleOwner, EventObserver { dismiss() })
    }

    companion object {
        private const val ARG_TABLE_SERVICE = "isTableServiceSelected"

        @JvmStatic
        fun newInstance(isTableServiceSelected: Boolean, listener: OnTimeSlotSelectedListener?) =
            TimeSlotSelectionBottomSheet().apply {
                // Only the flag goes in the arguments. With a null listener, the choice still
                // reaches the Basket and the view model.
                arguments = bundleOf(ARG_TABLE_SERVICE to isTableServiceSelected)
                this.listener = listener
            }
    }
}
