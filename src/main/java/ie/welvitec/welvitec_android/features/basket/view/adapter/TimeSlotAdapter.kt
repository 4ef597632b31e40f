/*
 * Lists delivery time slots in a RecyclerView, with one TimeSlotViewHolder per row that receives
 * the optional selection callback. The inline diff callback treats an item's title as its
 * identity, compares contents with data-class equality over all TimeSlotItem fields, and returns
 * the new item as the change payload.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import ie.welvitec.welvitec_android.databinding.ItemListTimeSlotBinding
import ie.welvitec.welvitec_android.view.pre_order_view_slots.DeliverySlot

class TimeSlotAdapter(
    private val onTimeSlotSelected: ((DeliverySlot) -> Unit)? = null
) : ListAdapter<TimeSlotItem, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<TimeSlotItem>() {
        /**
         * Identity is the title alone, so a slot that keeps its title but changes its flags or
         * deliverySlot is updated in place rather than removed and inserted.
         */
        override fun areItemsTheSame(oldItem: TimeSlotItem, newItem: TimeSlotItem): Boolean =
            oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: TimeSlotItem, newItem: TimeSlotItem): Boolean =
            oldItem == newItem

        /**
         * Only the three-argument onBindViewHolder receives this payload, and that overload is not
         * overridden here, so each change still rebinds the whole new item.
         */
        override fun getChangePayload(oldItem: TimeSlotItem, newItem: TimeSlotItem): Any? =
            newItem
    }
) {
    companion object {
        /**
         * This is the only view type, so every row uses the same layout.
         */
        private const val TYPE_TIME_SLOT = 1
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            TYPE_TIME_SLOT -> {
                val binding = ItemListTimeSlotBinding.inflate(inflater, viewGroup, false)
                TimeSlotViewHolder(binding, onTimeSlotSelected)
            }
            else -> throw IllegalStateException("Unknown item view type: $viewType")
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val tableItem = getItem(position)
        when (getItemViewType(position)) {
            // No cast is needed for the item because the adapter's element type is already
            // TimeSlotItem.
            TYPE_TIME_SLOT -> (holder as TimeSlotViewHolder).updateView(tableItem)
            else -> throw IllegalStateException("Unknown item view type: ${getItemViewType(position)}")
        }
    }

    override fun getItemViewType(position: Int): Int = when (getItem(position)) {
        is TimeSlotItem -> TYPE_TIME_SLOT
        else -> throw IllegalStateException("Unknown view type for item: ${getItem(position)}")
    }
}
