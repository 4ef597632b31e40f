package ie.welvitec.welvitec_android.features.basket.view.adapter

import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.databinding.ItemListFeeHeaderBinding

/** Title row above a group of fees (e.g. the deposit return fees). */
class FeeHeaderViewHolder(val binding: ItemListFeeHeaderBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only the title is bound; the row holds nothing else.
     */
    fun updateView(title: String) {
        binding.feeHeader.text = title
    }
}
