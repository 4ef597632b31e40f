/*
 * Lists the saved addresses held by the activity-scoped DeliveryAddressViewModel, so a selection
 * made here is visible to the other fragments of that activity. The list is read once, when the
 * view is created, so changes made elsewhere appear only when the view is rebuilt. Selecting a row
 * writes the id to the view model as both target and current address, stores the location in the
 * AppSettings singleton and then goes back. The binding exists only between onCreateView and
 * onDestroyView.
 */
package ie.welvitec.welvitec_android.features.manualaddressentry.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.FragmentChangeTargetDeliveryAddressBinding
import ie.welvitec.welvitec_android.databinding.ItemDeliveryAddressBinding
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocation
import ie.welvitec.welvitec_android.fragment.CollapsedToolbarFragment
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.view_model.DeliveryAddressViewModel

/**
 * The saved delivery addresses: a tap makes one the target (and current) delivery address and goes back; "add"
 * opens the address search.
 */
class ChangeTargetDeliveryAddressFragment : CollapsedToolbarFragment() {

    /**
     * Shared with the host activity and its other fragments, not owned by this fragment.
     */
    private val deliveryAddressViewModel: DeliveryAddressViewModel by activityViewModels()

    private var _binding: FragmentChangeTargetDeliveryAddressBinding? = null
    /**
     * This non-null accessor works only while the view exists; calling it before onCreateView or
     * after onDestroyView throws.
     */
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): ChangeTargetDeliveryAddressFragment = ChangeTargetDeliveryAddressFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentChangeTargetDeliveryAddressBinding.inflate(inflater, container, false)
        attachToActivity()
        setTitle(R.string.lbl_delivery_addresses)
        return inflateViewWithoutNestedScroll(binding.root, inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvAddressList.layoutManager = LinearLayoutManager(context)
        binding.rvAddressList.adapter = SavedAddressAdapter(deliveryAddressViewModel.getAddressList())
        binding.addAddressLayout.addNewDeliveryAddress.setOnClickListener {
            mNavigationHandler.openFragment(SearchDeliveryAddressFragment.newInstance())
        }
    }

    override fun getNestedScroll(): View = binding.nestedScrollInside

    /**
     * Returns 0 because the layout comes from view binding in onCreateView, not from a resource
     * id.
     */
    override fun getLayoutResourceId(): Int = 0

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so that the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    /**
     * Both ids get the same location, and AppSettings is reached through its singleton, not
     * through an injected instance; goBack comes last, so all this state is written before the
     * screen leaves.
     */
    private fun onAddressSelected(location: SavedDeliveryLocation) {
        deliveryAddressViewModel.setTargetDeliveryAddressId(location.deliveryLocationId)
        deliveryAddressViewModel.setCurrentDeliveryAddressId(location.deliveryLocationId)
        AppSettings.getInstance().currentAddress = location
        goBack()
    }

    private inner class SavedAddressAdapter(private val locations: List<SavedDeliveryLocation>) :
        RecyclerView.Adapter<SavedAddressAdapter.Holder>() {

        inner class Holder(val binding: ItemDeliveryAddressBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(ItemDeliveryAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount(): Int = locations.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val location = locations[position]
            // The two-line format is used only when it has at least two parts; a one-part list
            // falls back to the single-line text with an empty second line, and parts after the
            // second are ignored.
            if (location.twoLineAddressFormat.size >= 2) {
                holder.binding.tvAddressMain.text = location.twoLineAddressFormat[0]
                holder.binding.tvAddressSecondary.text = location.twoLineAddressFormat[1]
            } else {
                holder.binding.tvAddressMain.text = location.singleLineAddressFormat
                holder.binding.tvAddressSecondary.text = ""
            }
            // The listener captures this row's location; rebinding the holder replaces it.
            holder.itemView.setOnClickListener { onAddressSelected(location) }
        }
    }
}
