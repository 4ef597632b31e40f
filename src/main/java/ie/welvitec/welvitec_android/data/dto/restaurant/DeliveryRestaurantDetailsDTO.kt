/*
 * Holds one restaurant's delivery details as read from a JSON payload with PascalCase keys, and
 * maps each key to a Kotlin property through Gson's SerializedName annotations. Fields cover
 * identity, order minimums and fees, opening state and times, accepted payment methods, tax
 * settings, location, currency and two nested objects, PreOrderOptionsDTO and TipsConfigDTO, which
 * Gson parses the same way. The class holds data only and does no checks or calculations. Being a
 * data class, it gets equals, hashCode, toString and copy built from every constructor field.
 */
package ie.welvitec.welvitec_android.data.dto.restaurant

import com.google.gson.annotations.SerializedName

/**
 * The JSON key is fixed only by each annotation's string, so a property can be renamed freely, but
 * editing a string silently stops that field from being filled. Several names do not match their
 * keys: DeliveryFeeTaxAmount feeds deliveryFeeTaxRate, and AcceptCardOrders feeds
 * acceptCardPayments. Only messageForMenu, the two seconds-until counters, preOrderOptions and
 * physicalRestaurantAddress are declared nullable. Gson fills a class without a no-argument
 * constructor by reflection rather than through this constructor, so a key missing from the
 * payload leaves a non-null String or nested DTO holding null and leaves numbers at zero and
 * booleans false.
 */
data class DeliveryRestaurantDetailsDTO(
    @SerializedName("VirtualRestaurantId")
    val virtualRestaurantId: Long,

    @SerializedName("PhysicalRestaurantId")
    val physicalRestaurantId: Long,

    @SerializedName("DeliveryType")
    val deliveryType: Int,

    @SerializedName("RestaurantName")
    val restaurantName: String,

    @SerializedName("MinimumOrder")
    val minimumOrder: Double,

    @SerializedName("DeliveryFee")
    val deliveryFee: Double,

    @SerializedName("PhoneNumber")
    val phoneNumber: String,

    @SerializedName("DisplayPhoneNumber")
    val displayPhoneNumber: String,

    @SerializedName("IsOpen")
    val isOpen: Boolean,

    @SerializedName("OpenTimeHour")
    val openingHour: Int,

    @SerializedName("OpenTimeMinute")
    val openingMinute: Int,

    @SerializedName("OpenTimeMessage")
    val openTimeMessage: String,

    @SerializedName("AcceptCardOrders")
    val acceptCardPayments: Boolean,

    @SerializedName("AcceptCashOrders")
    val acceptCashPayments: Boolean,

    @SerializedName("MenuMessage")
    val messageForMenu: String?,

    @SerializedName("AppImageUrl")
    val imageUrl: String,

    @SerializedName("ChefNote")
    val chefNote: String,

    @SerializedName("AllowChefNotes")
    val areChefNotesAllowed: Boolean,

    @SerializedName("AllowVouchers")
    val areVouchersAllowed: Boolean,

    @SerializedName("PercentFeeCardOrdersChargedToCustomerIncludingVat")
    val cardPaymentCustomerFeePercentage: Double,

    @SerializedName("FixedFeeCardOrdersChargedToCustomerIncludingVat")
    val cardPaymentFixedCustomerFee: Double,

    @SerializedName("SecondsUntilRestaurantOpens")
    val timeUntilRestaurantOpensInSeconds: Long?,

    @SerializedName("SecondsUntilRestaurantCloses")
    val timeUntilRestaurantClosesInSeconds: Long?,

    @SerializedName("PreOrderOptions")
    val preOrderOptions: PreOrderOptionsDTO?,

    @SerializedName("PercentFeeCashOrdersChargedToCustomerIncludingVat")
    val cashPaymentCustomerFeePercentage: Double,

    @SerializedName("FixedFeeCashOrdersChargedToCustomerIncludingVat")
    val cashPaymentCustomerFeeFixed: Double,

    @SerializedName("Latitude")
    val latitude: Double,

    @SerializedName("Longitude")
    val longitude: Double,

    @SerializedName("DisplayTax")
    val shouldDisplayTax: Boolean,

    @SerializedName("TaxType")
    val taxType: Int,

    @SerializedName("DeliveryFeeTaxAmount")
    val deliveryFeeTaxRate: Double,

    @SerializedName("PhysicalRestaurantAddress")
    val physicalRestaurantAddress: String?,

    @SerializedName("TipTaxRate")
    val tipTaxRate: Double,

    @SerializedName("LocationServicePercentFeeCardOrdersChargedToCustomerIncludingVat")
    val locationBasedCardPaymentCustomerFeePercentage: Double,

    @SerializedName("LocationServiceFixedFeeCardOrdersChargedToCustomerIncludingVat")
    val locationBasedCardPaymentCustomerFeeFixed: Double,

    @SerializedName("LocationServicePercentFeeCashOrdersChargedToCustomerIncludingVat")
    val locationBasedCashPaymentCustomerFeePercentage: Double,

    @SerializedName("LocationServiceFixedFeeCashOrdersChargedToCustomerIncludingVat")
    val locationBasedCashPaymentCustomerFeeFixed: Double,

    @SerializedName("TimeZoneInfoId")
    val timeZoneInfoId: String,

    @SerializedName("UserOutsideDeliveryZone")
    val isUserOutsideDeliveryZone: Boolean,

    @SerializedName("AcceptPreOrders")
    val isAcceptPreorderEnabled: Boolean,

    @SerializedName("RequireCustomerName")
    val isCustomerNameRequired: Boolean,

    @SerializedName("VersionGuid")
    val versionGuid: String,

    @SerializedName("TipsConfig")
    val tipsConfig: TipsConfigDTO,

    @SerializedName("MenuId")
    val menuId: String,

    @SerializedName("HasConcessionStore")
    val hasConcessionStore: Boolean,

    @SerializedName("IsoCurrency")
    val isoCurrency: String,

    @SerializedName("BankCountryCode")
    val bankCountryCode: String,

    @SerializedName("StripePublicKey")
    val stripePublicKey: String,

    @SerializedName("IanaTimeZone")
    val ianaTimeZone: String,

    @SerializedName("MenuUrl")
    val menuUrl: String
)
