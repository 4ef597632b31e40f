/*
 * Builds and shows the order-submission summary as one RecyclerView list. populateOrderItemDetails
 * flattens an OrderItemsState into a fixed row order: delivery, the "Your order" header, each
 * zone's store row and purchased items, fees, voucher, total and thank-you. It hands that list to
 * submitList, which diffs it against the previous list by id and then by content. getItemViewType
 * turns each row's class into a number from 0 to 7, onCreateViewHolder turns that number back into
 * a holder, and onBindViewHolder casts the row at each position to the type its holder expects.
 * Each private holder only writes text, visibility, colour or an image into its binding.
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
import ie.welvitec.welvitec_android.databinding.ItemListSubmitDeliveryDeprecatedBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitItemDeprecatedBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitMenuZoneDeprecatedBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitNotPrductItemDeprecatedBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitThankYouDeprecatedBinding
import ie.welvitec.welvitec_android.databinding.ItemListSubmitYourOrderDeprecatedBinding
import ie.welvitec.welvitec_android.features.submitorder.view.model.DeprecatedSubmitOrderViewState
import ie.welvitec.welvitec_android.features.submitorder.view.model.MenuZoneItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData
import ie.welvitec.welvitec_android.features.submitorder.view.model.PurchasedItem

/**
 * Keeps the Context it is given so the holders can resolve string resources and colours; the
 * layout inflater itself comes from the parent view instead.
 */
class DeprecatedSubmitOrderAdapter(
    val context: Context
) : ListAdapter<DeprecatedBaseSubmitOrderItem, RecyclerView.ViewHolder>(object :
    DiffUtil.ItemCallback<DeprecatedBaseSubmitOrderItem>() {
    override fun areItemsTheSame(
        oldItem: DeprecatedBaseSubmitOrderItem,
        newItem: DeprecatedBaseSubmitOrderItem
    ): Boolean {
        // Rows with equal ids count as the same row, so DiffUtil moves or rebinds them instead of
        // removing and reinserting them.
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(
        oldItem: DeprecatedBaseSubmitOrderItem,
        newItem: DeprecatedBaseSubmitOrderItem
    ): Boolean {

        // Relies on the rows' equals: when it returns false for two same-id rows, that row is
        // rebound.
        return oldItem == newItem
    }

    override fun getChangePayload(
        oldItem: DeprecatedBaseSubmitOrderItem,
        newItem: DeprecatedBaseSubmitOrderItem
    ): DeprecatedBaseSubmitOrderItem {

        // The new row is passed as the change payload, but only the two-argument onBindViewHolder
        // is overridden, so RecyclerView's default payload overload ignores it and does a full
        // rebind.
        return newItem
    }
}) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val viewHolder: RecyclerView.ViewHolder
        // Picks the holder by finding any row in the current list with this view type; viewTypeOf
        // gives exactly one number per class, so the match has the same class as the row being
        // shown (viewType 4 finds the first DeprecatedFeeItem). first throws if no row of that
        // type is present.
        val item = currentList.first { viewTypeOf(it) == viewType }

        // This when is an expression with no else branch, so the compiler forces a branch for
        // every subclass of the sealed base; adding a row type means updating this, viewTypeOf and
        // onBindViewHolder.
        viewHolder = when (item) {
            is DeprecatedDeliveryItem -> createDeliveryHolder(parent, inflater)
            is DeprecatedYourOrderItem -> createYourOrderHolder(parent, inflater)
            is DeprecatedMenuZoneItemSubmitAdapter -> createMenuZoneViewHolder(
                parent,
                inflater
            )
            is DeprecatedBasketItem -> createBasketItemViewHolder(
                parent,
                inflater
            )
            is DeprecatedFeeItem -> createFeeViewHolder(parent, inflater)
            is DeprecatedVoucherItem -> createVoucherItemViewHolder(parent, inflater)
            is DeprecatedPriceItem -> createPriceItemViewHolder(parent, inflater)
            is DeprecatedThankYouItem -> createThankYouHolder(parent, inflater)
        }
        return viewHolder
    }

    // The delivery holder needs the context because its text is built from a format string
    // resource.
    private fun createDeliveryHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        return DeprecatedDeliveryViewHolder(
            context,
            ItemListSubmitDeliveryDeprecatedBinding.inflate(inflater, parent, false)
        )
    }

    private fun createYourOrderHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        return DeprecatedYourOrderViewHolder(
            ItemListSubmitYourOrderDeprecatedBinding.inflate(inflater, parent, false)
        )
    }

    private fun createMenuZoneViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        return DeprecatedMenuZoneViewHolder(
            ItemListSubmitMenuZoneDeprecatedBinding.inflate(inflater, parent, false)
        )
    }

    private fun createBasketItemViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        return DeprecatedBasketItemViewHolder(
            ItemListSubmitItemDeprecatedBinding.inflate(
                inflater,
                parent,
                false
            )
        )
    }

    // The price, voucher and fee holders all inflate the same non-product layout and differ only
    // in how setup fills it.
    private fun createPriceItemViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        return DeprecatedPriceItemViewHolder(
            context,
            ItemListSubmitNotPrductItemDeprecatedBinding.inflate(inflater, parent, false)
        )
    }

    private fun createVoucherItemViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        return DeprecatedVoucherItemViewHolder(
            context,
            ItemListSubmitNotPrductItemDeprecatedBinding.inflate(inflater, parent, false)
        )
    }

    private fun createFeeViewHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        return DeprecatedFeeViewHolder(
            context,
            ItemListSubmitNotPrductItemDeprecatedBinding.inflate(inflater, parent, false)
        )
    }

    private fun createThankYouHolder(
        parent: ViewGroup,
        inflater: LayoutInflater
    ): RecyclerView.ViewHolder {
        return DeprecatedThankYouViewHolder(
            ItemListSubmitThankYouDeprecatedBinding.inflate(inflater, parent, false)
        )
    }

    // Each cast matches because the holder was created from a row of the same class as the one at
    // this position; the thank-you row carries no data.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DeprecatedDeliveryViewHolder -> holder.setup((getItem(position) as DeprecatedDeliveryItem).deliveryItem)
            is DeprecatedYourOrderViewHolder -> holder.setup(getItem(position) as DeprecatedYourOrderItem)
            is DeprecatedMenuZoneViewHolder -> holder.setup(getItem(position) as DeprecatedMenuZoneItemSubmitAdapter)
            is DeprecatedBasketItemViewHolder -> holder.setup((getItem(position) as DeprecatedBasketItem).orderItem)
            is DeprecatedPriceItemViewHolder -> holder.setup((getItem(position) as DeprecatedPriceItem).priceItem)
            is DeprecatedFeeViewHolder -> holder.setup((getItem(position) as DeprecatedFeeItem).fee)
            is DeprecatedVoucherItemViewHolder -> holder.setup((getItem(position) as DeprecatedVoucherItem).voucherItem)
            is DeprecatedThankYouViewHolder -> holder.setup()
        }
    }

    /**
     * orderItems param contains all order info:
     * - list of purchased items & menu zone info
     * - fees and voucher
     * - delivery address
     */
    fun populateOrderItemDetails(orderItems: DeprecatedSubmitOrderViewState.OrderItemsState) {

        // Rows are appended in display order, and that order is exactly what the user sees.
        val submitOrderListItem = mutableListOf<DeprecatedBaseSubmitOrderItem>()

        // add info about delivery address
        submitOrderListItem.add(DeprecatedDeliveryItem(orderItems.deliveryAddress))

        // add 'Your order' item
        submitOrderListItem.add(DeprecatedYourOrderItem())
        // check if order info contains one or more menu zones
        // based on that info determine if dividerLineVisible should be hidden
        if (orderItemsContainsMenuZone(orderItems.listItems)) {
            (submitOrderListItem.last() as DeprecatedYourOrderItem).isDividerLineVisible = false
        }

        // For each zone, the store row (when present) comes directly before that zone's items; a
        // zone without a store adds only its items.
        for (menuZoneItems in orderItems.listItems) {
            // add concession store info if not null
            menuZoneItems.concessionStore?.let { concessionStore ->
                submitOrderListItem.add(
                    DeprecatedMenuZoneItemSubmitAdapter(
                        concessionStore.name,
                        concessionStore.imageUrl
                    )
                )
            }
            // add purchased items to the list
            submitOrderListItem.addAll(menuZoneItems.purchasedItems.map { DeprecatedBasketItem(it) })
        }
        // add processing fee
        orderItems.processingFee?.let { processingFee ->
            submitOrderListItem.add(
                DeprecatedFeeItem(
                    processingFee
                )
            )
        }
        // add delivery fee info
        orderItems.deliveryFee?.let { deliveryFee ->
            submitOrderListItem.add(
                DeprecatedFeeItem(
                    deliveryFee
                )
            )
        }
        // add taxes
        orderItems.taxes?.let { taxes -> submitOrderListItem.add(DeprecatedFeeItem(taxes)) }
        // add tips
        orderItems.tip?.let { tip -> submitOrderListItem.add(DeprecatedFeeItem(tip)) }
        // add voucher info
        orderItems.voucher?.let { voucher -> submitOrderListItem.add(DeprecatedVoucherItem(voucher)) }
        // add total
        submitOrderListItem.add(DeprecatedPriceItem(orderItems.totalPrice))

        // The thank-you row is a single object, so it is always the same instance and compares
        // equal across submissions.
        submitOrderListItem.add(DeprecatedThankYouItem)
        // ListAdapter computes the diff off the main thread and then replaces currentList, so the
        // new rows appear after the diff finishes.
        submitList(submitOrderListItem)
    }

    private fun orderItemsContainsMenuZone(menuZoneItems: List<MenuZoneItem>) : Boolean {
        // The "Your order" divider is hidden when store rows follow it: two zones gives true even
        // with no stores, one zone with a store gives true, one zone without a store gives false,
        // and no zones gives false.
        return (menuZoneItems.size > 1 || (menuZoneItems.size == 1 && menuZoneItems[0].concessionStore != null))
    }

    override fun getItemViewType(position: Int): Int {
        return viewTypeOf(getItem(position))
    }

    // The numbers must stay unique per class, because onCreateViewHolder maps a number back to a
    // class by searching for a row with the same value.
    private fun viewTypeOf(item: DeprecatedBaseSubmitOrderItem): Int {
        return when (item) {
            is DeprecatedDeliveryItem -> 0
            is DeprecatedYourOrderItem -> 1
            is DeprecatedMenuZoneItemSubmitAdapter -> 2
            is DeprecatedBasketItem -> 3
            is DeprecatedFeeItem -> 4
            is DeprecatedVoucherItem -> 5
            is DeprecatedPriceItem -> 6
            is DeprecatedThankYouItem -> 7
        }
    }

    // A holder for one purchased product: its name, an optional ingredients subtitle, its price
    // and an optional closing divider.
    private class DeprecatedBasketItemViewHolder(val binding: ItemListSubmitItemDeprecatedBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun setup(orderItem: PurchasedItem) {
            binding.title.text = orderItem.name

            // Both branches set visibility explicitly because holders are reused; a row without
            // ingredients must hide a subtitle left visible by an earlier row.
            orderItem.ingredients?.let {
                binding.subtitle.text = it
                binding.subtitle.visibility = View.VISIBLE
            } ?: kotlin.run{
                binding.subtitle.visibility = View.GONE
            }

            binding.price.text = orderItem.formattedPrice
            // isClosingLineVisible decides whether this row draws its bottom divider.
            binding.divider.visibility = if (orderItem.isClosingLineVisible) View.VISIBLE else View.GONE
        }
    }

    // A holder for the total row.
    private class DeprecatedPriceItemViewHolder(
        val context: Context,
        val binding: ItemListSubmitNotPrductItemDeprecatedBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun setup(priceItem: NotProductItem) {
            binding.title.text = context.getString(priceItem.title)
            // A null or empty subtitle falls back to the "cash" string, so a subtitle of "" shows
            // the cash text while "Card" shows as given.
            binding.subtitle.text = priceItem.subtitle?.takeIf { it.isNotEmpty() } ?: context.getString(
                R.string.cash)
            binding.price.text = priceItem.formattedPrice
        }
    }

    // A holder for the voucher row, which reuses the non-product layout.
    private class DeprecatedVoucherItemViewHolder(
        val context: Context,
        val binding: ItemListSubmitNotPrductItemDeprecatedBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun setup(voucher: NotProductItem) {
            binding.title.text = context.getString(voucher.title)
            // The subtitle is written only when present, and its visibility is left as the layout
            // defines it.
            voucher.subtitle?.let { binding.subtitle.text = it }
            binding.price.text = voucher.formattedPrice
            // The voucher amount is coloured green_A800, and the colour is set on every bind.
            binding.price.setTextColor(ContextCompat.getColor(context, R.color.green_A800))
        }
    }

    // A holder for each fee row: processing, delivery, taxes and tip.
    private class DeprecatedFeeViewHolder(
        val context: Context,
        val binding: ItemListSubmitNotPrductItemDeprecatedBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun setup(priceItem: NotProductItem) {
            binding.title.text = context.getString(priceItem.title)
            // Fee rows never show a subtitle, so it is hidden on every bind.
            binding.subtitle.visibility = View.GONE
            binding.price.text = priceItem.formattedPrice
        }
    }

    // A holder for the delivery address line at the top of the list.
    private class DeprecatedDeliveryViewHolder(
        val context: Context,
        val binding: ItemListSubmitDeliveryDeprecatedBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun setup(deliveryItem: OrderInfoItemData) {
            binding.deliveryAddress.text =
                context.getString(deliveryItem.title, deliveryItem.description)
            // Places the icon resource at the start of the text; the zeros mean no drawable on the
            // other sides.
            binding.deliveryAddress.setCompoundDrawablesWithIntrinsicBounds(deliveryItem.icon, 0, 0, 0)
        }
    }

    // A holder for a concession store header: logo and name.
    private class DeprecatedMenuZoneViewHolder(val binding: ItemListSubmitMenuZoneDeprecatedBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun setup(menuZone: DeprecatedMenuZoneItemSubmitAdapter) {
            // Without an image URL the view becomes INVISIBLE rather than GONE, so it keeps its
            // space and the store name stays aligned; DiskCacheStrategy.ALL caches both the source
            // and the resized image on disk.
            menuZone.imageUrl?.let {
                binding.image.visibility = View.VISIBLE
                Glide.with(itemView.context)
                    .load(it)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                    .into(binding.image)
            } ?: run { binding.image.visibility = View.INVISIBLE }
            binding.menuZone.text = menuZone.name
        }
    }

    // A holder for the "Your order" header, whose only variable part is its divider.
    private class DeprecatedYourOrderViewHolder(val binding: ItemListSubmitYourOrderDeprecatedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun setup(item: DeprecatedYourOrderItem) {
            // The flag was cleared in populateOrderItemDetails when store rows follow the header.
            binding.divider.visibility = if (item.isDividerLineVisible) android.view.View.VISIBLE else android.view.View.GONE
        }
    }

    // A holder for the closing thank-you row.
    private class DeprecatedThankYouViewHolder(val binding: ItemListSubmitThankYouDeprecatedBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Nothing to bind; the thank-you layout is static.
         */
        fun setup() {
        }
    }
}
