/*
 * Shows previous orders as a RecyclerView list of history rows. populateItems wraps each
 * PreviousOrderDto in a DeprecatedHistoryItem and submits the list, which ListAdapter diffs
 * against the old one using the callback below. Every row is inflated from one layout into a
 * PreviousOrderViewHolder, and binding dispatches on getItemViewType, which accepts only
 * DeprecatedHistoryItem. updateView fills name, user rating, dish list and price from the order,
 * reads the rating switch from the AppSettings singleton, and forwards row taps to the
 * constructor's listener.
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
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.databinding.ItemListHistoryDepreBinding
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.CurrencyUtil

class DeprecatedHistoryAdapter(val onItemClickListener: DeprecatedOnHistoryItemClickListener) :
    ListAdapter<DeprecatedBaseHistoryListItems, RecyclerView.ViewHolder>(
        /* diffCallback = */ object : DiffUtil.ItemCallback<DeprecatedBaseHistoryListItems>() {
            /**
             * Row identity uses getId, which the base class derives from hashCode.
             */
            override fun areItemsTheSame(
                oldItem: DeprecatedBaseHistoryListItems,
                newItem: DeprecatedBaseHistoryListItems
            ): Boolean = oldItem.id == newItem.id

            /**
             * Uses equals, which in the base class is true only for the same instance, so rebuilt
             * items count as changed unless the item type defines its own equals.
             */
            override fun areContentsTheSame(
                oldItem: DeprecatedBaseHistoryListItems,
                newItem: DeprecatedBaseHistoryListItems
            ): Boolean = oldItem == newItem

            /**
             * The new item is returned as a non-null payload; with no payload-aware bind override,
             * the two-argument onBindViewHolder still rebinds the whole row.
             */
            override fun getChangePayload(
                oldItem: DeprecatedBaseHistoryListItems,
                newItem: DeprecatedBaseHistoryListItems
            ): Any = newItem
        }
    ) {

    // viewType is ignored and every holder uses one layout, which matches only while
    // getItemViewType returns a single type.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val context = parent.context
        val binding = ItemListHistoryDepreBinding.inflate(
            inflater,
            parent,
            false
        )
        return PreviousOrderViewHolder(context, binding, onItemClickListener)
    }

    // The casts hold because getItemViewType throws for any item that is not a
    // DeprecatedHistoryItem.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_ITEM -> {
                (holder as PreviousOrderViewHolder).updateView(getItem(position) as DeprecatedHistoryItem)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        when (getItem(position)) {
            is DeprecatedHistoryItem -> return TYPE_ITEM
        }
        // Reached for any other subtype of the sealed base.
        throw RuntimeException("Invalid item type")
    }

    // Replaces the whole list, so an empty orders list clears the adapter; submitList diffs
    // asynchronously and rows update after this returns.
    fun populateItems(orders: List<PreviousOrderDto>) {
        val items: MutableList<DeprecatedBaseHistoryListItems> =
            mutableListOf()
        orders.forEach {
            items.add(DeprecatedHistoryItem(it))
        }
        submitList(items)
    }

    companion object {
        const val TYPE_ITEM = 1
    }

    // Inner class, so each holder also keeps a reference to its adapter.
    inner class PreviousOrderViewHolder(
        var context: Context,
        var binding: ItemListHistoryDepreBinding,
        var onItemClickListener: DeprecatedOnHistoryItemClickListener
    ) : RecyclerView.ViewHolder(binding.root) {

        fun updateView(historyItem: DeprecatedHistoryItem) {
            // Destructuring is positional: it binds components 1, 3, 5, 8 and 10 of
            // PreviousOrderDto, so reordering that class's properties changes what lands in these
            // names.
            val (items,
                _,
                currencyCode,
                _,
                name,
                _,
                _,
                total,
                _,
                userRestaurantRatingsRating,
                _) = historyItem.order

            // The tap hands over the whole order, not only the destructured fields.
            binding.root.setOnClickListener {
                onItemClickListener.onClick(historyItem.order)
            }

            binding.restaurantName.text = name

            val ratingBar = binding.ratingGroup.ratingBar
            val restaurantRatingCount = binding.ratingGroup.txtCountUserRateRestaurant

            // Read on every bind, so a changed setting shows on the next rebind.
            val displayUserRestaurantRatings =
                AppSettings.getInstance().appConfig.displayUserRestaurantRatings

            // The setting is a nullable Boolean; a null setting, a false setting or a null rating
            // all hide the rating group.
            if (userRestaurantRatingsRating != null && displayUserRestaurantRatings != null && displayUserRestaurantRatings) {
                ratingBar?.progress = 0
                // The stored rating is scaled by 5/2, so 2 becomes 5.0 and 1.2 becomes 3.0.
                ratingBar?.rating =
                    (userRestaurantRatingsRating.toFloat() * 5 / 2)
                restaurantRatingCount?.setText(R.string.You)
                restaurantRatingCount?.visibility = View.VISIBLE
                ratingBar?.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the views' layout space, unlike GONE.
                restaurantRatingCount?.visibility = View.INVISIBLE
                ratingBar?.visibility = View.INVISIBLE
            }

            // Each non-null dish name gets a ", " prefix and the first one is then stripped, so
            // names Soup, null, Rice give "Soup, Rice".
            val builder = StringBuilder()
            for (item in items) {
                item.name?.let { builder.append(", ").append(it) }
            }

            // When no item has a name, the dish line is removed from layout.
            if (builder.isNotEmpty()) {
                binding.textOrderListDishes.text = builder.toString().replaceFirst(", ".toRegex(), "")
                binding.textOrderListDishes.visibility = View.VISIBLE
            } else {
                binding.textOrderListDishes.visibility = View.GONE
            }

            val priceFormat = CurrencyUtil.Formatter.priceForCode(currencyCode)
            // Every comma in the formatted price becomes a dot, so "12,50" displays as "12.50".
            binding.valuePrice.text =
                priceFormat.format(total).replace(",".toRegex(), ".")

            // The icon is always the reorder drawable, tinted with the primary colour on each
            // bind.
            binding.ratingGroup.imgRestaurantCuisineType.setImageResource(R.drawable.ic_reorder)
            BaseFragment.TintBackgroundColor(
                context,
                binding.ratingGroup.imgRestaurantCuisineType.drawable,
                R.color.primary
            )
            binding.ratingGroup.txtCountUserRateRestaurant.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.accent
                )
            )
        }
    }
}
