/*
 * Holds one restaurant summary as Gson reads it from JSON. Each property takes the value of the
 * PascalCase key named in its SerializedName annotation. The fields carry identifiers, distance,
 * opening state and opening time, ratings, currency, time zone, payment key and tip settings.
 * Cuisine types and tip configuration are nested objects parsed into their own DTO types.
 */
package ie.welvitec.welvitec_android.data.dto.restaurant

import com.google.gson.annotations.SerializedName

/**
 * Several properties are renamed from their keys: for example, DistanceKm becomes distance and
 * AcceptPreOrders becomes isAcceptPreorderEnabled. Only the two ratings, the rating count, the
 * seconds until opening and the physical address are declared nullable. Gson fills fields by
 * reflection, so Kotlin's non-null types do not by themselves reject a missing key.
 */
data class DeliveryRestaurantSummaryDTO(
    @SerializedName("Name")
    val name: String,
    @SerializedName("VirtualRestaurantId")
    val virtualRestaurantId: Long,
    @SerializedName("PhysicalRestaurantId")
    val physicalRestaurantId: Long,
    @SerializedName("DistanceKm")
    val distance: Double,
    @SerializedName("VersionGuid")
    val versionGuid: String,
    @SerializedName("MenuId")
    val menuId: String,
    @SerializedName("HasConcessionStore")
    val hasConcessionStore: Boolean,
    @SerializedName("SkipToThisVirtualRestaurant")
    val skipToThisVirtualRestaurant: Boolean,
    @SerializedName("CuisineTypes")
    val cuisineTypes: List<CuisineTypeDTO>,
    @SerializedName("IsOpen")
    val isOpen: Boolean,
    @SerializedName("IsFreeDelivery")
    val isFreeDelivery: Boolean,
    @SerializedName("UserRating")
    val userRating: Double?,
    @SerializedName("GeneralRating")
    val generalRating: Double?,
    @SerializedName("GeneralRatingCount")
    val generalRatingCount: Int?,
    @SerializedName("UserOutsideDeliveryZone")
    val isUserOutsideDeliveryZone: Boolean,
    @SerializedName("AcceptPreOrders")
    val isAcceptPreorderEnabled: Boolean,
    @SerializedName("MenuUrl")
    val menuUrl: String,
    @SerializedName("IsoCurrency")
    val isoCurrency: String,
    @SerializedName("IanaTimeZone")
    val timeZone: String,
    @SerializedName("TimeZoneInfoId")
    val timeZoneInfoId: String,
    @SerializedName("StripePublicKey")
    val stripePublicKey: String,
    @SerializedName("BankCountryCode")
    val bankCountryCode: String,
    @SerializedName("TipsConfig")
    val tipsConfig: TipsConfigDTO,
    @SerializedName("OpenTimeHour")
    val openingHour: Int,
    @SerializedName("OpenTimeMinute")
    val openingMinute: Int,
    @SerializedName("SecondsUntilRestaurantOpens")
    val timeUntilRestaurantOpensInSeconds: Long?,
    @SerializedName("PhysicalRestaurantAddress")
    val physicalRestaurantAddress: String?
)
