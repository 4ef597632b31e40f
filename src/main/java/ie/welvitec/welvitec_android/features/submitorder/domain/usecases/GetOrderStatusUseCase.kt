/*
 * Fetches an order's status by id from the repository and maps the response into the OrderStatus
 * display model, suspending while the fetch runs.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.usecases

import ie.welvitec.welvitec_android.data.repository.OrderRepository
import ie.welvitec.welvitec_android.features.submitorder.domain.mapper.OrderStatusMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus

class GetOrderStatusUseCase(
    private val orderRepository: OrderRepository,
    private val orderStatusMapper: OrderStatusMapper,
) {
    suspend operator fun invoke(orderId: Int): OrderStatus {
        val orderStatus = orderRepository.getOrderStatus(orderId)
        // Only the response's data part reaches the mapper.
        return orderStatusMapper.map(orderStatus.data)
    }
}
