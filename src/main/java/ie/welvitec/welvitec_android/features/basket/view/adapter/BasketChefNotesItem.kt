/*
 * Wraps a ChefNotesItem as a basket list entry, passing BasketListItem the constant 2.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

import ie.welvitec.welvitec_android.features.basket.domain.model.ChefNotesItem

data class BasketChefNotesItem(val chefNotesItem: ChefNotesItem): BasketListItem(2)
