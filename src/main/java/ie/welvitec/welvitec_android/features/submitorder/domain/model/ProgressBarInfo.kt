/*
 * Progress-bar counts: how many statuses to show and which is current.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.model

data class ProgressBarInfo(
    val numberStatusToBeDisplayed: Int?,
    val currentStatus: Int?
)
