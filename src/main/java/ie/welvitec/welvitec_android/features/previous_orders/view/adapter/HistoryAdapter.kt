/*
 * Shows past orders in a RecyclerView as a header row followed by either one row per order or a
 * single empty-state row. populateItems builds that row list and hands it to ListAdapter's
 * submitList, whose diff callback matches rows by id and compares them by equality.
 * getItemViewType maps each row's class to a constant, and that constant drives both
 * onCreateViewHolder and onBindViewHolder. Order rows show a summary, the purchase time relative
 * to now, a delivery icon and an optional progress bar, and they report clicks to the listener
 * with the order id.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.databinding.ItemListHistoryBinding
import ie.welvitec.welvitec_android.databinding.ItemListHistoryEmptyBinding
import ie.welvitec.welvitec_android.databinding.ItemListTitleBinding
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.HistoryOrder

/**
 * Each order view holder receives onItemClickListener and calls its onClick with the id of the
 * tapped order.
 */
class HistoryAdapter(val onItemClickListener: OnHistoryItemClickListener) :
        ListAdapter<BaseHistoryListItems, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<BaseHistoryListItems>() {
            override fun areItemsTheSame(oldItem: BaseHistoryListItems, newItem: BaseHistoryListItems): Boolean {
                // Rows count as the same entity when their ids match, so the id of a row must stay
                // stable across list updates.
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: BaseHistoryListItems, newItem: BaseHistoryListItems): Boolean {
                // Uses equals of the row type to decide whether a matched row needs rebinding.
                return oldItem == newItem
            }

            override fun getChangePayload(oldItem: BaseHistoryListItems, newItem: BaseHistoryListItems): Any? {
                // The whole new row is returned as the payload; only the two-argument
                // onBindViewHolder is overridden, so a changed row is still rebound in full.
                return newItem
            }
        }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        // viewType comes from getItemViewType, and any value other than title or empty falls
        // through to the order row holder.
        when (viewType) {
            TYPE_TITLE -> {
                holder = TitleViewHolder(ItemListTitleBinding.inflate(inflater, parent, false))
            }

            TYPE_NO_ITEMS -> {
                holder = EmptyViewHolder(ItemListHistoryEmptyBinding.inflate(inflater, parent, false))
            }

            else -> {
                holder = PreviousOrderViewHolder(parent.context, ItemListHistoryBinding.inflate(inflater, parent, false), onItemClickListener)
            }
        }

        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts rely on onCreateViewHolder having built the holder for the same view type, and
        // a mismatch would throw ClassCastException.
        when (getItemViewType(position)) {
            TYPE_TITLE -> (holder as TitleViewHolder).updateView()

            TYPE_ITEM -> (holder as PreviousOrderViewHolder).updateView(getItem(position) as HistoryItem)

            TYPE_NO_ITEMS -> (holder as EmptyViewHolder).updateView()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any row class other than these three throws, so a new row type needs a constant here and
        // a case in both the create and bind methods.
        return when (getItem(position)) {
            is TitleItem -> TYPE_TITLE
            is HistoryItem -> TYPE_ITEM
            is EmptyPageItem -> TYPE_NO_ITEMS
            else -> throw RuntimeException("Invalid item type")
        }
    }

    // Two orders give [TitleItem, HistoryItem, HistoryItem], and no orders give [TitleItem,
    // EmptyPageItem]; the header is always first.
    fun populateItems(orders: List<HistoryOrder>) {
        val items = mutableListOf<BaseHistoryListItems>()
        items.add(TitleItem())

        when {
            (orders.isEmpty()) -> {
                items.add(EmptyPageItem())
            }

            (orders.isNotEmpty()) -> {
                items.addAll(
                        orders.map {
                            HistoryItem(it)
                        }
                )
            }
        }

        // ListAdapter diffs this list against the current one off the main thread and then
        // dispatches the row changes.
        submitList(items)
    }

    inner class PreviousOrderViewHolder(var context: Context,
                                        var binding: ItemListHistoryBinding,
                                        var onItemClickListener: OnHistoryItemClickListener)
        : RecyclerView.ViewHolder(binding.root) {

        fun updateView(historyItem: HistoryItem) {
            val order = historyItem.order
            with(binding) {
                root.run {
                    // The listener is set again on every bind, so a recycled holder reports the
                    // order it currently shows.
                    setOnClickListener {
                        onItemClickListener.onClick(historyItem.order.orderId)
                    }
                }

                // Keep only digits and dots of the purchase time and read it as epoch millis
                val timestamp = order.timeOfPurchased.replace("[^\\d.]".toRegex(), "").toLong()
                title.text = order.itemsPurchased
                // Joins amount and payment type, then a bullet, then the purchase time relative to
                // now, such as "3 hours ago".
                subtitle.text = "${order.totalAmount} ${order.paymentType} \u2022 ${DateUtils.getRelativeTimeSpanString(timestamp)}"
                collectionInfo.run {
                    text = order.address
                    // The icon is drawn at the start side, and 0 leaves the other three sides
                    // without a drawable.
                    setCompoundDrawablesWithIntrinsicBounds(order.deliveryIcon, 0, 0, 0)
                }

                with(order.progressStatus) {
                    when {
                        // Both branches set visibility because holders are reused, and a recycled
                        // row could otherwise keep the bar from an earlier order.
                        shouldDisplayProgressBar -> {
                            progress.render(this.currentStatus, this.numberStatusToBeDisplayed)
                            binding.progressDescription.text = this.progressDescription

                            progress.visibility = View.VISIBLE
                            binding.progressDescription.visibility = View.VISIBLE
                        }

                        else -> {
                            progress.visibility = View.GONE
                            binding.progressDescription.visibility = View.GONE
                        }
                    }
                }
            }
        }

    }

    inner class TitleViewHolder(var binding: ItemListTitleBinding)
        : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds nothing, so the header shows only what its layout defines.
         */
        fun updateView() {

        }
    }

    private inner class EmptyViewHolder(var binding: ItemListHistoryEmptyBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds nothing, so the empty state shows only what its layout defines.
         */
        fun updateView() {

        }
    }

    companion object {
        /**
         * The three values only need to be distinct, since they serve purely as view type keys.
         */
        const val TYPE_TITLE = 1
        const val TYPE_ITEM = 2
        const val TYPE_NO_ITEMS = 3
    }
}
