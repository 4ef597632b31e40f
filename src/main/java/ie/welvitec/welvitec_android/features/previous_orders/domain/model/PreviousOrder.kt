/*
 * Holds one past order as a data record: its line items, money amounts, delivery and payment
 * details, restaurant identifiers and a flag for hiding it from the recent orders list.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.model

import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.PreviousOrderMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType

/**
 * Only tsUpdate, userRating, the delivery location fields, coordinates and orderState have
 * defaults. The nullable receiptCode must still be passed. Most fields are var, so equality and
 * hashCode can change after construction.
 */
data class PreviousOrder(
    var previousOrderItemVms: List<PreviousOrderItem>,
    var orderId: Int,
    val isoCurrency: String,
    var deliveryType: DeliveryType,
    var restaurantName: String,
    var tipAmount: Double,
    var deliveryAmount: Double,
    var totalAmount: Double,
    var tsUpdate: String? = null,
    var userRating: Int? = null,

    var paymentAccountDescription: String? = null,
    var deliveryLocationAddressString: String? = null,
    var coordinates: CoordinatesDto? = null,
    var deliveryLocationId: Int? = null,
    var virtualRestaurantId: Int,
    var physicalRestaurantId: Int,
    var isHiddenFromRecentOrdersList: Boolean,
    val timeOrder : Long,
    val orderState: Int = 0,
    val onlineOrderingFee: Double,
    val totalTax : Double,
    var paymentType: PreviousOrderMapper.PaymentType,
    var receiptCode: String?
)
