/*
 * Wraps a FeeItemFormatted like BasketFeeFormattedItem, but passes the constant 11 instead of 10.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItemFormatted

data class BasketFeeTotalItem(val feeItem: FeeItemFormatted): BasketListItem(11)
