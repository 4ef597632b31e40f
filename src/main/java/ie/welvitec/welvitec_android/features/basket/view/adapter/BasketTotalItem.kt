/*
 * Wraps a TotalItem as a basket list entry, passing BasketListItem the constant 7.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

import ie.welvitec.welvitec_android.features.basket.domain.model.TotalItem

data class BasketTotalItem(val totalItem: TotalItem): BasketListItem(7)
