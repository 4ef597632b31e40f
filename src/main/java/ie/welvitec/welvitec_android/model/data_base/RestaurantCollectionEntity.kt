/*
 * Holds one restaurant entry that pairs a physical restaurant with a virtual one, with its
 * distance, opening state, menu location, ratings, currency, tips and payment settings, and an
 * optional details object that can be attached after construction.
 */
package ie.welvitec.welvitec_android.model.data_base

/**
 * Equality and hashing compare every constructor value, including the contents of cuisineTypes;
 * distanceOrder, both ratings, hasConcessionStore, cuisineTypes and bankCountryCode may be null.
 */
data class RestaurantCollectionEntity(
    val physicalRestaurantId: Long,
    val virtualRestaurantId: Long,
    val virtualRestaurantName: String,
    val physicalRestaurantName: String,
    val distanceKm: Double,
    val distanceOrder: Int?,
    val menuVersionNumber: Long,
    val isOpen: Boolean,
    val skipToThisPhysicalRestaurant: Boolean,
    val generalRating: Double?,
    val generalRatingCount: Int,
    val userRating: Double?,
    val userRatingCount: Int,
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
    val bankCountryCode: String?,
) {
    // Kept outside the constructor, so it takes no part in equals, hashCode, toString or copy.
    var details: RestaurantDetailsEntity? = null
}
