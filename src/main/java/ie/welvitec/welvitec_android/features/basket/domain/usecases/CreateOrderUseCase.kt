/*
 * Builds a CreateOrderDTO from the checkout data, the selected items and the basket's restaurant,
 * then posts it. The result pairs the new order id with the first voucher the response lists. A
 * failed response becomes a WelviTecServerException in the Single.
 */
package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.data.dto.basket.CreateOrderDTO
import ie.welvitec.welvitec_android.features.basket.domain.model.ApplyCodeToOrder
import ie.welvitec.welvitec_android.features.basket.domain.model.OrderBasketData
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.WelviTecServerException
import ie.welvitec.welvitec_android.model.net.OrderItemDmServerModel
import io.reactivex.Single

/** Creates the order of the basket's restaurant on the server: its id and the voucher the server applied by itself, if any. */
class CreateOrderUseCase(
    private val orderRestService: OrderRestServiceRx,
    private val basket: Basket
) {

    operator fun invoke(data: OrderBasketData, items: List<SelectedSectionItem>): Single<Pair<Int, ApplyCodeToOrder?>> {
        // The restaurant is read once per call; a null restaurant leaves both restaurant ids null
        // and the delivery type 0.
        val restaurant = basket.restaurantKt
        // Each item sends its id as an Int together with all its option element ids flattened into
        // one list. For example, options holding [3, 4] and [7] give [3, 4, 7].
        val dto = CreateOrderDTO(
            userLocation = data.coordinatesDto,
            tipAmount = data.tipAmount,
            deliveryLocationId = data.deliveryLocationId,
            orderItemVms = items.map { item ->
                OrderItemDmServerModel(
                    item.sectionItem.id.toInt(),
                    item.selectedItemOptions.flatMap { it.optionElementIds }.toMutableList()
                )
            },
            virtualRestaurantId = restaurant?.virtualRestaurantId,
            physicalRestaurantId = restaurant?.physicalRestaurantId,
            deliveryType = restaurant?.getDeliveryType() ?: 0,
            requestedDeliveryOrPickupTimeUtc = data.currentPreOrderKey,
            pickUpLocationType = data.pickupLocationType,
            pickupLocationId = data.pickupLocationId,
            paymentAccountId = data.paymentAccount?.paymentAccountId
        )
        // A response without success throws inside map, so the Single errors instead of emitting.
        return orderRestService.createOrder(dto).map { response ->
            if (!response.isSuccess) {
                throw WelviTecServerException(response.code, response.userMessage, response.developerMessage)
            }
            val order = response.data
            // Only the first voucher item is returned; an empty or null voucher list gives null as
            // the second value.
            order.orderId to order.voucherBasketItems?.firstOrNull()?.let {
                ApplyCodeToOrder(it.name, it.description, it.amount, it.taxAmount)
            }
        }
    }
}
