/*
 * Requests the pre-order slots for a restaurant and delivery type and reduces each outcome to a
 * TimeSlotStatus, so request failures arrive as an Error value rather than as an Rx error.
 */
package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.view.pre_order_view_slots.DeliverySlot
import io.reactivex.Single

/** The restaurant's pre-order time slots for the order's delivery type (0 delivery, 1 collection), full ones included. */
class GetPreOrderTimeSlotsUseCase(private val orderRestServiceRx: OrderRestServiceRx) {

    sealed class TimeSlotStatus {
        data class Success(val timeslots: List<DeliverySlot>) : TimeSlotStatus()
        data class Error(val errorMessage: String) : TimeSlotStatus()
    }

    /**
     * A success without data counts as an Error carrying the server's user message. An upstream
     * failure becomes an Error with the exception's message, or with an empty string when the
     * exception has none.
     */
    fun invoke(physicalRestaurantId: Long, deliveryType: Int): Single<TimeSlotStatus> =
        orderRestServiceRx.getPreOrderTimeSlots(physicalRestaurantId, deliveryType)
            .map<TimeSlotStatus> { response ->
                if (response.isSuccess && response.hasData) TimeSlotStatus.Success(response.data)
                else TimeSlotStatus.Error(response.userMessage)
            }
            .onErrorReturn { TimeSlotStatus.Error(it.message.orEmpty()) }
}
