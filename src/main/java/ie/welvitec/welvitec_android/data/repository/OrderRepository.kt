/*
 * Fetches one order's status by suspending on the order REST service, and returns its server
 * response wrapper unchanged.
 */
package ie.welvitec.welvitec_android.data.repository

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.data.dto.submit.OrderStatusDto
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

class OrderRepository(private val orderRestService: OrderRestServiceRx) {

    suspend fun getOrderStatus(orderId: Int): ResponseServerModel<OrderStatusDto> =
        orderRestService.getOrderStatus(orderId)
}
