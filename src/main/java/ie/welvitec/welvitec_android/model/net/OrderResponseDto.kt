/*
 * Holds an order response's ID and its voucher basket items, which may be null if the JSON has
 * none.
 */
package ie.welvitec.welvitec_android.model.net

import com.google.gson.annotations.SerializedName
import ie.welvitec.welvitec_android.data.dto.voucher.ApplyCodeToOrderDto

data class OrderResponseDto (
    @SerializedName("OrderId") var orderId: Int,
    @SerializedName("VoucherBasketItems") var voucherBasketItems: List<ApplyCodeToOrderDto>? = null
)
