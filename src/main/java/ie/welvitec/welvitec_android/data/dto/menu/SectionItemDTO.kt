/*
 * Holds one menu item read from JSON by Gson, with each property bound to the key in its
 * @SerializedName: prices, flags for deletion, alcohol and availability, layout hints for the
 * item's cell, and its option sets as nested ItemOptionDTO objects.
 */
package ie.welvitec.welvitec_android.data.dto.menu

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Price and ActualPrice arrive as separate keys, and only depositReturnFee and taxValue among the
 * amounts are nullable, so callers must handle their absence; taxValue is also the only val, so it
 * cannot be reassigned after construction.
 */
data class SectionItemDTO(
    @SerializedName("MenuItemId")
    var id: Long,

    @SerializedName("Name")
    var name: String?,

    @SerializedName("Description")
    var description: String?,

    @SerializedName("Price")
    var price: Double,

    @SerializedName("DepositReturnFee")
    var depositReturnFee: Double?,

    @SerializedName("DisplayOrder")
    var displayOrder: Int,

    @SerializedName("IsDeleted")
    var isDeleted: Boolean,

    /**
     * Whether this menu item is Alcohol
     */
    @SerializedName("Alcohol")
    var isAlcohol: Boolean,

    /** Aspect ratio of this item's cell */
    @SerializedName("CellAspectRatio")
    var ratio: Double,

    @SerializedName("ImageUrl")
    var imageUrl: String?,

    @SerializedName("IsAvailable")
    var isAvailable: Boolean,

    @SerializedName("PriceCanIncrease")
    var canIncreasePrice: Boolean,

    @SerializedName("TaxValue")
    val taxValue: Double?,

    @SerializedName("CellLayoutType")
    var cellLayoutType: Int,

    @SerializedName("ActualPrice")
    var actualPrice: Double,

    /**
     * The List of Options for This MenuItem
     */
    @Expose
    @SerializedName("MenuItemOptionSets")
    var itemOptions: Collection<ItemOptionDTO>
)
