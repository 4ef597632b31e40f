/*
 * Shows a placed order's confirmation screen as one RecyclerView list with several kinds of rows.
 * Three entry points, populateOrderItemDetails, populateLoyalty and populateOrderStatus, each
 * store their own piece of state (list, loyalty, orderStatus) and then call populateList.
 * populateList rebuilds the whole list every time: the loyalty banner first, then the order
 * status, then the order rows. It then submits that list through ListAdapter's diffing.
 * getItemViewType maps each row class to a type constant, onCreateViewHolder inflates the layout
 * for that constant, and onBindViewHolder casts both holder and item by the same constant, so
 * these three mappings must stay in step. The populate calls may come in any order, since each one
 * re-emits everything stored so far.
 */
package ie.welvitec.welvitec_android.features.submitorder.view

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
import ie.welvitec.welvitec_android.databinding.ItemListLoyaltyBannerBinding
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsFeeTotalBinding
import ie.welvitec.welvitec_android.databinding.ItemListOrderDetailsTotalItemBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitContactRestaurantBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitItemBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitMenuZoneBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitNotPrductItemBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitOrderInfoBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitYourOrderBinding
import ie.welvitec.welvitec_android.databinding.LayoutOrderStatusBinding
import ie.welvitec.welvitec_android.features.basket.view.adapter.FeeHeaderViewHolder
import ie.welvitec.welvitec_android.features.basket.view.adapter.FeeItemViewHolder
import ie.welvitec.welvitec_android.features.loyalty.domain.model.Loyalty
import ie.welvitec.welvitec_android.features.loyalty.view.customcomponent.CustomLoyaltyBanner
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderListAdapter
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderStatusViewHolder
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.view.model.MenuZoneItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData
import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderViewState

/**
 * The context resolves string, drawable and color resources in the holders. The listener receives
 * phone-call taps and listenerLoyalty receives loyalty banner taps. recyclerView is scrolled back
 * to the top after every list submission.
 */
class SubmitOrderAdapter(
    val context: Context,
    val listener: SubmitOrderAction,
    val listenerLoyalty: CustomLoyaltyBanner.BannerTaps,
    val recyclerView: RecyclerView
) : ListAdapter<BaseSubmitOrderItem, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<BaseSubmitOrderItem>() {

    /**
     * Rows count as the same row when their id values match; only for such pairs does DiffUtil go
     * on to call areContentsTheSame.
     */
    override fun areItemsTheSame(
        oldItem: BaseSubmitOrderItem,
        newItem: BaseSubmitOrderItem
    ): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: BaseSubmitOrderItem,
        newItem: BaseSubmitOrderItem
    ): Boolean {
        // Relies on the equals of each row class; a row class that does not override equals
        // compares unequal on every new instance and is rebound on every submit.
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: BaseSubmitOrderItem,
        newItem: BaseSubmitOrderItem
    ): Any? {
        // A non-null payload lets the default item animator rebind the existing holder in place
        // instead of cross-fading to a new one. Only the two-argument onBindViewHolder is
        // overridden, so the payload value itself is never read and a full bind runs.
        return newItem
    }
}) {

    // Held across calls so that a later populateOrderItemDetails or populateOrderStatus keeps the
    // banner at the top; null means no banner row.
    var loyalty: Loyalty? = null
    // Once set it stays, because populateOrderStatus takes a non-null value; it becomes the row
    // after the loyalty banner.
    var orderStatus: OrderStatus? = null
    // Holds only the order rows, without the loyalty and status rows. Assigning it directly
    // changes nothing on screen until one of the populate methods runs populateList.
    var list: MutableList<BaseSubmitOrderItem> = mutableListOf()

    // The viewType received here always comes from getItemViewType, so each branch must create the
    // holder class that onBindViewHolder later casts to for the same constant.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            TYPE_ORDER_INFO -> createOrderInfoViewHolder(parent, inflater)
            TYPE_YOUR_ORDER -> createYourOrderHolder(parent, inflater)
            TYPE_MENU_ZONE_ITEM -> createMenuZoneViewHolder(parent, inflater)
            TYPE_BASKET_ITEM -> createBasketItemViewHolder(parent, inflater)
            TYPE_FEE_ITEM -> createFeeViewHolder(parent, inflater)
            TYPE_VOUCHER_ITEM -> createVoucherItemViewHolder(parent, inflater)
            TYPE_PRICE_ITEM -> createPriceItemViewHolder(parent, inflater)
            TYPE_CONTACT_RESTAURANT -> createContactRestaurantViewHolder(parent, inflater, listener)
            TYPE_ORDER_STATUS -> createOrderStatusViewHolder(parent, inflater)
            TYPE_LOYALTY -> createLoyaltyViewHolder(parent, inflater)
            TYPE_FEE_HEADER -> createFeeHeaderViewHolder(parent, inflater)
            TYPE_FEE_DETAIL -> createFeeDetailViewHolder(parent, inflater)
            TYPE_FEE_TOTAL -> createFeeTotalViewHolder(parent, inflater)
            else -> {
                // Reachable only if a constant returned by getItemViewType has no branch here.
                throw RuntimeException("Invalid view type")
            }
        }
    }

    // region CreateViewHolder
    private fun createOrderInfoViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        return OrderInfoViewHolder(context, ItemListSubmitOrderInfoBinding.inflate(inflater, parent, false))
    }

    private fun createYourOrderHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        return YourOrderViewHolder(ItemListSubmitYourOrderBinding.inflate(inflater, parent, false))
    }

    private fun createMenuZoneViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        return MenuZoneViewHolder(ItemListSubmitMenuZoneBinding.inflate(inflater, parent, false))
    }

    private fun createBasketItemViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        return BasketItemViewHolder(ItemListSubmitItemBinding.inflate(inflater, parent, false))
    }

    // Fee and voucher rows inflate the same layout but use different holders. The fee holder hides
    // the subtitle, and the voucher holder fills the subtitle and colors the price.
    private fun createFeeViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        return FeeViewHolder(
            context,
            ItemListSubmitNotPrductItemBinding.inflate(inflater, parent, false)
        )
    }

    private fun createVoucherItemViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        return VoucherItemViewHolder(
            context,
            ItemListSubmitNotPrductItemBinding.inflate(inflater, parent, false)
        )
    }

    private fun createPriceItemViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        return PriceItemViewHolder(
            context,
            ItemListOrderDetailsTotalItemBinding.inflate(inflater, parent, false)
        )
    }

    // Receives the adapter's own listener, which the holder keeps so that every tap on the phone
    // button reaches the screen's SubmitOrderAction.
    private fun createContactRestaurantViewHolder(parent: ViewGroup, inflater: LayoutInflater, listener: SubmitOrderAction): RecyclerView.ViewHolder {
        return ContactRestaurantViewHolder(
            context,
            ItemListSubmitContactRestaurantBinding.inflate(inflater, parent, false),
            listener
        )
    }

    private fun createOrderStatusViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        return OrderStatusViewHolder(
            context,
            LayoutOrderStatusBinding.inflate(inflater, parent, false)
        )
    }

    private fun createLoyaltyViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        return LoyaltyViewHolder(
            context,
            ItemListLoyaltyBannerBinding.inflate(inflater, parent, false),
            listenerLoyalty
        )
    }

    private fun createFeeHeaderViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        return FeeHeaderViewHolder(
            ItemListFeeHeaderBinding.inflate(inflater, parent,false)
        )
    }

    private fun createFeeDetailViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        return FeeItemViewHolder(
            ItemListFeeSubitemBinding.inflate(inflater, parent,false)
        )
    }

    private fun createFeeTotalViewHolder(parent: ViewGroup, inflater: LayoutInflater): RecyclerView.ViewHolder {
        // Reuses the total-row holder nested in OrderListAdapter, so changes to that class also
        // change this screen.
        return OrderListAdapter.FeeTotalViewHolder(
            ItemListOrderDetailsFeeTotalBinding.inflate(inflater, parent,false)
        )
    }

    // endregion

    // Responsible for populating ViewHolder
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Derives the type again from the item at this position and casts both holder and item. A
        // holder created for a different type would throw ClassCastException here. This when is a
        // statement without else, so an unmatched type binds nothing.
        when (getItemViewType(position)) {
            TYPE_ORDER_INFO -> (holder as OrderInfoViewHolder).setup((getItem(position) as OrderInfoItem).orderInfoItemData)
            TYPE_YOUR_ORDER -> (holder as YourOrderViewHolder).setup(getItem(position) as YourOrderItem)
            TYPE_MENU_ZONE_ITEM -> (holder as MenuZoneViewHolder).setup(getItem(position) as MenuZoneItemSubmitAdapter)
            TYPE_BASKET_ITEM -> (holder as BasketItemViewHolder).setup((getItem(position) as BasketItem).orderItem)
            TYPE_FEE_ITEM -> (holder as FeeViewHolder).setup((getItem(position) as FeeItem).fee)
            TYPE_VOUCHER_ITEM -> (holder as VoucherItemViewHolder).setup((getItem(position) as VoucherItem).voucherItem)
            TYPE_PRICE_ITEM -> (holder as PriceItemViewHolder).setup((getItem(position) as PriceItem).priceItem)
            TYPE_CONTACT_RESTAURANT -> (holder as ContactRestaurantViewHolder).setup((getItem(position) as ContactRestaurantItem).phoneNumber)
            TYPE_ORDER_STATUS -> (holder as OrderStatusViewHolder).updateScreen(((getItem(position) as OrderStatusItem).orderStatus))
            TYPE_LOYALTY -> (holder as LoyaltyViewHolder).setup((getItem(position) as LoyaltyItem).loyalty)
            TYPE_FEE_HEADER -> (holder as FeeHeaderViewHolder).updateView((getItem(position) as FeeHeaderItem).title)
            TYPE_FEE_DETAIL -> (holder as FeeItemViewHolder).updateView((getItem(position) as FeeDetailItem).fee)
            TYPE_FEE_TOTAL -> (holder as OrderListAdapter.FeeTotalViewHolder).updateView((getItem(position) as FeeTotalItem).fee)
        }
    }

    // This when is used as a value and has no else branch, so the compiler requires it to cover
    // every subtype of BaseSubmitOrderItem. A new row type fails compilation here until it gets
    // its own constant.
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is OrderInfoItem -> TYPE_ORDER_INFO
            is YourOrderItem -> TYPE_YOUR_ORDER
            is MenuZoneItemSubmitAdapter -> TYPE_MENU_ZONE_ITEM
            is BasketItem -> TYPE_BASKET_ITEM
            is FeeItem -> TYPE_FEE_ITEM
            is VoucherItem -> TYPE_VOUCHER_ITEM
            is PriceItem -> TYPE_PRICE_ITEM
            is ContactRestaurantItem -> TYPE_CONTACT_RESTAURANT
            is OrderStatusItem -> TYPE_ORDER_STATUS
            is LoyaltyItem -> TYPE_LOYALTY
            is FeeHeaderItem -> TYPE_FEE_HEADER
            is FeeDetailItem -> TYPE_FEE_DETAIL
            is FeeTotalItem -> TYPE_FEE_TOTAL
        }
    }

    fun populateOrderStatus(orderStatus: OrderStatus) {
        this.orderStatus = orderStatus
        populateList()
    }

    // Passing null removes the banner row on the next submission, because populateList adds a
    // LoyaltyItem only when loyalty is non-null.
    fun populateLoyalty(loyalty: Loyalty?) {
        this.loyalty = loyalty
        populateList()
    }

    // Row order is: delivery address, optional expected time, optional chef note, order id,
    // optional customer name, the "your order" header, zones with their items, fees, voucher,
    // total price and optional phone row. The fees follow a fixed order: processing,
    // deposit-return section, delivery, taxes, tip.
    fun populateOrderItemDetails(orderItems: SubmitOrderViewState.OrderItemsState) {
        // A fresh list makes repeated calls replace the order rows instead of appending to them.
        list = mutableListOf()
        list.add(OrderInfoItem(orderItems.deliveryAddress))
        if (orderItems.expectedCompletedTime != null) {
            list.add(OrderInfoItem(orderItems.expectedCompletedTime))
        }
        if (orderItems.chefNote != null) {
            list.add(OrderInfoItem(orderItems.chefNote))
        }
        list.add(OrderInfoItem(orderItems.orderId))
        if (orderItems.customerName != null) {
            list.add(OrderInfoItem(orderItems.customerName))
        }

        list.add(YourOrderItem())
        // Hides the header's divider when zone rows will follow it. For example, two zones give
        // size 2 > 1, so it is hidden; one zone with a null concessionStore gives false, so it
        // stays visible.
        if (orderItemsContainsMenuZone(orderItems.listItems)) {
            (list.last() as YourOrderItem).isDividerLineVisible = false
        }
        // Each zone adds a named header row only when it has a concessionStore, followed by one
        // BasketItem per purchased item. With a single zone and no store, the items follow the
        // header directly.
        orderItems.listItems.forEach { item ->
            if (item.concessionStore != null) {
                list.add(
                    MenuZoneItemSubmitAdapter(
                        name = item.concessionStore!!.name,
                        imageUrl = item.concessionStore!!.imageUrl,
                    )
                )
            }
            list.addAll(
                item.purchasedItems.map { BasketItem(it) }
            )
        }

        orderItems.processingFee?.let {
            list.add(FeeItem(it))
        }

        // The deposit-return section expands into several rows: one title row, one row for each
        // formatted item, and a closing total row. For example, with two items it yields four
        // rows.
        orderItems.depositReturnFee?.let {feeSection ->
            list.add(FeeHeaderItem(feeSection.title))
            for (formatted in feeSection.items) {
                list.add(FeeDetailItem(formatted))
            }
            list.add(FeeTotalItem(feeSection.totalFee))
        }

        orderItems.deliveryFee?.let {
            list.add(FeeItem(it))
        }

        orderItems.taxes?.let {
            list.add(FeeItem(it))
        }

        orderItems.tip?.let {
            list.add(FeeItem(it))
        }

        orderItems.voucher?.let {
            list.add(VoucherItem(it))
        }

        // The total row is added unconditionally, so every order shows a price row even when all
        // the optional fees are absent.
        list.add(PriceItem(orderItems.totalPrice))

        orderItems.restaurantPhoneNumber?.let {
            list.add(ContactRestaurantItem(it))
        }

        populateList()
    }

    private fun populateList() {
        // The prepended rows come before the order rows, so a banner or status arriving later
        // shifts every order row down by one.
        val finalList = mutableListOf<BaseSubmitOrderItem>()
        loyalty?.let {
            finalList.add(
                LoyaltyItem(it)
            )
        }
        orderStatus?.let {
            finalList.add(
                OrderStatusItem(it)
            )

        }
        finalList.addAll(list)
        // submitList diffs the new list against the current one in the background. The callback
        // runs once the result is applied, scrolling to the top so that newly prepended rows
        // become visible; this happens after every populate call.
        submitList(finalList) { recyclerView.smoothScrollToPosition(0) }
    }

    private fun orderItemsContainsMenuZone(menuZoneItems: List<MenuZoneItem>): Boolean {
        // Returns true for two or more zones, or for exactly one zone that has a store. An empty
        // list gives false, as does a single zone with a null concessionStore.
        return menuZoneItems.size > 1 || (menuZoneItems.size == 1 && menuZoneItems[0].concessionStore != null)
    }

    class OrderInfoViewHolder(val context: Context, val binding: ItemListSubmitOrderInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setup(deliveryItem: OrderInfoItemData) {
            // The title and icon are resource ids resolved through the context, while the
            // description is used as plain text.
            binding.title.text = context.getString(deliveryItem.title)
            binding.subtitle.text = deliveryItem.description
            binding.imageView.setImageDrawable(context.getDrawable(deliveryItem.icon))
        }
    }

    class MenuZoneViewHolder(val binding: ItemListSubmitMenuZoneBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setup(menuZone: MenuZoneItemSubmitAdapter) {
            // INVISIBLE rather than GONE keeps the image's space when there is no URL, so zone
            // names stay aligned whether or not a logo loads.
            if (menuZone.imageUrl != null) {
                binding.image.visibility = View.VISIBLE
                // Caches both original and transformed images on disk, so recycled rows reload the
                // same logo without another download.
                Glide
                    .with(itemView.context)
                    .load(menuZone?.imageUrl)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .into(binding.image)
            } else {
                binding.image.visibility = View.INVISIBLE
            }
            binding.menuZone.text = menuZone?.name
        }
    }

    class YourOrderViewHolder(val binding: ItemListSubmitYourOrderBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setup(item: YourOrderItem) {
            // Set on every bind because holders are recycled; a holder reused from a
            // visible-divider row would otherwise keep showing it.
            binding.divider.visibility = if (item.isDividerLineVisible) View.VISIBLE else View.GONE
        }
    }

    class BasketItemViewHolder(val binding: ItemListSubmitItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setup(orderItem: PurchasedItem) {
            binding.title.text = orderItem.name
            // Both branches set the subtitle's visibility, so a recycled holder never shows
            // ingredients left over from an earlier item.
            if (orderItem.ingredients != null) {
                binding.subtitle.text = orderItem.ingredients
                binding.subtitle.visibility = View.VISIBLE
            } else {
                binding.subtitle.visibility = View.GONE
            }
            binding.price.text = orderItem.formattedPrice
            // The closing line is drawn only for items whose isClosingLineVisible is true.
            binding.divider.visibility = if (orderItem.isClosingLineVisible) View.VISIBLE else View.GONE
        }
    }

    class FeeViewHolder(val context: Context, val binding: ItemListSubmitNotPrductItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setup(priceItem: NotProductItem) {
            binding.title.text = context.getString(priceItem.title)
            binding.price.text = priceItem.formattedPrice
            // Fee rows never show a subtitle, even though they share their layout with voucher
            // rows.
            binding.subtitle.visibility = View.GONE
        }
    }

    class VoucherItemViewHolder(val context: Context, val binding: ItemListSubmitNotPrductItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setup(voucher: NotProductItem) {
            binding.title.text = context.getString(voucher.title)
            if (voucher.subtitle != null) {
                binding.subtitle.text = voucher.subtitle
            }
            binding.price.text = voucher.formattedPrice
            // Voucher amounts are always drawn in the green color resource, unlike the other price
            // rows.
            binding.price.setTextColor(ContextCompat.getColor(context, R.color.green_A800))
        }
    }

    class PriceItemViewHolder(val context: Context, val binding: ItemListOrderDetailsTotalItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun setup(priceItem: NotProductItem) {
            binding.title.text = context.getString(priceItem.title)
            // Shows the cash label whenever the subtitle is null or empty. For example, a subtitle
            // of "" shows the cash text, not a blank line.
            binding.subtitle.text = if (!priceItem.subtitle.isNullOrEmpty()) priceItem.subtitle else context.getString(R.string.cash)
            binding.price.text = priceItem.formattedPrice
            // INVISIBLE keeps the divider's space in the total row while hiding the line itself.
            binding.divider.visibility = View.INVISIBLE
        }
    }

    class ContactRestaurantViewHolder(val context: Context, val binding: ItemListSubmitContactRestaurantBinding,val listener: SubmitOrderAction) : RecyclerView.ViewHolder(binding.root) {
        fun setup(phoneNumber: String) {
            binding.subtitle.text = phoneNumber
            // The click listener is replaced on each bind, so a recycled holder dials the number
            // of the row it currently shows.
            binding.phoneButton.setOnClickListener {
                listener.makePhoneCall(phoneNumber)
            }
        }
    }

    // Loyalty section
    class LoyaltyViewHolder(val context: Context, val binding: ItemListLoyaltyBannerBinding, val listener: CustomLoyaltyBanner.BannerTaps) : RecyclerView.ViewHolder(binding.root) {
        fun setup(loyalty: Loyalty) {
            // Passes the step progress, title and completed flag to the banner component, which
            // forwards taps to the loyalty listener supplied to the adapter.
            binding.loyaltyBanner.render(
                actions = listener,
                actualStep = loyalty.actualStep,
                totalSteps = loyalty.totalSteps,
                loyaltyTitle = loyalty.title,
                completed = loyalty.isCompleted
            )
        }
    }

    // The values only need to be distinct and used the same way by getItemViewType,
    // onCreateViewHolder and onBindViewHolder.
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
        const val TYPE_LOYALTY = 10
        const val TYPE_FEE_HEADER = 11
        const val TYPE_FEE_DETAIL = 12
        const val TYPE_FEE_TOTAL = 13
    }
}
