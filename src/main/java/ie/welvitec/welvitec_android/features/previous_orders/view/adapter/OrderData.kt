/*
 * Pairs a list of menu zone rows with a list of basket fee rows as one value.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.features.basket.domain.model.BaseFeeItem
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model.MenuZoneItem

data class OrderData(
    val items: List<MenuZoneItem>,
    val feesItems: List<BaseFeeItem>
)
