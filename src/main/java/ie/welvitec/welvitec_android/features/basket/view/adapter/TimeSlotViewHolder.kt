/*
 * Binds one delivery time-slot row: the title and checked state come from the item, and
 * isSelectable enables or disables the row, text and radio button together. Taps on the row or the
 * radio button share one handler, which reports the item's DeliverySlot only when the slot is
 * selectable and a callback exists.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.databinding.ItemListTimeSlotBinding
import ie.welvitec.welvitec_android.view.pre_order_view_slots.DeliverySlot

class TimeSlotViewHolder(
    private val binding: ItemListTimeSlotBinding,
    private val onTimeSlotSelected: ((DeliverySlot) -> Unit)?
) : RecyclerView.ViewHolder(binding.root) {

    fun updateView(item: TimeSlotItem) {
        binding.timeSlotText.text = item.title
        binding.timeSlotRadioButton.isChecked = item.isSelected
        binding.timeSlotRadioButton.isEnabled = item.isSelectable
        binding.timeSlotText.isEnabled = item.isSelectable
        binding.root.isEnabled = item.isSelectable
        val onClick = { if (item.isSelectable) onTimeSlotSelected?.invoke(item.deliverySlot) }
        binding.root.setOnClickListener { onClick() }
        binding.timeSlotRadioButton.setOnClickListener { onClick() }
    }
}
