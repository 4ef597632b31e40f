/*
 * Holds one restaurant's ordering data, such as location, opening time, fees, tax rates, payment
 * options and tips setup, as a data class. Most values are fixed at construction, but a few are
 * var and can be reassigned later. Two helpers derive values from stored fields: integer pickup
 * location codes parsed from JSON text, and a numeric delivery type.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.model

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import ie.welvitec.welvitec_android.dao.model.RestaurantTipsConfig

/**
 * Generated equals and hashCode cover every constructor property, including the var ones, so
 * reassigning any of them changes both.
 */
data class RestaurantKt(
    val name: String,
    val virtualRestaurantId: Long,
    val physicalRestaurantId: Long,
    val distance: Double,
    val versionGuid: String,
    val menuId: String,
    val hasConcessionStore: Boolean,
    val isDelivery: Boolean,
    val isOpen: Boolean,
    val isUserOutsideDeliveryZone: Boolean,
    val isAcceptPreorderEnabled: Boolean,
    val isAllowPreOrdersAndTableServiceEnabled: Boolean,
    val imageUrl: String?,
    val chefNote: String?,
    var pickupLocationType: String? = null,
    val menuUrl: String,
    val menuMessage: String,
    val isoCurrency: String,
    val physicalAddress: String,
    val displayPhoneNumber: String,
    val minOrder: Double,
    val deliveryFee: Double,
    val latitude: Double,
    val longitude: Double,
    val preorderOptions: PreOrderOptions?,
    val openingHour: Int,
    val openingMinute: Int,
    val timeZoneCode: String,
    val timeZoneId: String,
    val timeUntilRestaurantOpensInSeconds: Long?,
    val preorderTimesRequireExplicitSelect: Boolean,
    val shouldDisplayTax: Boolean,
    val deliveryFeeTaxAmount: Double,
    val locationServiceFixedFeeCard: Double,
    val locationServicePercentFeeCard: Double,
    val locationServiceFixedFeeCash: Double,
    val locationServicePercentFeeCash: Double,
    val percentVat: Double,
    val percentVatCash: Double,
    val fixedVat: Double,
    val fixedVatCash: Double,
    val isCustomerNameRequired: Boolean,
    val isAcceptCardOrdersEnabled: Boolean,
    val isAcceptCashOrdersEnabled: Boolean,
    val tableServiceCategory: Int?,
    var pickupLocationOptions: String?,
    var stripePublicKey: String?,
    var isVouchersAllowed: Boolean,
    val bankCountryCode: String,
    var taxType: Int?,
    var tipsConfig: RestaurantTipsConfig,
    var isAllowChefNotesEnabled: Boolean
) {

    // Parses pickupLocationType as a JSON integer array, so "[2,5]" gives [2, 5]. A null field
    // becomes the text "null", which Gson reads as null; the resulting exception is caught and the
    // empty array is returned.
    fun getPickupLocationTypeCodes(): IntArray {
        // Result when parsing fails before the array is sized.
        var array = IntArray(0)
        try {
            val codes: List<Int> = Gson().fromJson(
                pickupLocationType.toString(),
                object : TypeToken<List<Int>>() {}.type
            )
            array = IntArray(codes.size)
            for (i in codes.indices) {
                array[i] = codes[i]
            }
        } catch (e: Exception) {
            // unparsable JSON keeps whatever was filled so far
        }
        return array
    }

    // Maps isDelivery to a code: true gives 0 and false gives 1.
    fun getDeliveryType(): Int {
        return when (isDelivery) {
            true -> 0
            false -> 1
        }
    }
}
