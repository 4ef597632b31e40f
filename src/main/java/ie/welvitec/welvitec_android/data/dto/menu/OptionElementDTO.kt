/*
 * Holds one choice in a menu item's option set, read from JSON by Gson, with price, tax, optional
 * deposit-return fee and layout fields; nextOptionSet may point to another set.
 */
package ie.welvitec.welvitec_android.data.dto.menu

import com.google.gson.annotations.SerializedName

/**
 * Only id has a default, so Kotlin callers may omit it while every other parameter must be given.
 */
data class OptionElementDTO(
    @SerializedName("MenuItemOptionSetItemId") val id: Long = 0,
    @SerializedName("Name") val name: String?,
    @SerializedName("Price") val price: Double,
    @SerializedName("DepositReturnFee") val depositReturnFee: Double?,
    @SerializedName("IsAvailable") val isAvailable: Boolean,
    @SerializedName("DisplayOrder") val displayOrder: Int,
    @SerializedName("IsDeleted") val isDeleted: Boolean,
    @SerializedName("CellAspectRatio") val ratio: Double,
    @SerializedName("ImageUrl") val imageUrl: String?,
    @SerializedName("NextMenuItemOptionSetId") val nextOptionSet: Long?,
    @SerializedName("TaxValue") val taxValue: Double,
    @SerializedName("CellLayoutType") val cellLayoutType: Int
    )
