/*
 * Gson model of an order's progress: a named status with description and image, its position among
 * the total statuses, an estimated-completion message held as timeMessage, and an error flag.
 */
package ie.welvitec.welvitec_android.data.dto.submit

import com.google.gson.annotations.SerializedName

data class OrderStatusDto(
    @SerializedName("StatusId") val statusId: String?,
    @SerializedName("StatusName") val statusName: String?,
    @SerializedName("Description") val description: String?,
    @SerializedName("ImageUrl") val imageUrl: String?,
    @SerializedName("StatusPosition") val statusPosition: Int?,
    @SerializedName("TotalStatuses") val totalStatuses: Int?,
    @SerializedName("EstimatedCompletionDescription") val timeMessage: String?,
    @SerializedName("IsError")val isError: Boolean,
)
