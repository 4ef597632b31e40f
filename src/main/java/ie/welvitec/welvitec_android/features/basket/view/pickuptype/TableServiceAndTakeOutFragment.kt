/*
 * Shows a two-tab pickup selector, take out or table service, and keeps it in step with a view
 * model that holds the entered table number. Selecting or reselecting the table-service tab makes
 * the view model emit an event, and the fragment answers it by opening a bottom sheet for the
 * number. A confirmed number or a cancel goes back to the view model, whose checked flags then
 * select the matching tab. The parent reads the result through getPickupType and
 * getPickupLocationId. initTabs runs before bindViews so the observers find the tab views already
 * created.
 */
package ie.welvitec.welvitec_android.features.basket.view.pickuptype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import ie.welvitec.welvitec_android.databinding.FragmentWidgetTableserviceAndTakeoutBinding
import ie.welvitec.welvitec_android.features.basket.view.EnterTableNumberBottomSheetDialog
import ie.welvitec.welvitec_android.features.basket.view.adapter.CustomTabLayout
import ie.welvitec.welvitec_android.features.basket.view.model.PickUpTypeItem
import ie.welvitec.welvitec_android.livedata.EventObserver
import ie.welvitec.welvitec_android.util.pickup.PICKUP_TYPE
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Pickup type selector offering take out and table service.
 */
class TableServiceAndTakeOutFragment : Fragment(), IPickupTypeButtonsFragment {
    /**
     * The dine-in type comes from the arguments set by newInstance and defaults to 0;
     * requireArguments throws if the fragment has no arguments.
     */
    private val viewModel: TableServiceAndTakeOutViewModel by inject(parameters = { parametersOf(requireArguments().getInt(DINE_INT_TYPE, 0)) })
    private lateinit var binding: FragmentWidgetTableserviceAndTakeoutBinding

    private val selector: CustomTabLayout get() = binding.pickupTypeSelector
    /**
     * One listener instance is kept so the same object is registered in initTabs and handed to
     * every setSelected call.
     */
    private val listener = createOnTabSelectedListener()

    override fun getPickupType(): PICKUP_TYPE =
        if (selector.isSelected(PICKUP_TYPE.TABLE_SERVICE)) PICKUP_TYPE.TABLE_SERVICE else PICKUP_TYPE.TAKE_OUT

    /**
     * A table number is reported only while the table-service tab is selected, and is still null
     * there if no valid number was entered.
     */
    override fun getPickupLocationId(): Int? =
        if (selector.isSelected(PICKUP_TYPE.TABLE_SERVICE)) viewModel.tableNumber else null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWidgetTableserviceAndTakeoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initTabs()
        bindViews()
    }

    /**
     * Initialize the tabs layout with configuration data
     */
    private fun initTabs() {
        selector.apply {
            createTabs(
                listOf(
                PickUpTypeItem(
                    type = PICKUP_TYPE.TAKE_OUT,
                    iconResId = ie.welvitec.welvitec_android.R.drawable.ic_collect,
                    title = getString(ie.welvitec.welvitec_android.R.string.take_out),
                    subtitle = getString(ie.welvitec.welvitec_android.R.string.collect_at_counter)
                ),
                PickUpTypeItem(
                    type = PICKUP_TYPE.TABLE_SERVICE,
                    iconResId = ie.welvitec.welvitec_android.R.drawable.ic_table,
                    title = getString(ie.welvitec.welvitec_android.R.string.Table_Service),
                    subtitle = getString(ie.welvitec.welvitec_android.R.string.Select_Table)
                ),
            ))
            addOnTabSelectedListener(listener)
        }
    }

    /**
     * Binds views with the view model.
     */
    private fun bindViews() {
        viewModel.apply {
            // The view model sets this value in its init, so this block also runs on first
            // observation and tells the parent table service is selected before any table is
            // chosen; the cast throws if the parent does not implement IPickupTypeButtonsHolder.
            tableServiceName.observe(viewLifecycleOwner) {
                selector.findViewBindingByType(PICKUP_TYPE.TABLE_SERVICE)?.pickupTypeSubtitle?.text = it
                (parentFragment as IPickupTypeButtonsHolder).selectedPickupTypeButton(PICKUP_TYPE.TABLE_SERVICE)
            }
            titleText.observe(viewLifecycleOwner) {
                selector.findViewBindingByType(PICKUP_TYPE.TABLE_SERVICE)?.pickupTypeTitle?.text = getString(it)
            }
            // Selects the table-service tab, then opens the dialog prefilled with the current
            // number, which is empty when there is none.
            tableServiceTapped.observe(viewLifecycleOwner, EventObserver { (title, buttonText, preFillTableNumber) ->
                selector.setSelected(PICKUP_TYPE.TABLE_SERVICE, listener)
                showTableSelectorDialog(title, buttonText, preFillTableNumber)
            })
            // Only true values select a tab; false is ignored because the take-out flag always
            // carries the opposite value.
            tableServiceIsChecked.observe(viewLifecycleOwner) {
                if (it) selector.setSelected(PICKUP_TYPE.TABLE_SERVICE, listener)
            }
            takeOutIsChecked.observe(viewLifecycleOwner) {
                if (it) selector.setSelected(PICKUP_TYPE.TAKE_OUT, listener)
            }
        }
    }

    /**
     * Creates tabs click listener for tab
     */
    private fun createOnTabSelectedListener() = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Tabs are told apart by the tag compared here, the type's code.
            if (tab.tag == PICKUP_TYPE.TABLE_SERVICE.code()) {
                viewModel.onTableServiceTapped()
            } else {
                // Choosing the take-out tab clears the table number, which flips the view model's
                // flags back to take out.
                onTableInputDialogCancel()
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {
        }

        override fun onTabReselected(tab: TabLayout.Tab) {
            // Reselecting table service reopens the dialog so the number can be changed.
            if (tab.tag == PICKUP_TYPE.TABLE_SERVICE.code()) {
                viewModel.onTableServiceTapped()
            }
        }
    }

    /**
     * Handles bottom sheet dialog cancel event
     */
    private fun onTableInputDialogCancel() {
        // An empty string fails to parse, so the table number becomes null.
        viewModel.setTableNumber("")
    }

    /**
     * Shows bottom sheet dialog with table number input
     */
    private fun showTableSelectorDialog(title: String, buttonText: String, preFillTableNumber: String) {
        // The dialog is shown on the child fragment manager; confirming stores the typed number,
        // and cancelling clears it.
        EnterTableNumberBottomSheetDialog.newInstance(title, buttonText, preFillTableNumber,
            object : EnterTableNumberBottomSheetDialog.Listener {
                override fun onAddTableClick(number: String) {
                    viewModel.setTableNumber(number)
                }

                override fun onCancel() {
                    onTableInputDialogCancel()
                }
            }).show(childFragmentManager, "EnterTableNumberBottomSheetDialog")
    }

    companion object {
        @JvmStatic
        fun newInstance(dineInType: Int): TableServiceAndTakeOutFragment = TableServiceAndTakeOutFragment().apply {
            this.arguments = bundleOf(DINE_INT_TYPE to dineInType)
        }

        const val DINE_INT_TYPE = "dineInType"
    }
}
