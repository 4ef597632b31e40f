/*
 * Bundles inputs for a basket order: optional delivery coordinates, payment account and pickup
 * location, plus a required delivery location id, tip amount and minimum order value.
 */
package ie.welvitec.welvitec_android.features.basket.domain.model

import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto
import ie.welvitec.welvitec_android.model.net.PaymentAccountServerModel

data class OrderBasketData(
    val coordinatesDto: CoordinatesDto?,
    val deliveryLocationId: Int,
    val paymentAccount: PaymentAccountServerModel?,
    val pickupLocationType: Int?,
    val pickupLocationId: Int?,
    val currentPreOrderKey: String?,
    val tipAmount: Double,
    val minOrder: Double
)
