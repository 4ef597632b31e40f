package ie.welvitec.welvitec_android.data.mappers.deliverytype

import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType

/** Maps the server's delivery-type number (1 = collection, otherwise delivery) to [DeliveryType]. */
class DeliveryTypeMapper {
    fun map(deliveryType: Int): DeliveryType {
        // Every value other than 1, including 0 and unknown codes, becomes Delivery.
        return when (deliveryType) {
            1 -> DeliveryType.Collect
            else -> DeliveryType.Delivery
        }
    }
}
