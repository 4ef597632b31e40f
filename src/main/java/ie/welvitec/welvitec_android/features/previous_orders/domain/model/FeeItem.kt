/*
 * Holds a fee's name and its price, with the price kept as text, as a BaseFeeItem.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.model

import ie.welvitec.welvitec_android.features.basket.domain.model.BaseFeeItem

data class FeeItem(val name: String, val price: String) : BaseFeeItem
