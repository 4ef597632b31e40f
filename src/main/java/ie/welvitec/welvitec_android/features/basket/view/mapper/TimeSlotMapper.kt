/*
 * Converts a delivery slot into a time-slot list item. A slot is preselected only when it matches
 * the initial slot and has room. The item also records whether the slot still has room, and a full
 * slot gets a localized "full" marker after its label.
 */
package ie.welvitec.welvitec_android.features.basket.view.mapper

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.basket.view.adapter.TimeSlotItem
import ie.welvitec.welvitec_android.util.ResourceProvider
import ie.welvitec.welvitec_android.view.pre_order_view_slots.DeliverySlot

class TimeSlotMapper(private val resourceProvider: ResourceProvider) {

    fun map(deliverySlot: DeliverySlot, initialSlot: DeliverySlot? = null): TimeSlotItem {
        return TimeSlotItem(
            isSelected(deliverySlot, initialSlot),
            !deliverySlot.isFull(),
            getTitle(deliverySlot),
            deliverySlot
        )
    }

    /**
     * The null check and the isFull check on initialSlot mean a full initial slot is never shown
     * as selected.
     */
    private fun isSelected(deliverySlot: DeliverySlot, initialSlot: DeliverySlot?) =
        initialSlot != null && initialSlot == deliverySlot && !initialSlot.isFull()

    private fun getTitle(deliverySlot: DeliverySlot): String {
        val labelText = deliverySlot.label.orEmpty()
        // An empty label stays empty even when the slot is full, so no bare marker appears; a full
        // slot labelled "12:00" becomes "12:00 (<full text>)".
        if (labelText.isEmpty() || !deliverySlot.isFull()) return labelText
        return "${labelText} (${resourceProvider.provideString(R.string.Preorder_slot_full)})"
    }
}
