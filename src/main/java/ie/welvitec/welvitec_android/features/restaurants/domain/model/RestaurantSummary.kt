/*
 * Holds one restaurant's listing data, with ratings and opening time possibly absent. Its only
 * behaviour decodes the private pickupLocationType JSON text into pickup codes, parsing it anew on
 * each call.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ie.welvitec.welvitec_android.dao.model.CuisineType

data class RestaurantSummary(
    val name: String,
    val virtualRestaurantId: Long,
    val physicalRestaurantId: Long,
    val distance: Double,
    val versionGuid: String,
    val menuId: String,
    val hasConcessionStore: Boolean,
    val skipToThisRestaurant: Boolean,
    val isDelivery: Boolean,
    val cuisineTypes: List<CuisineType>,
    val isOpen: Boolean,
    val isFreeDelivery: Boolean,
    val userRating: Double?,
    val generalRating: Double?,
    val generalRatingCount: Int?,
    val isUserOutsideDeliveryZone: Boolean,
    val isAcceptPreorderEnabled: Boolean,
    val isAllowPreOrdersAndTableServiceEnabled: Boolean,
    private var pickupLocationType: String? = null,
    val menuUrl: String,
    val timeZoneInfoId: String,
    val openingHour: Int,
    val openingMinute: Int,
    val timeUntilRestaurantOpensInSeconds: Long?,
    val physicalRestaurantAddress: String
){
    // Parses pickupLocationType as a JSON array of ints; any parse failure yields an empty array.
    fun getPickupLocationTypeCodes(): IntArray {
        val mPickupLocationTypeCodes = ArrayList<Int>()
        return try {
            // The anonymous TypeToken subclass keeps the generic list type, so Gson builds a List
            // of Integer rather than untyped numbers.
            val pickupLocationTypeListType = object : TypeToken<List<Int?>?>() {}.getType()
            // A null pickupLocationType becomes the text "null", which Gson decodes to null;
            // addAll then throws, so the catch returns an empty array.
            mPickupLocationTypeCodes.addAll(Gson().fromJson(pickupLocationType.toString(), pickupLocationTypeListType))
            val pickupLocationTypeCodes = IntArray(mPickupLocationTypeCodes.size)
            for (i in pickupLocationTypeCodes.indices) {
                // Unboxing a JSON null element throws here, so "[1,null]" yields an empty array
                // rather than a partial one, while "[3,5]" gives [3, 5].
                pickupLocationTypeCodes[i] = mPickupLocationTypeCodes[i]
            }
            pickupLocationTypeCodes
        } catch (e: Exception) {
            IntArray(0)
        }
    }

}
