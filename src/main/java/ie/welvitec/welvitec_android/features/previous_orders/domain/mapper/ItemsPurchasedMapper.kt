/*
 * Summarises an order's items as one comma-separated line, merging repeated options into a count
 * prefix such as "2x ".
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.mapper

import ie.welvitec.welvitec_android.data.dto.previousorder.OrderHistoryItemDto

class ItemsPurchasedMapper() {
    /**
     * For example, ids [5, 7, 5] named A, B, A give "2x A, B". Counts keep first-seen order, and
     * each name comes from the first item with that id. The list must not be empty, since the
     * range below would then start at -2.
     */
    fun map(items: List<OrderHistoryItemDto>): String {

        val quantityMap = linkedMapOf<Long, Int>()

        items.forEach {
            val count = quantityMap[it.menuItemOptionId]
            // When the id is new, count is null and 1 is stored; otherwise put returns the old
            // non-null count, so the increment stands.
            if (count == null || quantityMap.put(it.menuItemOptionId, count + 1) == null)
                quantityMap[it.menuItemOptionId] = 1
        }

        var itemsPurchased = ""

        quantityMap.forEach { mapEntry ->
            val quantity = mapEntry.value
            val menuItemOption =
                items.first { menuItemOption -> menuItemOption.menuItemOptionId == mapEntry.key }

            val prefix = when (quantity) {
                1 -> {
                    ""
                }
                else -> {
                    quantity.toString() + "x "
                }
            }

            itemsPurchased += prefix + menuItemOption.name + ", "
        }

        // Drops the trailing ", " left after the last entry.
        val range: IntRange = itemsPurchased.length - 2 until itemsPurchased.length
        itemsPurchased = itemsPurchased.removeRange(range)

        return itemsPurchased
    }
}
