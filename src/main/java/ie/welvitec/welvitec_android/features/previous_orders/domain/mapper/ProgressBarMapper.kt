/*
 * Turns an optional order status into the progress-bar model. The show decision is made first, and
 * the description depends on it, while the total and the position pass through unchanged and may
 * be null.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.mapper

import ie.welvitec.welvitec_android.data.dto.submit.OrderStatusDto
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.ProgressStatus

class ProgressBarMapper {
    fun map(orderStatus: OrderStatusDto?): ProgressStatus {
        val shouldDisplayProgressBar = mapShouldDisplayProgressBar(orderStatus)
        val progressDescription = mapProgressDescription(shouldDisplayProgressBar, orderStatus) ?: ""
        val totalStatuses = orderStatus?.totalStatuses
        val statusPosition = orderStatus?.statusPosition

        return ProgressStatus(
            shouldDisplayProgressBar = shouldDisplayProgressBar,
            progressDescription = progressDescription,
            numberStatusToBeDisplayed = totalStatuses,
            currentStatus = statusPosition
        )
    }

    private fun mapShouldDisplayProgressBar(orderStatus: OrderStatusDto?): Boolean {
        // The bar is hidden when the status is missing, in error, or at its last step; for example
        // position 3 of 3 hides it, while 2 of 3 shows it.
        return !(orderStatus == null || orderStatus.isError || orderStatus.statusPosition == orderStatus.totalStatuses)
    }

    private fun mapProgressDescription(
        shouldDisplayProgressBar: Boolean,
        orderStatus: OrderStatusDto?
    ): String? {
        // When shown, the text is "status name, time message" if a time message exists and
        // otherwise the status name alone; when hidden, the text is empty, and map turns a null
        // result into an empty string.
        if (shouldDisplayProgressBar) {
            if (orderStatus?.timeMessage != null) {
                return orderStatus.statusName + ", " + orderStatus.timeMessage
            }
        } else {
            return ""
        }
        return orderStatus?.statusName
    }
}
