/*
 * Converts a list of PickupRestaurantSummaryDTO into RestaurantSummary objects, one per input item
 * and in the same order. Most fields are copied straight across, cuisine types go through
 * mapToCuisineType, pickup location types become a JSON string, and the delivery-only flags are
 * fixed to false. The class keeps no state, so one instance can be reused for any number of calls.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.mappers

import com.google.gson.Gson
import ie.welvitec.welvitec_android.dao.model.CuisineType
import ie.welvitec.welvitec_android.data.dto.restaurant.CuisineTypeDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.PickupRestaurantSummaryDTO
import ie.welvitec.welvitec_android.data.mappers.Mapper
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary

class CollectionRestaurantSummaryMapper : Mapper<List<PickupRestaurantSummaryDTO>, List<RestaurantSummary>> {
    /**
     * An empty input yields an empty list. Nothing is filtered or deduplicated, so duplicate DTOs
     * produce duplicate summaries.
     */
    override fun map(input: List<PickupRestaurantSummaryDTO>) : List<RestaurantSummary> {
        var restaurants = mutableListOf<RestaurantSummary>()

        for(item in input) {
            // The unnamed arguments bind by position, which Kotlin allows only while they sit in
            // the constructor's own parameter order. Reordering or inserting RestaurantSummary
            // parameters of a matching type would shift these values silently. The address falls
            // back to an empty string when the DTO has none.
            val restaurant = RestaurantSummary(
                name = item.physicalRestaurantName,
                virtualRestaurantId = item.virtualRestaurantId,
                physicalRestaurantId = item.physicalRestaurantId,
                distance = item.distance,
                versionGuid = item.versionGuid,
                menuId = item.menuId,
                hasConcessionStore = item.hasConcessionStore,
                item.skipToPhysicalRestaurant,
                false,
                cuisineTypes = mapToCuisineType(item.cuisineTypes),
                isOpen = item.isOpen,
                isFreeDelivery = false,
                userRating = item.userRating,
                generalRating = item.generalRating,
                generalRatingCount = item.generalRatingCount,
                isUserOutsideDeliveryZone = false,
                isAcceptPreorderEnabled = item.isAcceptPreorderEnabled,
                item.isAllowPreOrdersAndTableServiceEnabled,
                pickupLocationTypesToStringJson(item.pickupLocationTypes),
                menuUrl = item.menuUrl,
                timeZoneInfoId = item.timeZoneInfoId,
                openingHour = item.openingHour,
                openingMinute = item.openingMinute,
                timeUntilRestaurantOpensInSeconds = item.timeUntilRestaurantOpensInSeconds,
                item.physicalRestaurantAddress ?: ""
            )
            restaurants.add(restaurant)
        }

        return restaurants
    }

    /**
     * Copies each cuisine id and name pair into a CuisineType and keeps the input order; an empty
     * list gives an empty list.
     */
    private fun mapToCuisineType(listCuisineTypeDto: List<CuisineTypeDTO>): List<CuisineType> {
        var listCuisineType = mutableListOf<CuisineType>()
        for (item in listCuisineTypeDto) {
            val cuisineType = CuisineType(
                cuisineId = item.cuisineId,
                cuisineName = item.cuisineName
            )
            listCuisineType.add(cuisineType)
        }
        return listCuisineType
    }

    /**
     * Serialises the pickup location type codes as a JSON array, so [1, 3] becomes the text [1,3].
     * The list is copied before Gson sees it.
     */
    private fun pickupLocationTypesToStringJson(pickupLocationTypes: List<Int>?) : String {
        val listPickupLocationTypes = pickupLocationTypes?.toMutableList()
        if (pickupLocationTypes != null) {
            for (pos in pickupLocationTypes) {
                pos.toInt()
            }
        }

        // A null list reaches Gson as null, which Gson writes as the text null rather than an
        // empty array.
        return Gson().toJson(listPickupLocationTypes)
    }
}
