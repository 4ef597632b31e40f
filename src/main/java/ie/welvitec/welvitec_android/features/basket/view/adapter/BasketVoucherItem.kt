/*
 * Wraps a VoucherItem as a basket list entry, passing BasketListItem the constant 8.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

import ie.welvitec.welvitec_android.features.basket.domain.model.VoucherItem

data class BasketVoucherItem(val voucherItem: VoucherItem): BasketListItem(8)
