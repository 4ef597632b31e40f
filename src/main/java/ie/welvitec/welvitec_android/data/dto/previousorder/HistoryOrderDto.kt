/*
 * Holds one past order as Gson reads it from JSON. Each property is bound to its JSON key by
 * SerializedName, so Kotlin names can differ from the keys, such as price read from TotalAmount.
 * Each order nests its items as OrderHistoryItemDto entries and its fulfillment status as
 * OrderStatusDto.
 */
package ie.welvitec.welvitec_android.data.dto.previousorder

import com.google.gson.annotations.SerializedName
import ie.welvitec.welvitec_android.data.dto.submit.OrderStatusDto

/**
 * The status and both address strings are nullable. The time the order was placed is kept as an
 * unparsed string.
 */
data class HistoryOrderDto(
    @SerializedName("OrderId")
    var orderId: Int,

    @SerializedName("FulfillmentStatus")
    var orderStatus: OrderStatusDto?,

    @SerializedName("DeliveryType")
    var deliveryType: Int,

    @SerializedName("PickupLocationAddressString")
    var pickUpLocationAddress: String?,

    @SerializedName("DeliveryLocationAddressString")
    var deliveryLocationAddressString: String?,

    @SerializedName("OrderHistoryItems")
    var orderHistoryItems: List<OrderHistoryItemDto>,

    @SerializedName("TotalAmount")
    var price: Double,

    @SerializedName("IsoCurrency")
    val isoCurrency: String,

    @SerializedName("PaymentAccountDescription")
    val paymentDescription: String,

    @SerializedName("IsHiddenFromRecentOrdersList")
    val isHiddenFromOrderLists: Boolean,

    @SerializedName("TsOrderPlaced")
    val dateOrderPlaced: String,

    @SerializedName("RestaurantName")
    val restaurantName: String
)
