/*
 * Fills a basket-sheet dish row from a BottomExpandedMenuDishItem and sends its two buttons to the
 * add and remove lambdas with the row's SelectedSectionItem. Price and options text come
 * preformatted from the item, and the count is shown as a plain number.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu.bottomexpandedmenu

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.ItemBottomExpandedMenuDishBinding
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem

/** A dish line of the basket sheet: name, chosen options, price and count, with remove (left) and add (right). */
class BottomExpandedMenuDishItemViewHolder(
    private val binding: ItemBottomExpandedMenuDishBinding,
    private val onAddClick: (SelectedSectionItem) -> Unit,
    private val onRemoveClick: (SelectedSectionItem) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Sets every view and listener on each call, so nothing from a previously bound dish stays on
     * a recycled row.
     */
    fun bind(item: BottomExpandedMenuDishItem) {
        binding.expandedMenuItemTitle.text = item.selectedSectionItem.sectionItem.name
        binding.expandedMenuItemDescription.text = item.optionsSummary
        // Hidden when the item has no options summary, null or empty.
        binding.expandedMenuItemDescription.visibility = if (item.optionsSummary.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.expandedMenuItemPrice.text = item.price
        binding.expandedMenuItemQuantity.text = item.count.toString()
        // The left icon varies by item through removeIconResId; the right icon is always the plus.
        binding.expandedMenuItemActionButtonLeft.setImageResource(item.removeIconResId)
        // The listeners capture the bound item, so taps act on the dish currently shown.
        binding.expandedMenuItemActionButtonLeft.setOnClickListener { onRemoveClick(item.selectedSectionItem) }
        binding.expandedMenuItemActionButtonRight.setImageResource(R.drawable.ic_ico_plus)
        binding.expandedMenuItemActionButtonRight.setOnClickListener { onAddClick(item.selectedSectionItem) }
    }
}
