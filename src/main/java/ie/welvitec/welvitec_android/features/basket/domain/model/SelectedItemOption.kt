package ie.welvitec.welvitec_android.features.basket.domain.model

import ie.welvitec.welvitec_android.dao.model.ItemOption
import ie.welvitec.welvitec_android.dao.model.OptionElement

/**
 * Represents an option selected for the item added to the basket
 */
data class SelectedItemOption(
    var itemOption: ItemOption,
    var optionElementIds: MutableSet<Long> = mutableSetOf(),
    var changeType: ItemChangeType = ItemChangeType.NONE,

    /**
     * Changes to this option's elements (e.g. availability) that happened while an item
     * including this option is in the basket
     */
    var elementsUpdated: HashMap<OptionElement, ItemChangeType> = HashMap()
) {

    fun getById(elementId: Long): OptionElement? {
        // Elements without an id never match.
        return itemOption.optionElements.firstOrNull { it.id != null && it.id == elementId }
    }

    fun addElementUpdated(element: OptionElement, type: ItemChangeType) {
        elementsUpdated[element] = type
    }

    /**
     * Drops selected ids whose element was flagged ITEM_OPTION_AVAILABILITY; other change types
     * leave the selection untouched.
     */
    fun removedOptionsElementIdsNotAvailable() {
        if (elementsUpdated.size > 0) {
            for (e in elementsUpdated.entries) {
                if (isOptionNotAvailable(e, optionElementIds)) {
                    // This removes from optionElementIds, not from the map being iterated.
                    optionElementIds.remove(e.key.id)
                }
            }
        }
    }

    private fun isOptionNotAvailable(
        e: Map.Entry<OptionElement, ItemChangeType>,
        ids: MutableSet<Long>
    ): Boolean {
        return ids.contains(e.key.id) && e.value == ItemChangeType.ITEM_OPTION_AVAILABILITY
    }

    /**
     * Clearing first would make removedOptionsElementIdsNotAvailable remove nothing.
     */
    fun clearOptionUpdatesIfNeeded() {
        if (elementsUpdated.size > 0) {
            elementsUpdated.clear()
        }
    }
}
