/*
 * Turns a HistoryOrderDto from the order history into a HistoryOrder for display. It converts the
 * delivery type once through DeliveryTypeMapper and reuses that result for the icon, the address
 * line and the model's own delivery type. Purchased items and order status go to their own
 * mappers, and the total is formatted in the order's currency.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.mapper

import android.content.Context
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.dto.previousorder.HistoryOrderDto
import ie.welvitec.welvitec_android.data.mappers.deliverytype.DeliveryTypeMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.HistoryOrder
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.util.CurrencyUtil

class HistoryOrderMapper(
    private val context: Context,
    private val deliveryTypeMapper: DeliveryTypeMapper,
    private val itemsPurchasedMapper: ItemsPurchasedMapper,
    private val progressBarMapper: ProgressBarMapper
) {
    fun map(input: HistoryOrderDto): HistoryOrder {
        val deliveryType = deliveryTypeMapper.map(input.deliveryType)
        return HistoryOrder(
            orderId = input.orderId,
            itemsPurchased = itemsPurchasedMapper.map(input.orderHistoryItems),
            deliveryIcon = mapIcon(deliveryType),
            address = mapAddress(
                deliveryType,
                input.pickUpLocationAddress,
                input.deliveryLocationAddressString
            ),
            totalAmount = formattedPrice(input.isoCurrency, input.price),
            deliveryType = deliveryType,
            paymentType = input.paymentDescription,
            timeOfPurchased = input.dateOrderPlaced,
            progressStatus = progressBarMapper.map(input.orderStatus),
            restaurantName = input.restaurantName
        )
    }

    /**
     * Each DeliveryType has its own drawable. Because this when is used as a value, it must stay
     * exhaustive, so a new delivery type will not compile until it is mapped here.
     */
    fun mapIcon(deliveryType: DeliveryType) = when (deliveryType) {
        DeliveryType.Collect -> R.drawable.ic_order_collection
        DeliveryType.Delivery -> R.drawable.ic_ico_delivery
    }

    /**
     * Builds the address line from a localized prefix, a space and the address that matches the
     * delivery type; the other address is ignored.
     */
    fun mapAddress(
        deliveryType: DeliveryType,
        collectionAddress: String?,
        deliveryAddress: String?
    ) =
        when (deliveryType) {
            DeliveryType.Collect -> context.getString(R.string.collection_at) + " " + collectionAddress
            DeliveryType.Delivery -> context.getString(R.string.delivery_to) + " " + deliveryAddress
        }

    fun formattedPrice(isoCurrencyCode: String, price: Double): String {
        // A formatter is looked up from the ISO code on each call, so each order's total is
        // formatted in that order's own currency.
        return CurrencyUtil.Formatter.priceForCode(isoCurrencyCode).format(price)
    }
}
