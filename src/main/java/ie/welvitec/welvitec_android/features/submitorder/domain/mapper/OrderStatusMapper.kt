package ie.welvitec.welvitec_android.features.submitorder.domain.mapper

import android.graphics.Color
import ie.welvitec.welvitec_android.data.dto.submit.OrderStatusDto
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.domain.model.ProgressBarInfo

/** The server's fulfilment status as the status card shows it: the step reached of the steps shown, red behind the image on an error. */
class OrderStatusMapper {

    /**
     * Progress is always built. For example, totalStatuses 5 and statusPosition 2 give step 2 of 5
     * steps shown.
     */
    fun map(input: OrderStatusDto): OrderStatus = OrderStatus(
        statusName = input.statusName,
        description = input.description,
        imageUrl = input.imageUrl,
        progress = ProgressBarInfo(numberStatusToBeDisplayed = input.totalStatuses, currentStatus = input.statusPosition),
        timeDescription = input.timeMessage,
        imageBackgroundColor = if (input.isError) ERROR_COLOR else Color.TRANSPARENT,
        isError = input.isError
    )

    companion object {
        // Parsed once, not for every mapped status.
        private val ERROR_COLOR = Color.parseColor("#D32F2F")
    }
}
