/*
 * Extension functions that treat the last SelectedItem in a list as the current step, and use it
 * with the ItemOption list to find the current option and the id of the option that follows.
 */
package ie.welvitec.welvitec_android.features.dish.view.adapter.model.extensions

import ie.welvitec.welvitec_android.common.extensions.getItemOption
import ie.welvitec.welvitec_android.dao.model.ItemOption
import ie.welvitec.welvitec_android.dao.model.OptionElement
import ie.welvitec.welvitec_android.features.dish.view.adapter.model.SelectedItem

/**
 * Throws NoSuchElementException on an empty list, and every function here that reads the current
 * item shares this precondition.
 */
fun List<SelectedItem>.getCurrentSelectedItem(): SelectedItem = last()

fun List<SelectedItem>.getCurrentOptionIndex() = getCurrentSelectedItem().optionIndex

/**
 * Searches every step, not only the current one, and matches by id, so an element with the same id
 * counts as selected even if its other fields differ.
 */
fun List<SelectedItem>.isOptionSelected(element: OptionElement): Boolean = this
.count { selectedItem -> selectedItem.selectedElements.any { selectedElement -> selectedElement.id == element.id } } > 0

fun List<SelectedItem>.getCurrentItemOption(data: List<ItemOption>): ItemOption? = data.getItemOption(this.getCurrentOptionIndex())

/**
 * A selection wins: the first selected element's nextOption is used; otherwise the nextOption of
 * the first element the current option offers; with neither, null.
 */
fun List<SelectedItem>.getNextItemId(data: List<ItemOption>): Long? = when {
	isAnyItemSelected() -> getFirstOption()
	isAnyItemsShown(data) -> getNextOption(data)
	else -> null
}

private fun List<SelectedItem>.isAnyItemSelected() = getCurrentSelectedItem().selectedElements.isNotEmpty()
private fun List<SelectedItem>.isAnyItemsShown(data: List<ItemOption>): Boolean = getCurrentItemOption(data)?.optionElements?.isNotEmpty() ?: false
private fun List<SelectedItem>.getFirstOption() = getCurrentSelectedItem().selectedElements[0].nextOption
private fun List<SelectedItem>.getNextOption(data: List<ItemOption>) = getCurrentItemOption(data)?.optionElements?.get(0)?.nextOption
