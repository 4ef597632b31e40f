/*
 * Binds one dish row of the menu list. setMenuItemData takes a DishListItem and fills the name,
 * description, price, deposit fee, image, quantity controls and "from" label from its SectionItem,
 * then wires the row and icon clicks to the constructor callbacks. The holder is reused for other
 * rows, so each setter has to either set or clear its view, and a setter that returns early keeps
 * what the previous row showed. The callbacks get the item captured at bind time and the adapter
 * position read at click time.
 */
package ie.welvitec.welvitec_android.features.menu.view.menu.viewholder

import android.text.Spannable
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.dao.model.SectionItem
import ie.welvitec.welvitec_android.databinding.MenuItemViewBinding
import ie.welvitec.welvitec_android.features.menu.view.menu.data.DishListItem
import ie.welvitec.welvitec_android.util.ImageUtil
import java.text.NumberFormat

/**
 * ViewHolder for dishes
 */


class MenuItemViewHolder(
    val binding: MenuItemViewBinding,
    val onAddDishClicked: (SectionItem, String) -> Unit,
    val onRemoveDishClicked: (SectionItem) -> Unit,
    val onDishClicked: (SectionItem, Int, Boolean, String?, Boolean) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Last bound SectionItem, readable from outside but assigned only in setMenuItemData. It is
     * overwritten even when the new item's sectionItem is null, so it can be null while the views
     * still show the previous dish.
     */
    var sectionItem: SectionItem? = null
        private set

    /**
     * With a null item, or one whose sectionItem is null, no view is touched, so the row keeps the
     * content of its previous binding.
     */
    fun setMenuItemData(item: DishListItem?, width: Int) {

        if (item != null) {
            sectionItem = item.sectionItem
            if (item.sectionItem != null) {
                setDishName(item.name)
                setDishDescription(item.sectionItem.description)
                setDishPrice(item.sectionItem.actualPrice, item.formatPrice)
                setDepositReturnFee(item.sectionItem.depositReturnFee, item.depositReturnFee)
                setItemImage(item.sectionItem, width)
                setItemClickListener(item)
                showQuantityIcons(item.selectedCount)
                setFromTag(item.sectionItem)
            }
        }
    }

    private fun setDishName(name: Spannable?) {
        // A null or empty name leaves the previous text in place rather than clearing it.
        if (name != null && name.isNotEmpty()) {
            binding.dishName.text = name
        }
    }

    private fun setItemImage(item: SectionItem, cellWidth: Int) {
        // other layout types leave the image views as they are
        when (item.cellLayoutType) {
            0 -> {
                setThumbnailDishImage(item.imageUrl)
                showOrMakeViewGone(binding.fullDishImage, VIEW_GONE)
            }
            2 -> {
                setFullDishImage(item.imageUrl, cellWidth)
                showOrMakeViewGone(binding.thumbnailDishImage, VIEW_GONE)
            }
            1 -> {
                setThumbnailDishImage(item.imageUrl)
                showOrMakeViewGone(binding.fullDishImage, VIEW_GONE)
            }
        }
    }

    private fun setDishDescription(description: String?) {
        if (!description.isNullOrEmpty() && !TextUtils.isEmpty(description)) {
            showOrMakeViewGone(binding.dishDescription, VIEW_VISIBLE)
            // The trim removes every leading and trailing character at or below the space code,
            // which covers spaces, tabs and line breaks.
            binding.dishDescription.text = description.trim { it <= ' ' }
        } else {
            showOrMakeViewGone(binding.dishDescription, VIEW_GONE)
        }
    }

    private fun setDishPrice(price: Double, formatPrice: NumberFormat?) {
        // formatPrice must be non-null here, or the !! throws a NullPointerException, so every
        // DishListItem that has a sectionItem needs a formatter.
        binding.dishPrice.text = formatPrice!!.format(price)
    }

    private fun setDepositReturnFee(
        depositReturnFeeValue: Double?,
        formattedDepositReturnFeePrice: String?
    ) {
        // The label shows only when the numeric fee is non-null and non-zero and a formatted
        // string exists. For example, value 0.15 with formatted "0.15" shows "+0.15", while value
        // 0.0 hides the label whatever the formatted text is.
        var depositReturnFee: String? = null
        if (depositReturnFeeValue != null && depositReturnFeeValue != 0.0) {
            if (!formattedDepositReturnFeePrice.isNullOrEmpty()) {
                depositReturnFee = "+" + formattedDepositReturnFeePrice
            }
        }

        binding.dishDepositReturnFee.visibility =
            if (depositReturnFee.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Text is set to null when hidden, so a recycled row never keeps a previous dish's fee.
        binding.dishDepositReturnFee.text = depositReturnFee
    }

    private fun setFullDishImage(imageUrl: String?, cellWidth: Int) {
        if (!imageUrl.isNullOrEmpty() && !TextUtils.isEmpty(imageUrl)) {
            showOrMakeViewGone(binding.fullDishImage, VIEW_VISIBLE)
            ImageUtil.loadUrlImage(imageUrl, binding.fullDishImage)
            // Clips the loaded image to the view's outline.
            binding.fullDishImage.clipToOutline = true
        } else {
            showOrMakeViewGone(binding.fullDishImage, VIEW_GONE)
        }
    }

    private fun setThumbnailDishImage(imageUrl: String?) {
        if (!imageUrl.isNullOrEmpty() && !TextUtils.isEmpty(imageUrl)) {
            showOrMakeViewGone(binding.thumbnailDishImage, VIEW_VISIBLE)
            // Width and height use the same dimension, so the thumbnail is loaded as a square of
            // menu_item_image_size pixels.
            val imageSize =
                binding.root.context.resources.getDimensionPixelSize(R.dimen.menu_item_image_size)
            ImageUtil.loadUrlImage(imageUrl, binding.thumbnailDishImage, imageSize, imageSize)
            binding.thumbnailDishImage.clipToOutline = true
        } else {
            showOrMakeViewGone(binding.thumbnailDishImage, VIEW_GONE)
        }
    }

    /**
     * Listeners are replaced on every bind and capture this item. absoluteAdapterPosition is read
     * when the click happens, so it reflects moves made since binding.
     */
    private fun setItemClickListener(
        item: DishListItem,
    ) {
        binding.root.setOnClickListener {
            onDishClicked(
                item.sectionItem,
                absoluteAdapterPosition,
                item.isLastVisibleItem,
                item.concessionStoreId,
                false
            )
        }
        // Same callback as a row tap; only the last argument differs, true here against false
        // above, which is how the receiver tells the add icon from the row.
        binding.increaseQuantityIcon.setOnClickListener {
            onDishClicked(
                item.sectionItem,
                absoluteAdapterPosition,
                item.isLastVisibleItem,
                item.concessionStoreId,
                true
            )
        }

        // Removal passes only the SectionItem, with no position or store id.
        binding.decreaseQuantityIcon.setOnClickListener {
            onRemoveDishClicked(item.sectionItem)
        }
    }

    private fun setQuantity(quantity: Int) {
        binding.quantity.text = quantity.toString()
    }

    /**
     * INVISIBLE rather than GONE keeps the space of the hidden controls, so the row keeps its size
     * when the count drops to zero. The increase icon is not changed here.
     */
    private fun showQuantityIcons(quantity: Int) {
        // If it's greater than zero then a quantity icon should be visible
        if (quantity > 0) {
            binding.decreaseQuantityIcon.visibility = View.VISIBLE
            binding.quantity.visibility = View.VISIBLE

            binding.selectedIndicatorRow.visibility = View.VISIBLE

            // The number is only written for positive counts; at zero the old number stays in the
            // hidden view.
            setQuantity(quantity)

        } else {
            binding.decreaseQuantityIcon.visibility = View.INVISIBLE
            binding.quantity.visibility = View.INVISIBLE
            binding.selectedIndicatorRow.visibility = View.INVISIBLE
        }
    }

    /**
     * true maps to VISIBLE and false to GONE, never to INVISIBLE; a null view is ignored.
     */
    private fun showOrMakeViewGone(view: View?, visibility: Boolean) {
        view?.let {
            //check if already shown, do nothing
            if (view.visibility == View.VISIBLE && visibility) {
                return
            }
            view.visibility = if (visibility) View.VISIBLE else View.GONE
        }
    }

    private fun setFromTag(sectionItem: SectionItem) {
        // The "from" label is shown exactly when priceCanIncrease is true.
        binding.from.visibility =
            if (sectionItem.priceCanIncrease) View.VISIBLE else View.GONE
    }

    /**
     * Named Booleans for the visibility argument of showOrMakeViewGone.
     */
    companion object {
        private const val VIEW_GONE = false
        private const val VIEW_VISIBLE = true
    }
}
