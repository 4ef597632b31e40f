/*
 * Wraps a raw FeeItem as a basket list entry, passing BasketListItem the constant 6.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItem

data class BasketFeeItem(val feeItem: FeeItem): BasketListItem(6)
