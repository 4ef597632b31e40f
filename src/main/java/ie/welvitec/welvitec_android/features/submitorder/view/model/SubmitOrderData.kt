/*
 * Holds the fields for submitting an order as immutable values, and gets value equality and copy()
 * from being a data class.
 */
package ie.welvitec.welvitec_android.features.submitorder.view.model

/**
 * Only restaurantPhoneNumber and time have defaults, both empty strings, so callers may leave them
 * out. stripePaymentMethodId and physicalRestaurantId may be null.
 */
data class SubmitOrderData(
    val paymentId: Int,
    val chefNotes: String,
    val stripePaymentMethodId: String?,
    val physicalRestaurantId: Long?,
    val totalPrice: Double,
    val orderId: Int,
    val isoCurrencyCode: String,
    val typeOfPurchase: Int,
    val deliveryFee: Double,
    val paymentMethodType: String,
    val restaurantPhoneNumber: String = "",
    val time: String = ""

)
