/*
 * Pairs the raw previous-order DTO with its tax total, reorder flag and status; totalTax and
 * orderStatus may be null.
 */
package ie.welvitec.welvitec_android.features.previous_orders.view.model

import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus

data class OrderDetailsStatusOff(
    val previousOrder: PreviousOrderDto,
    val totalTax : Double?,
    val canReorder : Boolean,
    val orderStatus: OrderStatus?
)
