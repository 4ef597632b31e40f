/*
 * Builds an Order from a pair made of the submit response and the previous-order record. The
 * response supplies the order id, messages, rate flag, cancel period, redirect and delivery type.
 * The previous-order record supplies the items, fees, voucher, total, receipt code and location
 * ids. The delivery type is decoded first because mapAddress uses it to choose which of the two
 * sources provides the address. Items are split by isProductItem: product items become purchased
 * items, and the first non-product item becomes the voucher.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.mapper

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.data.dto.previousorder.ConcessionStoreDto
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderItemDto
import ie.welvitec.welvitec_android.data.mappers.Mapper
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.features.submitorder.domain.model.Order
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderItem
import ie.welvitec.welvitec_android.model.net.SubmitOrderResponse

class OrderMapper : Mapper<Pair<SubmitOrderResponse, PreviousOrderDto>, Order> {

    override fun map(input: Pair<SubmitOrderResponse, PreviousOrderDto>): Order {
        val (submitOrderResponse, previousOrderDto) = input
        val deliveryType = mapOrderType(submitOrderResponse.deliveryType)
        val address = mapAddress(deliveryType, submitOrderResponse, previousOrderDto)

        // The four unnamed nulls leave the parameters between receiptCode and physicalRestaurantId
        // without values.
        return Order(
            orderId = submitOrderResponse.orderId,
            additionalText = submitOrderResponse.orderPlacedMessage,
            isGroupRateVisible = submitOrderResponse.displayRateAppControl,
            address = address,
            purchasedItems = mapPurchaseItems(previousOrderDto.previousOrderItemVms),
            fees = mapFees(previousOrderDto),
            voucher = mapVoucher(previousOrderDto.previousOrderItemVms),
            price = mapPrice(previousOrderDto),
            cancelOrderPeriodSeconds = submitOrderResponse.cancelOrderPeriodSeconds,
            redirectUri = submitOrderResponse.redirectUri,
            receiptCode = previousOrderDto.receiptCode,
            null,
            null,
            null,
            null,
            physicalRestaurantId = previousOrderDto.physicalRestaurantId,
            deliveryLocationId = previousOrderDto.deliveryLocationId
        )
    }

    /**
     * Only the value 1 maps to Collect; every other value, unknown ones included, falls back to
     * Delivery.
     */
    private fun mapOrderType(deliveryType: Int): DeliveryType {
        return when (deliveryType) {
            1 -> DeliveryType.Collect
            else -> DeliveryType.Delivery
        }
    }

    private fun mapAddress(
        deliveryType: DeliveryType,
        submitOrderResponse: SubmitOrderResponse,
        previousOrderDto: PreviousOrderDto
    ): Pair<DeliveryType, String?> {
        // The pair repeats the type so the string can be read with its meaning. Collect takes the
        // restaurant address from the response, Delivery takes the location address from the
        // previous order, and either string may be null.
        return when (deliveryType) {
            is DeliveryType.Collect -> Pair(DeliveryType.Collect, submitOrderResponse.restaurantAddress)
            else -> Pair(DeliveryType.Delivery, previousOrderDto.deliveryLocationAddressString)
        }
    }

    private fun mapPurchaseItems(previousOrderItemVms: List<PreviousOrderItemDto>): List<OrderItem> {
        val result = arrayListOf<OrderItem>()
        for (elem in previousOrderItemVms) {
            // Non-product items are skipped here. Each product must have priceIncludingExtras set,
            // because the !! throws on null and aborts the whole mapping.
            if (elem.isProductItem()) {
                result.add(
                    OrderItem(
                        title = elem.name,
                        subtitle = elem.extraIngredients(),
                        price = elem.priceIncludingExtras!!,
                        concessionStore = mapConcessionStore(elem.concessionStore)
                    )
                )
            }
        }
        return result
    }

    /**
     * The fee amounts are copied straight from the previous order; only the deposit return fees
     * are derived, as a flat list.
     */
    private fun mapFees(previousOrderDto: PreviousOrderDto): Order.Fees {
        return Order.Fees(
            processingFee = previousOrderDto.onlineOrderingFee,
            deliveryFee = previousOrderDto.deliveryAmount,
            tip = previousOrderDto.tipAmount,
            taxes = previousOrderDto.totalTax,
            depositReturnFees = createDepositReturnFees(previousOrderDto)
        )
    }

    // The voucher is the first item that is not a product
    private fun mapVoucher(previousOrderItemVms: List<PreviousOrderItemDto>): OrderItem? {
        // The voucher's name goes into subtitle and its title keeps its default; null is returned
        // when every item is a product.
        previousOrderItemVms.find { !it.isProductItem() }?.let { voucher ->
            return OrderItem(subtitle = voucher.name, price = voucher.price)
        }
        return null
    }

    private fun mapPrice(previousOrderDto: PreviousOrderDto): OrderItem {
        // Both branches carry totalAmount; only card payments show the account description, and
        // every other type gets an empty subtitle.
        return when (previousOrderDto.paymentType) {
            is PreviousOrderDto.PaymentType.Card -> OrderItem(
                subtitle = previousOrderDto.paymentAccountDescription,
                price = previousOrderDto.totalAmount
            )
            else -> OrderItem(
                subtitle = "",
                price = previousOrderDto.totalAmount
            )
        }
    }

    private fun mapConcessionStore(concessionStoreDto: ConcessionStoreDto?): ConcessionStore? {
        // A null DTO yields null, which leaves the item without a store; imageName is always set
        // to empty while imageUrl is copied.
        return concessionStoreDto?.let {
            ConcessionStore(
                id = it.id,
                name = it.name,
                description = it.storeDescription,
                imageName = "",
                imageUrl = it.imageUrl
            )
        }
    }

    /**
     * Fees set on an item and on its options are appended in list order, skipping nulls, for
     * product and non-product items alike. For example, an item with fee 0.1 and options with 0.1
     * and null gives [0.1, 0.1].
     */
    private fun createDepositReturnFees(order: PreviousOrderDto): List<Double> {
        val itemsWithDeposit = arrayListOf<Double>()
        for (item in order.previousOrderItemVms) {
            item.depositReturnFee?.let { itemsWithDeposit.add(it) }
            item.previousOrderItemOptionVms?.forEach {
                it.depositReturnFee?.let { itemsWithDeposit.add(it) }
            }
        }
        return itemsWithDeposit
    }

}
