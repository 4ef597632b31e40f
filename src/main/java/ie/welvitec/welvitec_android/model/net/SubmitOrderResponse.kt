/*
 * Gson reads the server's answer to a submitted order into this data class, matching each property
 * to the JSON key in its @SerializedName annotation; only restaurantAddress and redirectUri are
 * declared nullable.
 */
package ie.welvitec.welvitec_android.model.net

import com.google.gson.annotations.SerializedName

data class SubmitOrderResponse(
    @SerializedName("OrderId")
    val orderId: Int,
    @SerializedName("OrderPlacedMessage")
    val orderPlacedMessage: String,
    @SerializedName("DisplayRateAppControl")
    val displayRateAppControl: Boolean,
    @SerializedName("DeliveryType")
    val deliveryType: Int,
    @SerializedName("RestaurantAddress")
    val restaurantAddress: String?,
    @SerializedName("CancelOrderPeriodSeconds")
    val cancelOrderPeriodSeconds: Int,
    @SerializedName("RedirectUri")
    val redirectUri: String?
)
