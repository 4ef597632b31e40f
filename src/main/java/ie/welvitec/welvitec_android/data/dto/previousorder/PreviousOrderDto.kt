/*
 * Holds one past order as read by Gson from the JSON keys named in each SerializedName, including
 * its line items, amounts, restaurant ids, delivery location and payment details. Two computed
 * properties turn raw fields into values for display: an order time, which prefers TimeOrder and
 * otherwise parses tsOrderPlaced, and a cash or card payment kind. createOrderDescriptionText
 * reads the item list to build a one-line summary of the order's contents.
 */
package ie.welvitec.welvitec_android.data.dto.previousorder

import com.google.gson.annotations.SerializedName
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto

data class PreviousOrderDto(
    @SerializedName("PreviousOrderItemVms")
    var previousOrderItemVms: List<PreviousOrderItemDto>,
    @SerializedName("OrderId")
    var orderId: Int,
    @SerializedName("IsoCurrency")
    val isoCurrency: String,
    @SerializedName("DeliveryType")
    var deliveryType: Int,
    @SerializedName("RestaurantName")
    var restaurantName: String,
    @SerializedName("TipAmount")
    var tipAmount: Double,
    @SerializedName("DeliveryAmount")
    var deliveryAmount: Double,
    @SerializedName("TotalAmount")
    var totalAmount: Double,
    @SerializedName("TsUpdate")
    var tsUpdate: String? = null,
    @SerializedName("UserRating")
    var userRating: Int? = null,
    @SerializedName("PaymentAccountDescription")
    var paymentAccountDescription: String? = null,
    @SerializedName("TsOrderPlaced")
    private val tsOrderPlaced: String,
    @SerializedName("DeliveryLocationAddressString")
    var deliveryLocationAddressString: String? = null,
    @SerializedName("Coordinates")
    var coordinates: CoordinatesDto? = null,
    @SerializedName("DeliveryLocationId")
    var deliveryLocationId: Int? = null,
    @SerializedName("VirtualRestaurantId")
    var virtualRestaurantId: Int,
    @SerializedName("PhysicalRestaurantId")
    var physicalRestaurantId: Int,
    @SerializedName("IsHiddenFromRecentOrdersList")
    var isHiddenFromRecentOrdersList: Boolean,
    @SerializedName("TimeOrder")
    private val rawTimeOrder: Long? = null,
    @SerializedName("OrderState")
    val orderState: Int = 0,
    @SerializedName("OnlineOrderingFee")
    val onlineOrderingFee: Double,
    @SerializedName("TotalTax")
    val totalTax: Double,
    @SerializedName("PaymentAccountType")
    var paymentAccountType: Int,
    @SerializedName("ReceiptCode")
    var receiptCode: String?
) {

    // Falls back to the digits of tsOrderPlaced when no explicit time is given
    val timeOrder: Long
        get() = rawTimeOrder ?: run {
            if (tsOrderPlaced.isNotEmpty()) {
                // Keeps only digits and dots, so "T1700" becomes "1700"; if a dot survives, or no
                // digits remain, toLong throws NumberFormatException.
                tsOrderPlaced.replace(Regex("[^\\d.]"), "").toLong()
            } else {
                // An empty string is mapped to 0 here because calling toLong on it would throw.
                0L
            }
        }

    // Account type 1 is cash, everything else is treated as card
    val paymentType: PaymentType
        get() = if (paymentAccountType == 1) {
            PaymentType.Cash
        } else {
            PaymentType.Card
        }

    // Joins the item names in list order with ", " between them, so items named Pizza and Cola
    // give "Pizza, Cola"; an empty item list gives an empty string.
    fun createOrderDescriptionText(): String {
        var res = ""

        for (orderItem in previousOrderItemVms) {
            // The separator is added only once the result already holds a name, so the text has no
            // leading comma.
            if (res.isNotEmpty()) {
                res += ", "
            }
            res += orderItem.name
        }

        return res
    }


    /**
     * Payment on the order can either be cash on delivery or card.
     */
    sealed class PaymentType {
        /**
         * Paid (or to be paid) by card.
         */
        object Card : PaymentType()

        /**
         * Paid (or to be paid) by cash on delivery.
         */
        object Cash : PaymentType()
    }


}
