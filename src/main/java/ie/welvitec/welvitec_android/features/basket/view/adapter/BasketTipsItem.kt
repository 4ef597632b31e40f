/*
 * Wraps a TipsItem as a basket list entry, passing BasketListItem the constant 4.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

import ie.welvitec.welvitec_android.features.basket.domain.model.TipsItem

data class BasketTipsItem(val tipsItem: TipsItem): BasketListItem(4)
