/*
 * Converts a list of DeliveryRestaurantSummaryDTO into RestaurantSummary objects, one per input
 * and in order. It mirrors the pickup summary conversion but copies the free-delivery and
 * outside-zone flags from each DTO. Cuisine types go through the local mapToCuisineType helper,
 * and null is passed in the position that holds the pickup location JSON.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.mappers

import ie.welvitec.welvitec_android.dao.model.CuisineType
import ie.welvitec.welvitec_android.data.dto.restaurant.CuisineTypeDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.DeliveryRestaurantSummaryDTO
import ie.welvitec.welvitec_android.data.mappers.Mapper
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantSummary

class DeliveryRestaurantSummaryMapper : Mapper<List<DeliveryRestaurantSummaryDTO>, List<RestaurantSummary>> {
    /**
     * Empty input gives an empty list, and duplicates are kept.
     */
    override fun map(input: List<DeliveryRestaurantSummaryDTO>): List<RestaurantSummary> {
        val restaurants = mutableListOf<RestaurantSummary>()

        for(item in input) {
            // The positional true, false and null fill the slots where the pickup conversion
            // passes false, its pre-order and table-service flag, and a JSON string. Both
            // conversions must stay aligned with the same RestaurantSummary parameter order.
            val restaurant = RestaurantSummary(
                name = item.name,
                virtualRestaurantId = item.virtualRestaurantId,
                physicalRestaurantId = item.physicalRestaurantId,
                distance = item.distance,
                versionGuid = item.versionGuid,
                menuId = item.menuId,
                hasConcessionStore = item.hasConcessionStore,
                item.skipToThisVirtualRestaurant,
                true,
                cuisineTypes = mapToCuisineType(item.cuisineTypes),
                isOpen = item.isOpen,
                isFreeDelivery = item.isFreeDelivery,
                userRating = item.userRating,
                generalRating = item.generalRating,
                generalRatingCount = item.generalRatingCount,
                isUserOutsideDeliveryZone = item.isUserOutsideDeliveryZone,
                isAcceptPreorderEnabled = item.isAcceptPreorderEnabled,
                false,
                null,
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
     * Performs the same copy of cuisine id and name pairs as the pickup conversion's helper; an
     * empty list maps to an empty list.
     */
    private fun mapToCuisineType(listCuisineTypeDto: List<CuisineTypeDTO>): List<CuisineType> {
        val listCuisineType = mutableListOf<CuisineType>()
        for (item in listCuisineTypeDto) {
            val cuisineType = CuisineType(
                cuisineId = item.cuisineId,
                cuisineName = item.cuisineName
            )
            listCuisineType.add(cuisineType)
        }
        return listCuisineType
    }
}
