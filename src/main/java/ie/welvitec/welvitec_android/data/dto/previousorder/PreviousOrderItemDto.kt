/*
 * Gson maps one item of a past order from the JSON keys in the annotations. Two helpers read the
 * mapped fields: one tells real menu products from entries whose menu item id is zero, and the
 * other joins the names of the chosen options into one display string.
 */
package ie.welvitec.welvitec_android.data.dto.previousorder

import com.google.gson.annotations.SerializedName

data class PreviousOrderItemDto(
    @SerializedName("Name")
    var name: String? = null,
    @SerializedName("Price")
    var price: Double = 0.0,

    @SerializedName("DepositReturnFee")
    var depositReturnFee: Double? = null,

    @SerializedName("MenuItemId")
    var menuItemId: Long = 0f.toLong(),

    @SerializedName("PriceIncludingOptionSetItems")
    var priceIncludingExtras: Double? = null,

    @SerializedName("PreviousOrderItemOptionVms")
    val previousOrderItemOptionVms: List<PreviousOptionElementDto>? = null,

    @SerializedName("IsAvailable")
    var isAvailable: Boolean = false,

    @SerializedName("ConcessionStore")
    var concessionStore: ConcessionStoreDto? = null
) {

    companion object {
        const val NOT_A_PRODUCT_MENU_ITEM_ID = 0L
    }

    /**
     * The default menuItemId of zero equals the sentinel, so an item built without an id counts as
     * not a product.
     */
    fun isProductItem():Boolean = menuItemId != NOT_A_PRODUCT_MENU_ITEM_ID

    /**
     * Returns null when the option list is null or empty; otherwise it joins the names with ", ",
     * so options "Cheese" and "Bacon" give "Cheese, Bacon".
     */
    fun extraIngredients(): String?{
        var res: String? = null
        previousOrderItemOptionVms?.let { previousOptionElements ->
            if (previousOptionElements.isNotEmpty()) {
                res = ""
                previousOptionElements.forEachIndexed { index, element ->
                    if (index == 0) {
                        res = element.name
                    } else {
                        res += ", ${element.name}"
                    }
                }
            }

        }

        return res
    }
}
