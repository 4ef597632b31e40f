package ie.welvitec.welvitec_android.model.data_base

// Row of restaurant_collection_details: a collection restaurant's details
class RestaurantCollectionDetailsEntity : RestaurantDetailsEntity() {
    /**
     * Declared in each subclass, so each details table has its own id.
     */
    var id: Long? = null
}
