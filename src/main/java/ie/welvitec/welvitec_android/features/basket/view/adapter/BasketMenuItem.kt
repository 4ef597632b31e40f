/*
 * Pairs a SelectedSectionItem with a count, passing the nested section item's id, converted by
 * toInt(), to BasketListItem.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem

data class BasketMenuItem(val sectionItem: SelectedSectionItem, val count: Int): BasketListItem(sectionItem.sectionItem.id.toInt())
