/*
 * Builds the order-info row for when an order is expected to be ready, labelled as delivery or
 * collection time and shown with a clock icon.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData
import java.text.DateFormat
import java.util.Locale

class MapExpectedCompletedTimeUseCase {

    operator fun invoke(
        expectedCompletedTime: String?,
        expectedCompletedTimeLong: Long,
        deliveryType: DeliveryType
    ): OrderInfoItemData {
        // A preformatted string takes priority; only when it is null is the millisecond value
        // formatted as a medium date in the default locale, with no time of day.
        return OrderInfoItemData(
            if (deliveryType is DeliveryType.Delivery) {
                R.string.delivery_time
            } else {
                R.string.collection_time
            },
            expectedCompletedTime ?: toDateString(expectedCompletedTimeLong),
            R.drawable.ic_clock
        )
    }

    private fun toDateString(time: Long, dateFormat: Int = DateFormat.MEDIUM): String =
        DateFormat.getDateInstance(dateFormat, Locale.getDefault()).format(time)
}
