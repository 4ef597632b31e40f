/*
 * Groups one order's items, tip, delivery or pickup choice, restaurant ids and payment account
 * into a Gson-mapped object, with each JSON key set by its SerializedName annotation.
 */
package ie.welvitec.welvitec_android.data.dto.basket

import com.google.gson.annotations.SerializedName
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto
import ie.welvitec.welvitec_android.model.net.OrderItemDmServerModel

/**
 * Only pickupLocationId lacks SerializedName, so Gson keys it as pickupLocationId rather than in
 * PascalCase; as the sole var, it can be reassigned after construction.
 */
data class CreateOrderDTO(
    @SerializedName("UserLocation")
    val userLocation: CoordinatesDto?,
    @SerializedName("TipAmount")
    val tipAmount: Double,
    @SerializedName("DeliveryLocationId")
    val deliveryLocationId: Int,
    @SerializedName("OrderItemVms")
    val orderItemVms: List<OrderItemDmServerModel>,
    @SerializedName("VirtualRestaurantId")
    val virtualRestaurantId: Long?,
    @SerializedName("PhysicalRestaurantId")
    val physicalRestaurantId: Long?,
    @SerializedName("DeliveryType")
    val deliveryType: Int,
    @SerializedName("RequestedDeliveryOrPickupTimeUtc")
    val requestedDeliveryOrPickupTimeUtc: String?,
    @SerializedName("PickupLocationType")
    val pickUpLocationType: Int?,
    var pickupLocationId: Int?,
    @SerializedName("PaymentAccountId")
    val paymentAccountId: Int?,
)
