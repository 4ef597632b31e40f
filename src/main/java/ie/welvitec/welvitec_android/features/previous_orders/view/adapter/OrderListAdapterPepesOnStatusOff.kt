/*
 * Shows one previous order as a flat RecyclerView list of header, store, dish, fee and footer
 * rows. populateItems flattens the order DTO and its grouped items into one row list and hands it
 * to submitList, where DiffUtil matches rows by id. getItemViewType maps each row's class to a
 * view-type constant, onCreateViewHolder inflates the matching binding, and onBindViewHolder casts
 * both holder and item back by that same constant, so these three methods must stay in step.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.databinding.ItemListOrderedDishBinding
import ie.welvitec.welvitec_android.databinding.ItemListPreviousOrderMenuZoneBinding
import ie.welvitec.welvitec_android.databinding.OrderListFooterBinding
import ie.welvitec.welvitec_android.databinding.OrderListHeaderBinding
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.viewholderspepeonstatusoff.FooterViewHolderPepesOnStatusOff
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.viewholderspepeonstatusoff.HeaderViewHolderPepesOnStatusOff
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.viewholderspepeonstatusoff.MenuZoneViewHolderPepesOnStatusOff
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.viewholderspepeonstatusoff.OrderRated

class OrderListAdapterPepesOnStatusOff(orderRated: OrderRated) :
    ListAdapter<BaseOrderListItemsPepesOnStatusOff, RecyclerView.ViewHolder>(
        object :
            DiffUtil.ItemCallback<BaseOrderListItemsPepesOnStatusOff>() {
            /**
             * Two rows count as the same row when their ids match, so rows of different classes
             * that share an id would be diffed as one row.
             */
            override fun areItemsTheSame(
                oldItem: BaseOrderListItemsPepesOnStatusOff,
                newItem: BaseOrderListItemsPepesOnStatusOff
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: BaseOrderListItemsPepesOnStatusOff,
                newItem: BaseOrderListItemsPepesOnStatusOff
            ): Boolean {
                return oldItem == newItem
            }

            /**
             * Returning the new row as a non-null payload lets RecyclerView rebind a changed row
             * in place instead of running its default change animation; onBindViewHolder is not
             * overridden with payloads, so the row is still rebound in full.
             */
            override fun getChangePayload(
                oldItem: BaseOrderListItemsPepesOnStatusOff,
                newItem: BaseOrderListItemsPepesOnStatusOff
            ): Any {
                return newItem
            }
        }
    ) {

    // View-type ids returned by getItemViewType and switched on in onCreateViewHolder and
    // onBindViewHolder; each must stay distinct.
    companion object {
        const val TYPE_ITEMS = 1
        const val TYPE_HEADER = 2
        const val TYPE_FOOTER = 3
        const val TYPE_MENU_ZONE = 4
    }

    // Read only when a footer holder is created, so assigning a new value later reaches footers
    // built afterwards but not ones already on screen.
    var orderRated: OrderRated = orderRated

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // Any view type other than the four constants throws, which can only happen if
        // getItemViewType gains a value without a case here.
        return when (viewType) {
            TYPE_ITEMS -> ViewHolder(
                ItemListOrderedDishBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            TYPE_HEADER -> HeaderViewHolderPepesOnStatusOff(
                OrderListHeaderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )

            TYPE_FOOTER -> FooterViewHolderPepesOnStatusOff(
                OrderListFooterBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                ), orderRated
            )

            TYPE_MENU_ZONE -> MenuZoneViewHolderPepesOnStatusOff(
                ItemListPreviousOrderMenuZoneBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
            else -> throw RuntimeException("Invalid view type")
        }
    }

    // The casts rely on getItemViewType having chosen the type from the same item's class; a
    // mismatch would throw ClassCastException.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_ITEMS -> (holder as ViewHolder).updateView(getItem(position) as OrderItemPepesOnStatusOff)
            TYPE_HEADER -> (holder as HeaderViewHolderPepesOnStatusOff).updateHeader(getItem(position) as HeaderItemPepesOnStatusOff)
            TYPE_FOOTER -> (holder as FooterViewHolderPepesOnStatusOff).updateScreen(getItem(position) as FooterItemPepesOnStatusOff)
            TYPE_MENU_ZONE -> (holder as MenuZoneViewHolderPepesOnStatusOff).updateScreen(getItem(position) as MenuZoneItemPepesOnStatusOff)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // No else branch: as an expression this when must cover every subtype of the row base
        // class, so adding a row class fails to compile here until it gets a type.
        return when (getItem(position)) {
            is OrderItemPepesOnStatusOff -> TYPE_ITEMS
            is HeaderItemPepesOnStatusOff -> TYPE_HEADER
            is FooterItemPepesOnStatusOff -> TYPE_FOOTER
            is MenuZoneItemPepesOnStatusOff -> TYPE_MENU_ZONE
        }
    }

    // Rows come out as header, then for each zone an optional store row followed by its dishes,
    // then fees, then footer. Example: one zone with a store and two dishes, one zone without a
    // store and one dish, and one fee give header, store, dish, dish, dish, fee, footer, seven
    // rows.
    fun populateItems(orderData: OrderDataPepesOnStatusOff, order: PreviousOrderDto) {
        val items = ArrayList<BaseOrderListItemsPepesOnStatusOff>()
        items.add(
            HeaderItemPepesOnStatusOff(
                order.deliveryLocationAddressString,
                order.timeOrder
            )
        )

        orderData.items.forEach { menuZoneItem ->
            menuZoneItem.concessionStore?.let {
                items.add(
                    MenuZoneItemPepesOnStatusOff(
                        it.name,
                        it.imageUrl
                    )
                )
            }
            menuZoneItem.purchasedItems.forEach { purchasedItem ->
                items.add(
                    OrderItemPepesOnStatusOff(
                        name = purchasedItem.name,
                        price = purchasedItem.formattedPrice,
                        isClosingLineVisible = purchasedItem.isClosingLineVisible
                    )
                )
            }
        }

        orderData.feesItems.forEach {
            // Fee rows always hide the closing divider.
            items.add(OrderItemPepesOnStatusOff(it.name, it.price, false))
        }

        items.add(
            FooterItemPepesOnStatusOff(
                total = order.totalAmount,
                userRating = order.userRating ?: -1,
                paymentAccountDescription = order.paymentAccountDescription ?: "",
                paymentAccountType = order.paymentAccountType,
                isoCurrency = order.isoCurrency
            )
        )

        // Replaces the whole list; DiffUtil compares it with the current list off the main thread
        // before rows update.
        submitList(items)
    }

    inner class ViewHolder(val binding: ItemListOrderedDishBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun updateView(orderItem: OrderItemPepesOnStatusOff) {
            binding.apply {
                nameDish.text = orderItem.name
                // The divider follows the row's flag, which populateItems always sets to false for
                // fee rows.
                divider.isVisible = orderItem.isClosingLineVisible
                valuePrice.text = orderItem.price
            }
        }
    }
}
