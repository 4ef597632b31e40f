/*
 * Holds one item line of a past order, with its option id and name.
 */
package ie.welvitec.welvitec_android.data.dto.previousorder

import com.google.gson.annotations.SerializedName

data class OrderHistoryItemDto(
    @SerializedName("MenuItemOptionId")
    val menuItemOptionId: Long,

    @SerializedName("Name")
    val name: String,
)
