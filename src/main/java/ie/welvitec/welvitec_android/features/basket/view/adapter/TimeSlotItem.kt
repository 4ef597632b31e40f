/*
 * State for one time-slot row; its title also serves as the adapter's diff identity key.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

import ie.welvitec.welvitec_android.view.pre_order_view_slots.DeliverySlot

data class TimeSlotItem(
    val isSelected: Boolean,
    val isSelectable: Boolean,
    val title: String,
    val deliverySlot: DeliverySlot
)
