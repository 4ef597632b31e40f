/*
 * Converts a previous-order DTO into the domain PreviousOrder, copying most fields unchanged and
 * translating the coded ones. Integer delivery and payment account types become enums. Each item
 * DTO becomes a PreviousOrderItem with mapped options, a converted concession store, a product
 * flag taken from menuItemId and a comma-joined text of option names. A null option list becomes
 * an empty options list but a null extras text.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.mapper

import ie.welvitec.welvitec_android.dao.model.ConcessionStore
import ie.welvitec.welvitec_android.data.dto.previousorder.ConcessionStoreDto
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOptionElementDto
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderItemDto
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOptionElement
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrderItem
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType

class PreviousOrderMapper {

    /**
     * Only the items, the delivery type and the payment type are transformed; every other field
     * passes straight through.
     */
    fun map(input: PreviousOrderDto): PreviousOrder = PreviousOrder(
        previousOrderItemVms = mapPreviousOrderItemVms(input.previousOrderItemVms),
        orderId = input.orderId,
        isoCurrency = input.isoCurrency,
        deliveryType = mapDelivery(input.deliveryType),
        restaurantName = input.restaurantName,
        tipAmount = input.tipAmount,
        deliveryAmount = input.deliveryAmount,
        totalAmount = input.totalAmount,
        tsUpdate = input.tsUpdate,
        userRating = input.userRating,
        paymentAccountDescription = input.paymentAccountDescription,
        deliveryLocationAddressString = input.deliveryLocationAddressString,
        coordinates = input.coordinates,
        deliveryLocationId = input.deliveryLocationId,
        virtualRestaurantId = input.virtualRestaurantId,
        physicalRestaurantId= input.physicalRestaurantId,
        isHiddenFromRecentOrdersList=input.isHiddenFromRecentOrdersList,
        timeOrder = input.timeOrder,
        orderState = input.orderState,
        onlineOrderingFee = input.onlineOrderingFee,
        totalTax = input.totalTax,
        paymentType = getPaymentType(input.paymentAccountType),
        receiptCode = input.receiptCode
    )

    // Account type 1 is cash, 4 is Google Pay, anything else is a card
    private fun getPaymentType(paymentAccountType: Int): PaymentType {
        return when(paymentAccountType){
            1 -> PaymentType.Cash
            4 -> PaymentType.GooglePay
            else -> PaymentType.Card
        }
    }

    /**
     * Each item's option list is read twice: once to build option elements and once to join their
     * names into the extras text.
     */
    private fun mapPreviousOrderItemVms(listPreviousOrderItemVms: List<PreviousOrderItemDto>): List<PreviousOrderItem> =
        listPreviousOrderItemVms.map { dto ->
            PreviousOrderItem(
                name = dto.name,
                price = dto.price,
                depositReturnFee = dto.depositReturnFee,
                menuItemId = dto.menuItemId,
                priceIncludingExtras = dto.priceIncludingExtras,
                previousOrderItemOptionVms = mapPreviousOrderItemOptionVms(dto.previousOrderItemOptionVms),
                isAvailable = dto.isAvailable,
                concessionStore = mapConcessionStore(dto.concessionStore),
                isProductItem = isProductItem(dto.menuItemId),
                extraIngredients = getExtraIngredients(dto.previousOrderItemOptionVms)
            )
        }

    private fun mapDelivery(deliveryType: Int): DeliveryType {
        // Only 0 maps to Delivery; every other value, including unknown codes, maps to Collect.
        return if (deliveryType == 0) DeliveryType.Delivery else DeliveryType.Collect
    }

    /**
     * Options named Cheese and Bacon give "Cheese, Bacon"; a null or empty list gives null rather
     * than an empty string.
     */
    private fun getExtraIngredients(previousOrderItemOptionVms: List<PreviousOptionElementDto>?): String? {
        // The return inside let exits getExtraIngredients directly, which yields the same value
        // that let would have produced.
        return previousOrderItemOptionVms?.let {
            return if (it.isNotEmpty()) {
                var extraIngredients = ""
                it.forEachIndexed { index, previousOptionElementDto ->
                    if (index == 0) {
                        // The first name starts the text, so no leading separator appears.
                        extraIngredients = previousOptionElementDto.name


                    } else {
                        extraIngredients += ", ${previousOptionElementDto.name}"
                    }
                }
                extraIngredients
            } else {
                null
            }
        }
    }

    /**
     * A null list maps to an empty list, so the domain item never holds a null options list.
     */
    private fun mapPreviousOrderItemOptionVms(listPreviousOptionElementDto: List<PreviousOptionElementDto>?): List<PreviousOptionElement> {
        return listPreviousOptionElementDto?.map { dto ->
            PreviousOptionElement(
                menuItemOptionId = dto.menuItemOptionId,
                name = dto.name,
                price = dto.price,
                depositReturnFee = dto.depositReturnFee
            )
        } ?: emptyList()
    }

    /**
     * A null DTO maps to a null store, and the fourth constructor argument is always left null
     * here.
     */
    private fun mapConcessionStore(concessionStoreDto: ConcessionStoreDto?): ConcessionStore? =
        concessionStoreDto?.let { dto ->
            ConcessionStore(
                dto.id,
                dto.name,
                dto.storeDescription,
                null,
                dto.imageUrl
            )
        }

    /**
     * An id of 0 marks a non-product item; any other value, negative included, counts as a
     * product.
     */
    private fun isProductItem(menuItemId: Long): Boolean = menuItemId != 0L

    /**
     * Produced only by getPaymentType, which falls back to Card for any code it does not
     * recognise.
     */
    enum class PaymentType {
        Cash,
        Card,
        GooglePay
    }
}
