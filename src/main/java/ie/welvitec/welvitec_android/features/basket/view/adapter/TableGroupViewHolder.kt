/*
 * Binds a table-group heading row by copying the item's title into its text view; it handles no
 * clicks.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.databinding.ItemListTableGroupBinding

class TableGroupViewHolder(private val binding: ItemListTableGroupBinding) : RecyclerView.ViewHolder(binding.root) {

    fun updateView(item: TableGroupItem) {
        binding.tableGroup.text = item.title
    }
}
