/*
 * Shows the details of a past order in a RecyclerView as a flat list of typed rows: order info
 * lines, a "your order" header, menu zone headers with their purchased items, fees, an optional
 * voucher, the total price and an optional restaurant contact row. Fees appear either as single
 * rows or as groups made of a header, sub-items and a total. populateItems builds these rows from
 * an OrderDetails into the `list` field. populateList then puts an optional order status row on
 * top and hands the result to ListAdapter, which diffs it against the previous list.
 * getItemViewType maps each row class to a type constant, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts the holder and item to the pair for that type.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.databinding.ItemListFeeHeaderBinding
import ie.welvitec.welvitec_android.databinding.ItemListFeeSubitemBinding
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsContactRestaurantBinding
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsFeeTotalBinding
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsItemBinding
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsMenuZoneBinding
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsNotPrductItemBinding
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsOrderInfoBinding
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsTotalItemBinding
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsYourOrderBinding
import ie.welvitec.welvitec_android.databinding.LayoutEmpyViewBinding
import ie.welvitec.welvitec_android.databinding.LayoutOrderStatusBinding
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItemFormatted
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItemWithDetails
import ie.welvitec.welvitec_android.features.basket.view.adapter.FeeHeaderViewHolder
import ie.welvitec.welvitec_android.features.basket.view.adapter.FeeItemViewHolder
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model.MenuZoneItem
import ie.welvitec.welvitec_android.features.previous_orders.view.model.OrderDetails
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData
import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem

class OrderListAdapter(
    val listener: OrderDetailsAction
) : ListAdapter<BaseOrderListItems, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<BaseOrderListItems>() {
        /**
         * Rows with the same id are matched as one row across submissions, so the diff treats a
         * change in its fields as an update rather than a remove plus insert.
         */
        override fun areItemsTheSame(
            oldItem: BaseOrderListItems,
            newItem: BaseOrderListItems
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: BaseOrderListItems,
            newItem: BaseOrderListItems
        ): Boolean {
            // Uses equals, so a row type that does not override it counts as unchanged only when
            // it is the very same instance.
            return oldItem == newItem
        }

        /**
         * Returning a non-null payload lets the default item animator rebind the existing holder
         * in place. This adapter does not override the payload-aware onBindViewHolder, so a full
         * bind still runs.
         */
        override fun getChangePayload(
            oldItem: BaseOrderListItems,
            newItem: BaseOrderListItems
        ): Any? {
            return newItem
        }
    }
) {
    companion object {
        const val TYPE_ORDER_INFO = 1
        const val TYPE_YOUR_ORDER = 2
        const val TYPE_MENU_ZONE_ITEM = 3
        const val TYPE_BASKET_ITEM = 4
        const val TYPE_FEE_ITEM = 5
        const val TYPE_VOUCHER_ITEM = 6
        const val TYPE_PRICE_ITEM = 7
        const val TYPE_CONTACT_RESTAURANT = 8
        const val TYPE_ORDER_STATUS = 9
        const val TYPE_EMPTY_VIEW = 10
        const val TYPE_FEE_HEADER = 11
        const val TYPE_FEE_SUBITEM = 12
        const val TYPE_FEE_TOTAL = 13
    }

    // Kept so populateList can prepend a status row. It is set by populateItems from the order
    // details and can later be replaced on its own through populateOrderStatus.
    var orderStatus: OrderStatus? = null
    // Holds the rows built by populateItems, without the status row. populateList copies it into a
    // fresh list on every call, which matters because ListAdapter ignores a submitList call that
    // passes the list instance it already holds.
    var list: MutableList<BaseOrderListItems> = mutableListOf()

    // Each type constant yields its own holder class. The fee and voucher rows share one layout
    // but bind differently. Unknown types throw, although getItemViewType only returns the
    // constants below.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_ORDER_INFO -> OrderInfoViewHolder(
                parent.context,
                ItemListOrderDetailsOrderInfoBinding.inflate(inflater, parent, false),
            )
            TYPE_YOUR_ORDER -> YourOrderViewHolder(
                ItemListOrderDetailsYourOrderBinding.inflate(inflater, parent, false)
            )
            TYPE_MENU_ZONE_ITEM -> MenuZoneViewHolder(
                ItemListOrderDetailsMenuZoneBinding.inflate(inflater, parent, false)
            )
            TYPE_BASKET_ITEM -> BasketItemViewHolder(
                ItemListOrderDetailsItemBinding.inflate(inflater, parent, false)
            )
            TYPE_FEE_ITEM -> FeeViewHolder(
                parent.context,
                ItemListOrderDetailsNotPrductItemBinding.inflate(inflater, parent, false)
            )
            TYPE_VOUCHER_ITEM -> VoucherItemViewHolder(
                parent.context,
                ItemListOrderDetailsNotPrductItemBinding.inflate(inflater, parent, false)
            )
            TYPE_PRICE_ITEM -> PriceItemViewHolder(
                parent.context,
                ItemListOrderDetailsTotalItemBinding.inflate(inflater, parent, false)
            )
            TYPE_CONTACT_RESTAURANT -> ContactRestaurantViewHolder(
                parent.context,
                ItemListOrderDetailsContactRestaurantBinding.inflate(inflater, parent, false),
                listener
            )
            TYPE_ORDER_STATUS -> OrderStatusViewHolder(
                parent.context,
                LayoutOrderStatusBinding.inflate(inflater, parent, false)
            )
            TYPE_EMPTY_VIEW -> EmptyViewHolder(
                parent.context,
                LayoutEmpyViewBinding.inflate(inflater, parent, false)
            )
            TYPE_FEE_HEADER -> FeeHeaderViewHolder(
                ItemListFeeHeaderBinding.inflate(inflater, parent, false)
            )
            TYPE_FEE_SUBITEM -> FeeItemViewHolder(
                ItemListFeeSubitemBinding.inflate(inflater, parent, false)
            )
            TYPE_FEE_TOTAL -> FeeTotalViewHolder(
                ItemListOrderDetailsFeeTotalBinding.inflate(inflater, parent, false)
            )
            else -> throw RuntimeException("Invalid view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is recomputed from the item at this position, so each cast here matches the
        // holder that onCreateViewHolder made for the same type. If the two mappings ever
        // disagree, a ClassCastException follows.
        when (getItemViewType(position)) {
            TYPE_ORDER_INFO -> {
                (holder as OrderInfoViewHolder).setup(
                    (getItem(position) as OrderInfoItem).orderInfoItemData
                )
            }

            TYPE_YOUR_ORDER -> {
                (holder as YourOrderViewHolder).setup(getItem(position) as YourOrderItem)
            }

            TYPE_MENU_ZONE_ITEM -> {
                (holder as MenuZoneViewHolder).setup(
                    getItem(position) as MenuZoneItemOrderListAdapter
                )
            }

            TYPE_BASKET_ITEM -> {
                (holder as BasketItemViewHolder).setup(
                    (getItem(position) as BasketItem).orderItem
                )
            }

            // This FeeItem is the adapter's row class, not the domain FeeItem that populateItems
            // names by its full package to avoid the clash.
            TYPE_FEE_ITEM -> {
                (holder as FeeViewHolder).setup(
                    (getItem(position) as FeeItem).title, (getItem(position) as FeeItem).price
                )
            }

            TYPE_VOUCHER_ITEM -> {
                (holder as VoucherItemViewHolder).setup(
                    (getItem(position) as VoucherItem).voucherItem,
                )
            }

            TYPE_PRICE_ITEM -> {
                (holder as PriceItemViewHolder).setup(
                    (getItem(position) as PriceItem).priceItem,
                )
            }

            TYPE_CONTACT_RESTAURANT -> {
                (holder as ContactRestaurantViewHolder).setup(
                    (getItem(position) as ContactRestaurantItem).phoneNumber
                )
            }

            TYPE_ORDER_STATUS -> {
                (holder as OrderStatusViewHolder).updateScreen(
                    (getItem(position) as OrderStatusItem).orderStatus
                )
            }

            TYPE_EMPTY_VIEW -> {
                (holder as EmptyViewHolder).setup()
            }

            TYPE_FEE_HEADER -> {
                (holder as FeeHeaderViewHolder).updateView((getItem(position) as FeeHeaderItem).title)
            }
            TYPE_FEE_SUBITEM -> {
                (holder as FeeItemViewHolder).updateView((getItem(position) as FeeFormattedItem).feeItem)
            }
            TYPE_FEE_TOTAL -> {
                (holder as FeeTotalViewHolder).updateView((getItem(position) as FeeTotalItem).feeItem)
            }
        }
    }

    // The when has no else branch, which compiles only because BaseOrderListItems is sealed.
    // Adding a subclass therefore forces a new branch here, plus matching branches in the two
    // methods above.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is OrderInfoItem -> TYPE_ORDER_INFO
            is YourOrderItem -> TYPE_YOUR_ORDER
            is MenuZoneItemOrderListAdapter -> TYPE_MENU_ZONE_ITEM
            is BasketItem -> TYPE_BASKET_ITEM
            is FeeItem -> TYPE_FEE_ITEM
            is VoucherItem -> TYPE_VOUCHER_ITEM
            is PriceItem -> TYPE_PRICE_ITEM
            is ContactRestaurantItem -> TYPE_CONTACT_RESTAURANT
            is OrderStatusItem -> TYPE_ORDER_STATUS
            is EmptyView -> TYPE_EMPTY_VIEW
            is FeeHeaderItem -> TYPE_FEE_HEADER
            is FeeFormattedItem -> TYPE_FEE_SUBITEM
            is FeeTotalItem -> TYPE_FEE_TOTAL
        }
    }

    // Resubmits the status row together with the rows from the last populateItems call. If
    // populateItems has not run yet, the list shows only the status row.
    fun populateOrderStatus(orderStatus: OrderStatus) {
        this.orderStatus = orderStatus
        populateList()
    }

    // Output order is the status row first when orderStatus is non-null, then every row of `list`
    // unchanged. With a null status, no status row is added.
    private fun populateList() {
        val list = mutableListOf<BaseOrderListItems>()
        orderStatus?.let {
            list.add(OrderStatusItem(it))
        }
        list.addAll(this.list)
        submitList(list)
    }

    // Rows are added in this order: reception time, chef note, order id, customer name, the "your
    // order" header, each zone's header and items, fees, voucher, price and contact. For example,
    // an order with only a reception time, one zone without a store holding 2 items, one plain fee
    // and no voucher or phone gives info, info, header, 2 items, fee and price, plus the status
    // row on top.
    fun populateItems(orderDetails: OrderDetails) {
        // Starts from an empty list so repeated calls replace the rows instead of appending to
        // them.
        list = mutableListOf()
        // Replaces any status set earlier through populateOrderStatus.
        orderStatus = orderDetails.orderStatus

        orderDetails.receptionTime?.let {
            list.add(OrderInfoItem(it))
        }
        orderDetails.chefNote?.let {
            list.add(OrderInfoItem(it))
        }
        // The order id row is the one info row that is always present; the others depend on
        // nullable fields.
        list.add(OrderInfoItem(orderDetails.orderId))
        orderDetails.customerName?.let {
            list.add(OrderInfoItem(it))
        }
        list.add(YourOrderItem())
        // The divider under the "your order" header is hidden when a menu zone header may follow
        // it. For 2 or more zones it is hidden, for 1 zone only if that zone has a store, and for
        // 0 zones it stays visible.
        if (orderItemsContainsMenuZone(orderDetails.orderData.items)) {
            (list.last() as YourOrderItem).isDividerLineVisible = false
        }
        // A zone header row is added only when the zone has a concession store. Every purchased
        // item then becomes a BasketItem row, even for zones without a header.
        orderDetails.orderData.items.forEach { item ->
            if (item.concessionStore != null)
                list.add(MenuZoneItemOrderListAdapter(item.concessionStore!!.name,item.concessionStore!!.imageUrl))
            list.addAll(item.purchasedItems.map {
                BasketItem(it)
            })
        }
        // A plain domain fee adds one row. A detailed fee adds a header, one row per sub-item and
        // a total, so a detailed fee with 3 sub-items adds 5 rows. Any other fee type makes
        // error() throw an IllegalStateException, which aborts the whole list build.
        orderDetails.orderData.feesItems.forEach { itemIn ->
            when(itemIn){
                is ie.welvitec.welvitec_android.features.previous_orders.domain.model.FeeItem -> {
                    list.add(FeeItem(itemIn.name, itemIn.price))
                }
                is FeeItemWithDetails -> {
                    list.add(FeeHeaderItem(itemIn.title))
                    itemIn.items.forEach {
                        list.add(FeeFormattedItem(it))
                    }
                    list.add(FeeTotalItem(itemIn.totalFee))
                }
                else -> {
                    error("Unknown list item: $itemIn")
                }
            }
        }
        orderDetails.voucher?.let{
            list.add(VoucherItem(it))
        }
        // The price row is always added, after any voucher and before the optional contact row.
        list.add(PriceItem(orderDetails.price))
        orderDetails.restaurantPhoneNumber?.let {
            list.add(ContactRestaurantItem(it))
        }
        populateList()
    }

    // True when there is more than one zone, or exactly one zone that has a concession store. With
    // several zones it returns true even if none of them has a store.
    private fun orderItemsContainsMenuZone(menuZoneItems: List<MenuZoneItem>): Boolean {
        return (
                menuZoneItems.size > 1 ||
                        (menuZoneItems.size == 1 && menuZoneItems[0].concessionStore != null)
                )
    }

    class OrderInfoViewHolder(
        val context: Context,
        val binding: ItemListOrderDetailsOrderInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Title and icon are resource ids resolved through the context, while the description is
         * shown as given.
         */
        fun setup(deliveryItem: OrderInfoItemData) {
            binding.title.text = context.getString(deliveryItem.title)
            binding.subtitle.text = deliveryItem.description
            binding.imageView.setImageDrawable(context.getDrawable(deliveryItem.icon))
        }
    }

    class YourOrderViewHolder(val binding: ItemListOrderDetailsYourOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setup(item: YourOrderItem) {
            binding.divider.visibility = if (item.isDividerLineVisible) View.VISIBLE else View.GONE
        }
    }

    class MenuZoneViewHolder(val binding: ItemListOrderDetailsMenuZoneBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * With an image URL, Glide loads it into the image view and caches both the source and the
         * transformed image on disk. With a null URL, the image is made INVISIBLE, so it keeps its
         * space in the layout.
         */
        fun setup(menuZone: MenuZoneItemOrderListAdapter) {
            menuZone.imageUrl?.let {
                Glide
                    .with(itemView.context)
                    .load(it)
                    .apply(
                        RequestOptions
                            .diskCacheStrategyOf(DiskCacheStrategy.ALL)
                    )
                    .into(binding.image)
            } ?: kotlin.run {
                binding.image.visibility = View.INVISIBLE
            }
            binding.menuZone.text = menuZone.name
        }
    }

    class BasketItemViewHolder(
        val binding: ItemListOrderDetailsItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setup(orderItem: PurchasedItem) {
            binding.title.text = orderItem.name
            // A null ingredients value hides the subtitle with GONE, so the row collapses to the
            // title and price.
            orderItem.ingredients?.let {
                binding.subtitle.text = it
                binding.subtitle.visibility = View.VISIBLE
            } ?: kotlin.run {
                binding.subtitle.visibility = View.GONE
            }
            binding.price.text = orderItem.formattedPrice
            // The closing line shows only for items flagged with isClosingLineVisible.
            binding.divider.visibility =
                if (orderItem.isClosingLineVisible) View.VISIBLE else View.GONE
        }
    }

    class FeeViewHolder(
        val context: Context,
        val binding: ItemListOrderDetailsNotPrductItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setup(title: String, price: String) {
            binding.title.text = title
            binding.price.text = price
            // Plain fees carry no subtitle, so the subtitle view in the shared layout is removed
            // from the layout.
            binding.subtitle.visibility = View.GONE
        }
    }

    class VoucherItemViewHolder(
        val context: Context,
        val binding: ItemListOrderDetailsNotPrductItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * The title is a string resource id. The subtitle text is written only when it is
         * non-null, and the price is always coloured green_A800.
         */
        fun setup(voucher: NotProductItem) {
            binding.title.text = context.getString(voucher.title)
            voucher.subtitle?.let {
                binding.subtitle.text = it
            }
            binding.price.text = voucher.formattedPrice
            binding.price.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.green_A800
                )
            )
        }
    }

    class PriceItemViewHolder(
        val context: Context,
        val binding: ItemListOrderDetailsTotalItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setup(priceItem: NotProductItem) {
            binding.title.text = context.getString(priceItem.title)
            // A null or empty subtitle falls back to the cash string resource.
            binding.subtitle.text = if (priceItem.subtitle.isNullOrEmpty()) {
                context.getString(R.string.cash)
            } else {
                priceItem.subtitle
            }
            binding.price.text = priceItem.formattedPrice
            // INVISIBLE rather than GONE keeps the divider's space in the layout.
            binding.divider.visibility = View.INVISIBLE
        }
    }

    class ContactRestaurantViewHolder(
        val context: Context,
        val binding: ItemListOrderDetailsContactRestaurantBinding,
        val listener: OrderDetailsAction
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each bind replaces the click listener with one that captures this row's number and
         * passes it to OrderDetailsAction.makePhoneCall, so a recycled holder calls the newly
         * bound number.
         */
        fun setup(phoneNumber: String) {
            binding.subtitle.text = phoneNumber
            binding.phoneButton.setOnClickListener {
                listener.makePhoneCall(phoneNumber)
            }
        }
    }

    class EmptyViewHolder(
        val context: Context,
        val binding: LayoutEmpyViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun setup() {
            /// nothing to do here
        }
    }

    // Closes a detailed fee group, showing the group's total name and its formatted fee taken from
    // FeeItemFormatted.
    class FeeTotalViewHolder(val binding: ItemListOrderDetailsFeeTotalBinding):RecyclerView.ViewHolder(binding.root){
        fun updateView(item: FeeItemFormatted){
            binding.run {
                totalFeeName.text = item.name
                totalFee.text = item.fee
            }
        }
    }

}
