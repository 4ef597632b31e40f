package ie.welvitec.welvitec_android.model.data_base

// Row of restaurant_delivery_details: a delivery restaurant's details
class RestaurantDeliveryDetailsEntity : RestaurantDetailsEntity() {
    /**
     * Declared in each subclass, so each details table has its own id.
     */
    var id: Long? = null
}
