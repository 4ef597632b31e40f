package ie.welvitec.welvitec_android.features.basket.view.adapter

import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.databinding.ItemListFeeSubitemBinding
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItemFormatted

/** One line of a group of fees: its name and its formatted amount. */
class FeeItemViewHolder(val binding: ItemListFeeSubitemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * item.fee is already a formatted string and is shown unchanged.
     */
    fun updateView(item: FeeItemFormatted) {
        binding.feeName.text = item.name
        binding.fee.text = item.fee
    }
}
