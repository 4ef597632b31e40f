package ie.welvitec.welvitec_android.features.submitorder.domain.model

/** How an order reaches the customer: collected from the restaurant or delivered. */
sealed class DeliveryType {
    /**
     * Both are singletons with no data, so compare them with `is` or ==.
     */
    object Collect : DeliveryType()
    object Delivery : DeliveryType()
}
