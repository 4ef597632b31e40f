/*
 * Shows one table-service button and, on tap, opens one of two bottom sheets to choose a table. If
 * the parsed pickup location options are non-empty, a pick-from-list sheet reports an option id;
 * otherwise a free-text sheet reports a typed number. Both paths call onTableSelected on the view
 * model. The fragment observes the resulting label change, sets the button text and tells the
 * parent holder that table service is selected.
 */
package ie.welvitec.welvitec_android.features.basket.view.pickuptype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import ie.welvitec.welvitec_android.data.dto.restaurant.PickupLocationOptionDTO
import ie.welvitec.welvitec_android.databinding.FragmentWidgetTableServiceOnlyBinding
import ie.welvitec.welvitec_android.features.basket.view.EnterTableNumberBottomSheetDialog
import ie.welvitec.welvitec_android.features.basket.view.TableNumberSelectionBottomSheet
import ie.welvitec.welvitec_android.util.pickup.PICKUP_TYPE
import java.util.ArrayList
import java.util.Objects
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class TableServiceOnlyFragment : Fragment(), IPickupTypeButtonsFragment {

    private lateinit var binding: FragmentWidgetTableServiceOnlyBinding
    /**
     * Injected lazily on first access, reading the dine-in type and options JSON from the
     * arguments bundle, so the fragment must be built through newInstance or given the same keys.
     */
    private val viewModel: TableServiceOnlyViewModel by inject {
        parametersOf(
            arguments?.getInt(TableServiceOnlyViewModel.DINE_IN_TYPE),
            arguments?.getString(TableServiceOnlyViewModel.PICKUP_LOCATION_OPTIONS)
        )
    }

    private fun setUpSelectNumberDialog() {
        // Options are parsed once when the view is created; requireNonNull throws if the JSON
        // yields no list, and the emptiness check below then decides which dialog every tap opens.
        val list: List<PickupLocationOptionDTO?> =
            ArrayList(Objects.requireNonNull(viewModel.pickupLocationOptionFromJson))
        binding.tableServiceOnly.setOnClickListener { v ->
            if (list.isNotEmpty()) {
                showTableNumberSelectionDialog()
            } else {
                showEnterTableNumberDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWidgetTableServiceOnlyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpSelectNumberDialog()
        viewModel.tableServiceName.observe(viewLifecycleOwner) { s: String? ->
            binding.tableServiceOnly.text = s
            // Runs on every label change, including the initial value set in the view model's
            // init, so the parent fragment must implement IPickupTypeButtonsHolder or this cast
            // throws.
            val holder = parentFragment as IPickupTypeButtonsHolder
            holder.selectedPickupTypeButton(getPickupType())
        }
    }

    private fun showTableNumberSelectionDialog() {
        // The raw options string must be non-null here, and the current selected option id is
        // handed over; the chosen id goes to the view model's Int overload of onTableSelected.
        TableNumberSelectionBottomSheet.newInstance(
            viewModel.dineInType,
            requireNotNull(viewModel.pickupLocationOptions),
            viewModel.selectedTableId,
            object : TableNumberSelectionBottomSheet.OnTableNumberSelectedListener {
                override fun onTableNumberSelected(id: Int) {
                    viewModel.onTableSelected(id)
                }
            }
        ).also {
            it.show(childFragmentManager, "TableNumberSelectionBottomSheet")
        }
    }

    fun showEnterTableNumberDialog() {
        EnterTableNumberBottomSheetDialog.newInstance(
            viewModel.dialogEnterServiceName,
            viewModel.dialogButtonName,
            viewModel.tableNumberText,
            object : EnterTableNumberBottomSheetDialog.Listener {
                override fun onAddTableClick(number: String) {
                    // A String matches the CharSequence overload, so the typed text is parsed as a
                    // table number rather than looked up as an option id.
                    viewModel.onTableSelected(number)
                }

                override fun onCancel() {
                    onInputDialogCancelled()
                }
            }
        ).show(childFragmentManager, "EnterTableNumberBottomSheetDialog")
    }

    private fun onInputDialogCancelled() {
        // Cancelling only republishes the label from the table number already held, leaving the
        // selection as it was.
        viewModel.updateTableButtonText()
    }

    override fun getPickupType(): PICKUP_TYPE {
        return PICKUP_TYPE.TABLE_SERVICE
    }

    override fun getPickupLocationId(): Int? {
        // Returns the parsed table number, not the selected option id; null when nothing was
        // chosen or the value did not parse as an integer.
        return viewModel.tableNumber
    }

    companion object {
        @JvmStatic
        fun newInstance(dineInType: Int, pickupLocationOptions: String?): TableServiceOnlyFragment {
            val fragment = TableServiceOnlyFragment()
            val args = Bundle()
            args.putInt(TableServiceOnlyViewModel.DINE_IN_TYPE, dineInType)
            args.putString(TableServiceOnlyViewModel.PICKUP_LOCATION_OPTIONS, pickupLocationOptions)
            fragment.arguments = args
            return fragment
        }
    }
}
