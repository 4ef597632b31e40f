/*
 * Holds one menu item option from a past order, with its name and price, as Gson reads it.
 */
package ie.welvitec.welvitec_android.data.dto.previousorder

import com.google.gson.annotations.SerializedName

/**
 * depositReturnFee defaults to null, so Kotlin callers can leave it out.
 */
data class PreviousOptionElementDto(
    @SerializedName("MenuItemOptionId")
    var menuItemOptionId: Long,
    @SerializedName("Name")
    var name: String,
    @SerializedName("Price")
    var price: Double,
    @SerializedName("DepositReturnFee")
    var depositReturnFee: Double? = null
)
