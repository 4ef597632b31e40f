package ie.welvitec.welvitec_android.features.previous_orders.view.adapter

import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItemFormatted

/**
 * Order-list row holding one formatted fee; equality and id follow that fee.
 */
data class FeeFormattedItem(val feeItem: FeeItemFormatted) : BaseOrderListItems()
