/*
 * Holds the menu zone rows and the previous-order fee rows of one order as a single data class
 * value.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.features.previous_orders.domain.model.FeeItem
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.model.MenuZoneItemPepesOnStatusOff

data class OrderDataPepesOnStatusOff(
    val items: List<MenuZoneItemPepesOnStatusOff>,
    val feesItems: List<FeeItem>
)
