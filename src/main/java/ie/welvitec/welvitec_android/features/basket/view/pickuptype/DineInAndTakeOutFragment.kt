/*
 * Shows a take-out tab and a dine-in tab in a custom tab layout and connects them to a view model
 * injected through Koin with the fragment's dine-in type argument. A user tap goes to the view
 * model, and its LiveData answer by selecting the matching tab and telling the parent fragment,
 * which must implement IPickupTypeButtonsHolder. Tabs must be created before the observers run,
 * because the lookups by type throw when a tab is missing. getPickupType reads the answer straight
 * from the current tab selection.
 */
package ie.welvitec.welvitec_android.features.basket.view.pickuptype

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.FragmentWidgetDineinAndTakeoutBinding
import ie.welvitec.welvitec_android.features.basket.view.model.PickUpTypeItem
import ie.welvitec.welvitec_android.util.pickup.PICKUP_TYPE
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class DineInAndTakeOutFragment : Fragment(),
    IPickupTypeButtonsFragment {

    private lateinit var binding: FragmentWidgetDineinAndTakeoutBinding
    /**
     * Built lazily on first use, with the int stored by newInstance; falls back to 0 when the key
     * is absent from the arguments.
     */
    private val viewModel: DineInAndTakeOutViewModel by inject { parametersOf(requireArguments().getInt(DINE_INT_TYPE, 0)) }

    /**
     * One instance is kept so setSelected can detach and re-attach this exact listener object.
     */
    private val listener = createOnTabSelectedListener()

    /**
     * Reads binding on each access, so it is only usable after onCreateView has assigned it.
     */
    private val selector get() = binding.pickupTypeSelector

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentWidgetDineinAndTakeoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tabs come first: the observers in bindViews look tabs up by type and would throw
        // otherwise.
        initTabs()
        bindViews()

    }

    private fun initTabs() {
        selector.createTabs(listOf(
            PickUpTypeItem(PICKUP_TYPE.TAKE_OUT, R.drawable.ic_collect, getString(R.string.take_out), ""),
            PickUpTypeItem(PICKUP_TYPE.DINE_IN, R.drawable.ic_table, getString(R.string.Dine_In), "")
        ))
        selector.addOnTabSelectedListener(listener)
    }

    private fun bindViews() {
        viewModel.dineInLabel.observe(viewLifecycleOwner) { it?.let { setDineInButtonLabel(it) } }
        // Only a true value highlights; false is ignored.
        viewModel.takeOutTapped.observe(viewLifecycleOwner) { it.let { if(it) { highlightTakeOutButton() } } }
        viewModel.dineInTapped.observe(viewLifecycleOwner) { it.let { if(it) { highlightDineInButton() } } }
    }

    private fun createOnTabSelectedListener() = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab) {
            // Tabs are tagged with their type code in addTab, so a tab whose tag is not the
            // dine-in code counts as take out.
            if(tab.tag == PICKUP_TYPE.DINE_IN.code()) viewModel.onDineInTapped()
            else viewModel.onTakeOutTapped()
        }

        override fun onTabUnselected(tab: TabLayout.Tab) {}

        // Reselecting dine in notifies the view model again, while reselecting take out does
        // nothing.
        override fun onTabReselected(tab: TabLayout.Tab) {
            if(tab.tag == PICKUP_TYPE.DINE_IN.code()) viewModel.onDineInTapped()
        }
    }

    private fun setDineInButtonLabel(label: Int) {
        // label is a string resource id; a tab without a custom view leaves its title unchanged.
        selector.findViewBindingByType(PICKUP_TYPE.DINE_IN)?.pickupTypeTitle?.text = getString(label)
    }

    private fun highlightDineInButton() {
        // The cast throws if the parent fragment is not an IPickupTypeButtonsHolder.
        selector.setSelected(PICKUP_TYPE.DINE_IN, listener)
        (parentFragment as IPickupTypeButtonsHolder).selectedPickupTypeButton(PICKUP_TYPE.DINE_IN)
    }

    private fun highlightTakeOutButton() {
        selector.setSelected(PICKUP_TYPE.TAKE_OUT, listener)
        (parentFragment as IPickupTypeButtonsHolder).selectedPickupTypeButton(PICKUP_TYPE.TAKE_OUT)
    }

    /**
     * This widget offers no pickup location.
     */
    override fun getPickupLocationId(): Int? = null

    override fun getPickupType(): PICKUP_TYPE {
        // Whenever dine in is not the selected tab, including when no tab is selected, the result
        // is TAKE_OUT.
        return if(selector.isSelected(PICKUP_TYPE.DINE_IN)) PICKUP_TYPE.DINE_IN
        else PICKUP_TYPE.TAKE_OUT
    }

    companion object {
        const val DINE_INT_TYPE = "dineInType"

        @JvmStatic
        fun newInstance(dineInType: Int) =
            DineInAndTakeOutFragment().apply {
                val bundle = Bundle()
                bundle.putInt(DINE_INT_TYPE, dineInType)
                arguments = bundle
            }
    }

}
