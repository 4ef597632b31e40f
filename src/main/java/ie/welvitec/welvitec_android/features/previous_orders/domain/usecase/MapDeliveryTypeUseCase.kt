/*
 * Turns an order's delivery type into the info row shown in order details, choosing the collection
 * or delivery label and icon.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData

class MapDeliveryTypeUseCase {
    /**
     * Both branches use the same address text and differ only in label and icon. A null address is
     * shown as an empty string.
     */
    operator fun invoke(
        deliveryType: DeliveryType,
        address: String?
    ): OrderInfoItemData = when (deliveryType) {
        is DeliveryType.Collect -> OrderInfoItemData(
            R.string.collection_at,
            address.orEmpty(),
            R.drawable.ic_collect
        )
        is DeliveryType.Delivery -> OrderInfoItemData(
            R.string.delivery_to,
            address.orEmpty(),
            R.drawable.ic_delivery
        )
    }
}
