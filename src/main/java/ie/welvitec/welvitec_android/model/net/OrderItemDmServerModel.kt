package ie.welvitec.welvitec_android.model.net

import com.google.gson.annotations.SerializedName

/**
 * Server model for an order item.
 */
data class OrderItemDmServerModel(@SerializedName("MenuItemId") var menuItemId: Int,
                                  @SerializedName("MenuItemOptionSetItemIds") var menuItemOptionSetItemIds: MutableList<Long>? = null)
