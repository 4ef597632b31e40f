/*
 * Binds one selectable table row. The title and radio state come from the item, and a tap on the
 * row or its radio button reports the item's id through the optional callback. A null callback
 * makes taps do nothing.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.databinding.ItemListTableNumberBinding

class TableNumberViewHolder(
    private val binding: ItemListTableNumberBinding,
    private val onTableNumberSelected: ((Int) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun updateView(item: TableNumberItem) {
        binding.tableNumberText.text = item.title
        binding.tableNumberRadioButton.isChecked = item.isSelected
        binding.root.setOnClickListener { onTableNumberSelected?.invoke(item.id) }
        binding.tableNumberRadioButton.setOnClickListener { onTableNumberSelected?.invoke(item.id) }
    }
}
