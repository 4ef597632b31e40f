/*
 * Request body that pays for an order with a Stripe payment method id; fields are var, so they can
 * be reassigned after construction.
 */
package ie.welvitec.welvitec_android.data.dto.submit

import com.google.gson.annotations.SerializedName

data class SubmitOrderPayButtonDTO(
    @SerializedName("stripePaymentMethodId") var stripePaymentMethodId: String,
    @SerializedName("orderId") var orderId: Int,
    @SerializedName("ChefNote") var chefNote: String? = null,

    )
