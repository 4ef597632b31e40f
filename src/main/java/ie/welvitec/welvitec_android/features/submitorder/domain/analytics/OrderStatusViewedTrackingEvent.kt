/*
 * Records an Amplitude event when an order's status is viewed, flattening the OrderStatus into
 * plain values first.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus

class OrderStatusViewedTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(orderId: Int, orderStatus: OrderStatus) {
        // A missing status name is sent as an empty string, and a missing progress sends 0 for
        // both the current step and the step count.
        amplitude.trackOrderStatusViewed(
            orderId,
            orderStatus.statusName.orEmpty(),
            orderStatus.progress?.currentStatus ?: 0,
            orderStatus.progress?.numberStatusToBeDisplayed ?: 0
        )
    }
}
