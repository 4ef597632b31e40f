/*
 * Binds each HistoryOrder to a card with the restaurant name, purchased items and total. The
 * card's reorder button reports that order to the listener. Each new view holder sets its card
 * width from the screen width given at construction. setData swaps the whole list and redraws
 * every card, with no per-item diff.
 */
package ie.welvitec.welvitec_android.features.restaurants.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.databinding.ItemListHistoryForRestaurantsBinding
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.HistoryOrder

/** The restaurant list's horizontal strip of the last orders, each with a button to order it again. */
class HistoryOrdersRecyclerAdapter(
    private val screenWidthPx: Int,
    private var orders: List<HistoryOrder>,
    private val tapForReorderListener: TapForReorderListener
) : RecyclerView.Adapter<HistoryOrdersRecyclerAdapter.HistoryOrderViewHolder>() {

    fun interface TapForReorderListener {
        fun onTapForReorder(order: HistoryOrder)
    }

    fun setData(orders: List<HistoryOrder>) {
        this.orders = orders
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryOrderViewHolder {
        // With a 1080 px wide screen, each card gets 1080 × 0.8 = 864 px; toInt drops any
        // fraction.
        val binding = ItemListHistoryForRestaurantsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // a card takes most of the screen so the next one peeks in from the side
        binding.historyCardItem.layoutParams.width = (screenWidthPx * CARD_WIDTH_SHARE).toInt()
        return HistoryOrderViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryOrderViewHolder, position: Int) = holder.bind(orders[position])

    override fun getItemCount(): Int = orders.size

    inner class HistoryOrderViewHolder(private val binding: ItemListHistoryForRestaurantsBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(order: HistoryOrder) {
            binding.restaurantName.text = order.restaurantName
            binding.orderDescription.text = order.itemsPurchased
            binding.price.text = order.totalAmount
            // The listener is set again on every bind, so a recycled card reorders the order it
            // now shows.
            binding.reorderBtn.setOnClickListener { tapForReorderListener.onTapForReorder(order) }
        }
    }

    private companion object {
        /**
         * Share of the screen width that one card takes.
         */
        const val CARD_WIDTH_SHARE = 0.8
    }
}
