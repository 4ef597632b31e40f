/*
 * Holds progress display state: whether to show the bar, its description text, and two nullable
 * status numbers.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.model

data class ProgressStatus(
    val shouldDisplayProgressBar: Boolean,
    val progressDescription: String,
    val numberStatusToBeDisplayed: Int?,
    val currentStatus: Int?
)
