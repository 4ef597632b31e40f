@file:JvmName("DeliveryTypeKt")

package ie.welvitec.welvitec_android.model.net

/** Whether an order type number (as kept in fragment arguments) is [DeliveryType.DELIVERY_TYPE]. */
fun isDeliveryType(type: Int): Boolean = type == DeliveryType.DELIVERY_TYPE.type

/** Whether an order type number (as kept in fragment arguments) is [DeliveryType.PICKUP_TYPE]. */
fun isPickupType(type: Int): Boolean = type == DeliveryType.PICKUP_TYPE.type
