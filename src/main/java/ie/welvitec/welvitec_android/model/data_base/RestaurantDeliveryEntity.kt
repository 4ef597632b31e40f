/*
 * Record of one virtual restaurant's delivery listing, tied to a physical restaurant id, carrying
 * menu, availability, rating, distance and payment settings, plus a mutable details slot that
 * starts null.
 */
package ie.welvitec.welvitec_android.model.data_base

data class RestaurantDeliveryEntity(
    val virtualRestaurantId: Long,
    val physicalRestaurantId: Long,
    val name: String,
    val menuVersionNumber: Long,
    val isOpen: Boolean,
    val userOutsideDeliveryZone: Boolean,
    val isFreeDelivery: Boolean,
    val deliveryNote: String?,
    val generalRating: Double?,
    val generalRatingCount: Int,
    val distanceKm: Double,
    val distanceOrder: Int?,
    val userRating: Double?,
    val userRatingCount: Int,
    val skipToThisVirtualRestaurant: Boolean,
    val menuId: String,
    val menuUrl: String,
    val timeZoneCode: String,
    val requireCustomerName: Boolean,
    val versionGuid: String,
    val hasConcessionStore: Boolean?,
    val isoCurrency: String,
    val cuisineTypes: ArrayList<Cuisine>?,
    val tipsConfig: TipsConfig,
    val stripePublicKey: String,
    val bankCountryCode: String?
) {
    /**
     * Declared in the body, not the constructor, so equals, hashCode, toString and copy ignore it,
     * and copy() gives the new instance a null value here.
     */
    var details: RestaurantDetailsEntity? = null
}
