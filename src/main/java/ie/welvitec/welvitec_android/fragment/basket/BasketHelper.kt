/*
 * Reconciles basket items with the current menu database, swapping each stored item, option and
 * option element for its database version and recording what changed. checkUpdates runs the pass
 * per item, replaceItemOption per chosen option and replaceOptionElement per element, each looking
 * records up by id through MenuDBService. Records missing from the database are kept from the
 * basket copy and marked as availability changes. Each rebuilt item and option carries a single
 * changeType, so when several checks fire, the one assigned last wins.
 */
package ie.welvitec.welvitec_android.fragment.basket

import ie.welvitec.welvitec_android.dao.model.ItemOption
import ie.welvitec.welvitec_android.dao.model.OptionElement
import ie.welvitec.welvitec_android.dao.model.SectionItem
import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService
import ie.welvitec.welvitec_android.features.basket.domain.model.ItemChangeType
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedItemOption
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem

class BasketHelper(private val menuDBService: MenuDBService) {

    /**
     * Each rebuilt item is written back into the same list by index and that list is returned, so
     * the caller's list changes in place.
     */
    fun checkUpdates(listOfItems: MutableList<SelectedSectionItem>): List<SelectedSectionItem> {

        listOfItems.mapIndexed { index, item ->
            val menuItemDB = getParentMenuItemDB(item.sectionItem.id)
            listOfItems[index] = if (menuItemDB != null) {
                createSelectedSectionItem(menuItemDB, item)
            } else {
                // An item missing from the database is rebuilt from its basket copy and flagged
                // ITEM_AVAILABILITY; its options are still checked.
                replaceSelectedItem(item.sectionItem, item.selectedItemOptions, ItemChangeType.ITEM_AVAILABILITY)
            }
            index
        }
        return listOfItems
    }

    private fun createSelectedSectionItem(parentItemDB: SectionItem, item: SelectedSectionItem): SelectedSectionItem {
        // Wraps the database record so current name and price show; the basket copy serves only
        // for comparison and its concession store.
        val selectedSectionItem = SelectedSectionItem(parentItemDB, concessionStore = item.concessionStore)

        // Checks run name, then price, then availability, so a later match overwrites changeType:
        // a renamed, repriced and unavailable item ends as ITEM_AVAILABILITY.
        if (!hasParentSameName(parentItemDB, item.sectionItem)) {
            selectedSectionItem.changeType = ItemChangeType.NAME
        }
        if (!hasParentSamePrice(parentItemDB, item.sectionItem)) {
            selectedSectionItem.changeType = ItemChangeType.PRICE
        }
        if (item.selectedItemOptions.isNotEmpty()) {
            selectedSectionItem.selectedItemOptions = replaceItemOption(item.selectedItemOptions)

        }
        if (!parentItemDB.available || parentItemDB.deleted) {
            selectedSectionItem.changeType = ItemChangeType.ITEM_AVAILABILITY
        }

        return selectedSectionItem
    }

    private fun replaceSelectedItem(parentItemDB: SectionItem, selectedItemOptions: List<SelectedItemOption>, type: ItemChangeType): SelectedSectionItem {
        val selectedSectionItem = SelectedSectionItem(parentItemDB)
        selectedSectionItem.changeType = type

        if(selectedItemOptions.isNotEmpty()){
            selectedSectionItem.selectedItemOptions = replaceItemOption(selectedItemOptions)
        }

        return selectedSectionItem
    }

    private fun replaceItemOption(selectedItemOptions: List<SelectedItemOption>): MutableList<SelectedItemOption> {
        // Starts as a copy of the input, so entries left untouched keep their original objects at
        // the same index.
        val selectedItemOptionUpdated = selectedItemOptions.toMutableList()

        selectedItemOptions.mapIndexed { index, itemOption ->
            val itemOptionDB = getItemOptionDB(itemOption.itemOption.id)
            if (itemOptionDB != null) {
                // An option still in the database but with no chosen elements is left as it was.
                if(itemOption.optionElementIds.isNotEmpty()){
                    selectedItemOptionUpdated[index] = createSelectedItemOption(itemOptionDB, itemOption)
                }
            } else {
                // The option is gone from the database, so it is rebuilt from the basket copy with
                // the same chosen element ids.
                val selectedItemOption = SelectedItemOption(itemOption.itemOption)
                selectedItemOption.optionElementIds = itemOption.optionElementIds

                // it will mark all the options as deleted and unavailable
                itemOption.itemOption.optionElements.map {
                        optionElement ->
                    optionElement.available = false
                    optionElement.deleted = true
                    // Every element is flagged, but only those the user had chosen are recorded as
                    // updates.
                    if(selectedItemOption.optionElementIds.contains(optionElement.id)){
                        selectedItemOption.addElementUpdated(optionElement, ItemChangeType.ITEM_OPTION_AVAILABILITY)
                    }
                }

                // A vanished option with minSelectCount above 0 leaves the selection incomplete;
                // minSelectCount must be non-null here.
                if (selectedItemOption.itemOption.minSelectCount!! > 0) {
                    selectedItemOption.changeType = ItemChangeType.OPTION_ELEMENT_AVAILABILITY_REQUIRED
                }

                selectedItemOptionUpdated[index] = selectedItemOption
            }
        }
        return selectedItemOptionUpdated
    }

    private fun createSelectedItemOption(itemOptionDB: ItemOption, item: SelectedItemOption): SelectedItemOption {
        val selectedItemOption = SelectedItemOption(itemOptionDB)
        selectedItemOption.optionElementIds = item.optionElementIds
        // Walks the basket copy's elements, not the database option's, so the rebuilt option holds
        // exactly the basket's elements, each swapped for its database version when found.
        selectedItemOption.itemOption.optionElements = replaceOptionElement(item.itemOption.optionElements, selectedItemOption)

        return selectedItemOption
    }

    /**
     * Edits the given list in place and returns it; changeType reflects the last check that fired
     * across all elements.
     */
    private fun replaceOptionElement(optionElement: MutableList<OptionElement>, selectedItemOption: SelectedItemOption): MutableList<OptionElement> {
        optionElement.mapIndexed { index, oldOptionElement ->
            val optionElementDB = getOptionElementDB(oldOptionElement)
            if(optionElementDB != null){
                if (!hasOptionElementSameName(oldOptionElement, optionElementDB)) {
                    selectedItemOption.changeType = ItemChangeType.NAME
                }
                if (!hasOptionElementSamePrice(oldOptionElement, optionElementDB)) {
                    selectedItemOption.changeType = ItemChangeType.PRICE
                }
                optionElement[index] = optionElementDB
            } else {
                // An element missing from the database stays in the list, flagged unavailable and
                // deleted, and its removal is tested against the option's minimum.
                oldOptionElement.available = false
                oldOptionElement.deleted = true
                optionElement[index] = oldOptionElement
                checkMinimumElementRequired(selectedItemOption, oldOptionElement)
            }
        }
        return optionElement
    }

    /**
     * Drops the removed element from optionElementIds and flags the option when too few remain.
     * Example: minSelectCount 2 with chosen [5, 7]; removing 7 leaves [5], and 1 < 2 sets
     * OPTION_ELEMENT_AVAILABILITY_REQUIRED. With minSelectCount 1 and chosen [7], the list empties
     * and 1 > 0 flags it too.
     */
    private fun checkMinimumElementRequired(selectedItemOption: SelectedItemOption, itemRemoved: OptionElement) {
        val itemOptionsId = selectedItemOption.optionElementIds
        val minimumRequired = selectedItemOption.itemOption.minSelectCount

        if (itemOptionsId.size > 0) {
            itemOptionsId.remove(itemRemoved.id)
        }

        if (itemOptionsId.isEmpty() && minimumRequired!! > 0 ||
            itemOptionsId.isNotEmpty() && itemOptionsId.size < minimumRequired!!) {
            selectedItemOption.changeType = ItemChangeType.OPTION_ELEMENT_AVAILABILITY_REQUIRED
        }

        // The element is recorded as updated whether or not the minimum was breached.
        selectedItemOption.addElementUpdated(itemRemoved, ItemChangeType.ITEM_OPTION_AVAILABILITY)
    }

    private fun getParentMenuItemDB(id: Long): SectionItem? {
        return menuDBService.getSectionItemById(id)
    }

    private fun getItemOptionDB(id: Long): ItemOption? {
        return menuDBService.getItemOptionById(id)
    }

    private fun getOptionElementDB(optionElementBasket: OptionElement): OptionElement? {
        return menuDBService.getOptionElementById(optionElementBasket.id)
    }

    private fun hasParentSamePrice(parentItemDB: SectionItem, parentItemBasket: SectionItem): Boolean {
        // Also false when the ids differ, so a mismatched record counts as a price change.
        return parentItemDB.id == parentItemBasket.id &&
                parentItemDB.actualPrice == parentItemBasket.actualPrice
    }

    private fun hasParentSameName(parentItemDB: SectionItem, parentItemBasket: SectionItem): Boolean {
        return parentItemDB.name == parentItemBasket.name
    }

    private fun hasOptionElementSamePrice(optionElement: OptionElement, optionElementDb: OptionElement): Boolean {
        // Both element checks also require equal ids; differing ids fail both, and PRICE, assigned
        // second, is what remains.
        return optionElement.id == optionElementDb.id &&
                optionElement.price == optionElementDb.price
    }

    private fun hasOptionElementSameName(optionElement: OptionElement, optionElementDb: OptionElement): Boolean {
        return optionElement.id == optionElementDb.id &&
                optionElement.name == optionElementDb.name
    }
}
