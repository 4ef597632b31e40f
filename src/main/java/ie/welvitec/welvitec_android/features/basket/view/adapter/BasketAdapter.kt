/*
 * Gives each BasketListItem subclass a view type number and creates the matching holder. Each
 * holder gets the adapter's currency and the listener's methods bound as callbacks. On bind, the
 * holder is cast back according to the item's class. The type table, the create branch and the
 * bind branch must stay in step. A new row type needs all three, or the cast in onBindViewHolder
 * fails. Rows are matched by class and id and compared by equality, so submitting a new list
 * rebinds only rows whose data changed.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.databinding.ItemBasketAddVoucherButtonBinding
import ie.welvitec.welvitec_android.databinding.ItemBasketMenuZoneBinding
import ie.welvitec.welvitec_android.databinding.ItemBasketNotesForChefBinding
import ie.welvitec.welvitec_android.databinding.ItemBasketTipsBinding
import ie.welvitec.welvitec_android.databinding.ItemListBasketBinding
import ie.welvitec.welvitec_android.databinding.ItemListFeeBinding
import ie.welvitec.welvitec_android.databinding.ItemListFeeHeaderBinding
import ie.welvitec.welvitec_android.databinding.ItemListFeeSubitemBinding
import ie.welvitec.welvitec_android.databinding.ItemListFeeTotalBinding
import ie.welvitec.welvitec_android.databinding.ItemListTotalBinding
import ie.welvitec.welvitec_android.databinding.ItemVoucherBinding
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem

/**
 * The basket screen's list (see [toBasketListItems] for the rows). The actions of the rows go to [listener].
 */
class BasketAdapter(
    private val isoCurrency: String,
    private val listener: Listener
) : ListAdapter<BasketListItem, RecyclerView.ViewHolder>(diffCallback) {

    interface Listener {
        fun onAddItem(item: SelectedSectionItem)
        fun onRemoveItem(item: SelectedSectionItem)
        fun onChefNotesChanged(notes: String)
        fun onTipPercentageClicked(tipId: Int)
        fun onCustomTipTapped()
        fun onAddVoucherTapped()
        fun onRemoveVoucherTapped()
    }

    /**
     * BasketListItem is sealed, so this when must cover every subclass. Adding a row class won't
     * compile until it gets a type here.
     */
    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is MenuZoneTitle -> TYPE_MENU_ZONE
        is BasketMenuItem -> TYPE_MENU_ITEM
        is BasketChefNotesItem -> TYPE_CHEF_NOTES
        is BasketVoucherItem -> TYPE_VOUCHER
        is BasketAddVoucherItem -> TYPE_ADD_VOUCHER
        is BasketTipsItem -> TYPE_TIPS
        is BasketFeeItem -> TYPE_FEE
        is BasketFeeHeaderItem -> TYPE_FEE_HEADER
        is BasketFeeFormattedItem -> TYPE_FEE_FORMATTED
        is BasketFeeTotalItem -> TYPE_FEE_TOTAL
        is BasketTotalItem -> TYPE_TOTAL
    }

    /**
     * Listener methods are bound as references once per holder. Each holder calls back into the
     * listener the adapter was built with.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // The else branch takes TYPE_TOTAL. Any other unexpected number would also get a
        // TotalViewHolder.
        return when (viewType) {
            TYPE_MENU_ZONE -> MenuZoneViewHolder(ItemBasketMenuZoneBinding.inflate(inflater, parent, false))
            TYPE_MENU_ITEM -> BasketMenuItemViewHolder(
                ItemListBasketBinding.inflate(inflater, parent, false),
                isoCurrency,
                listener::onAddItem,
                listener::onRemoveItem
            )
            TYPE_CHEF_NOTES -> NotesForChefViewHolder(
                ItemBasketNotesForChefBinding.inflate(inflater, parent, false),
                listener::onChefNotesChanged
            )
            TYPE_VOUCHER -> VoucherViewHolder(
                ItemVoucherBinding.inflate(inflater, parent, false),
                listener::onRemoveVoucherTapped
            )
            TYPE_ADD_VOUCHER -> AddVoucherViewHolder(
                ItemBasketAddVoucherButtonBinding.inflate(inflater, parent, false),
                listener::onAddVoucherTapped
            )
            TYPE_TIPS -> TipsViewHolder(
                ItemBasketTipsBinding.inflate(inflater, parent, false),
                listener::onTipPercentageClicked,
                listener::onCustomTipTapped
            )
            TYPE_FEE -> FeeViewHolder(ItemListFeeBinding.inflate(inflater, parent, false), isoCurrency)
            TYPE_FEE_HEADER -> FeeHeaderViewHolder(ItemListFeeHeaderBinding.inflate(inflater, parent, false))
            TYPE_FEE_FORMATTED -> FeeItemViewHolder(ItemListFeeSubitemBinding.inflate(inflater, parent, false))
            TYPE_FEE_TOTAL -> FeeTotalViewHolder(ItemListFeeTotalBinding.inflate(inflater, parent, false))
            else -> TotalViewHolder(ItemListTotalBinding.inflate(inflater, parent, false))
        }
    }

    /**
     * Each cast relies on getItemViewType and onCreateViewHolder having paired this item's class
     * with this holder. A mismatch throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The add-voucher row carries no data, so binding it only resets its text and click
        // handler.
        when (val item = getItem(position)) {
            is MenuZoneTitle -> (holder as MenuZoneViewHolder).updateView(item)
            is BasketMenuItem -> (holder as BasketMenuItemViewHolder).updateView(item)
            is BasketChefNotesItem -> (holder as NotesForChefViewHolder).updateView(item.chefNotesItem)
            is BasketVoucherItem -> (holder as VoucherViewHolder).updateView(item.voucherItem)
            is BasketAddVoucherItem -> (holder as AddVoucherViewHolder).updateView()
            is BasketTipsItem -> (holder as TipsViewHolder).updateView(item.tipsItem)
            is BasketFeeItem -> (holder as FeeViewHolder).updateView(item.feeItem)
            is BasketFeeHeaderItem -> (holder as FeeHeaderViewHolder).updateView(item.title)
            is BasketFeeFormattedItem -> (holder as FeeItemViewHolder).updateView(item.feeItem)
            is BasketFeeTotalItem -> (holder as FeeTotalViewHolder).updateView(item.feeItem)
            is BasketTotalItem -> (holder as TotalViewHolder).updateView(item.totalItem)
        }
    }

    companion object {
        private const val TYPE_MENU_ZONE = 0
        private const val TYPE_MENU_ITEM = 1
        private const val TYPE_CHEF_NOTES = 2
        private const val TYPE_VOUCHER = 3
        private const val TYPE_ADD_VOUCHER = 4
        private const val TYPE_TIPS = 5
        private const val TYPE_FEE = 6
        private const val TYPE_FEE_HEADER = 7
        private const val TYPE_FEE_FORMATTED = 8
        private const val TYPE_FEE_TOTAL = 9
        private const val TYPE_TOTAL = 10

        /**
         * Same row means same class and same id. Two BasketMenuItem rows both with id 5 count as
         * one row that may have moved or changed. A fee row and a total row stay distinct even
         * with equal ids.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<BasketListItem>() {
            override fun areItemsTheSame(oldItem: BasketListItem, newItem: BasketListItem): Boolean =
                oldItem::class == newItem::class && oldItem.id == newItem.id

            // Content is compared with the rows' own equals. BasketAddVoucherItem is a single
            // object, so it always counts as unchanged.
            override fun areContentsTheSame(oldItem: BasketListItem, newItem: BasketListItem): Boolean =
                oldItem == newItem
        }
    }
}
