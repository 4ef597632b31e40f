/*
 * Request body that submits an order with a payment account id and an optional chef note, null by
 * default.
 */
package ie.welvitec.welvitec_android.data.dto.submit

import com.google.gson.annotations.SerializedName

data class SubmitOrderDTO(
    @SerializedName("paymentAccountId") val paymentAccountId: Int,
    @SerializedName("orderId") val orderId: Int,
    @SerializedName("ChefNote") val chefNote: String? = null,
)
