/*
 * Helpers that pick an ItemOption from a list by position, or find its position by id.
 */
package ie.welvitec.welvitec_android.common.extensions

import ie.welvitec.welvitec_android.dao.model.ItemOption

fun List<ItemOption>.getItemOption(optionIndex: Int?): ItemOption {
    if (optionIndex == null) {
        // Return an empty ItemOption object
        return ItemOption(null).apply {
            optionElements = mutableListOf()
        }
    }
    // An index outside the list throws; findOptionIndexById returns null instead of -1 for an
    // unknown id.
    return this[optionIndex]
}

fun List<ItemOption>.findOptionIndexById(idToCheck: Long): Int? {
    val index = indexOfFirst { it.id == idToCheck }
    return if (index == -1) null else index
}
