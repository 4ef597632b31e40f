/*
 * Fills the rows of the search screen from the shared delivery-address item layout;
 * BaseRecyclerAdapter holds the list and the click listener, and each row is filled through
 * updateView.
 */
package ie.welvitec.welvitec_android.features.manualaddressentry.view.searchdeliveryaddressadapter

import android.view.LayoutInflater
import android.view.ViewGroup
import ie.welvitec.welvitec_android.adapter.BaseRecyclerAdapter
import ie.welvitec.welvitec_android.databinding.ItemDeliveryAddressBinding
import ie.welvitec.welvitec_android.holder.BaseViewHolder
import ie.welvitec.welvitec_android.model.net.place.Place

/** The address suggestions of the search screen; a tap is reported with the row's position. */
class DeliveryAddressAdapter(
    listener: BaseRecyclerAdapter.OnItemClickListener,
    addresses: MutableList<Place>
) : BaseRecyclerAdapter<DeliveryAddressAdapter.AddressViewHolder, Place>(listener, addresses) {

    /**
     * The base signature allows a null parent, but this code needs one: the !! throws when the
     * parent is null.
     */
    override fun doCreateViewHolder(viewGroup: ViewGroup?, viewType: Int): AddressViewHolder =
        AddressViewHolder(ItemDeliveryAddressBinding.inflate(LayoutInflater.from(viewGroup!!.context), viewGroup, false))

    inner class AddressViewHolder(private val binding: ItemDeliveryAddressBinding) : BaseViewHolder(binding.root) {

        override fun updateView(model: Any?) {
            // Any model other than a Place leaves the row as it is, which may still show a
            // recycled row's text.
            val place = model as? Place ?: return
            val formatting = place.structuredFormatting
            // When the structured main text is missing or empty, the whole description goes on the
            // first line and the second line is cleared, so a recycled row shows no stale text.
            if (formatting?.mainText.isNullOrEmpty()) {
                binding.tvAddressMain.text = place.description
                binding.tvAddressSecondary.text = ""
            } else {
                binding.tvAddressMain.text = formatting?.mainText
                binding.tvAddressSecondary.text = formatting?.secondaryText
            }
        }
    }
}
