/*
 * Turns a pickup restaurant details response into the RestaurantKt model for collection. The map
 * method copies the response field by field and fixes the delivery-only values. It serialises the
 * pickup location types and options to JSON text with Gson. Pre-order options and the tips config
 * go to two private helpers. The caller supplies the distance to the user.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.mappers

import com.google.gson.Gson
import ie.welvitec.welvitec_android.dao.model.RestaurantTipItem
import ie.welvitec.welvitec_android.dao.model.RestaurantTipsConfig
import ie.welvitec.welvitec_android.data.dto.restaurant.PickupRestaurantDetailsResponseDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.PreOrderOptionsDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.TipsConfigDTO
import ie.welvitec.welvitec_android.features.restaurants.domain.model.PreOrderOptions
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.restaurants.domain.model.TimesForPreorder

class CollectionRestaurantDetailMapper {
    /**
     * dto must not be null; a null response throws a NullPointerException before any mapping.
     */
    fun map(dto: PickupRestaurantDetailsResponseDTO?, distanceFromUser: Double): RestaurantKt {
        val restaurantDetail = dto!!
        // isDelivery and isUserOutsideDeliveryZone are false, and deliveryFee and
        // deliveryFeeTaxAmount are 0.0. A missing shouldAllowPreOrderAndTableService, or missing
        // pre-order options, gives false, and a missing menu message gives an empty string.
        // pickupLocationOptions stays null when absent, but pickupLocationTypes is always
        // serialised, so a null value becomes the JSON text null.
        return RestaurantKt(
            name = restaurantDetail.restaurantName,
            virtualRestaurantId = restaurantDetail.virtualRestaurantId,
            physicalRestaurantId = restaurantDetail.physicalRestaurantId,
            distance = distanceFromUser,
            versionGuid = restaurantDetail.versionGuid,
            menuId = restaurantDetail.menuId,
            hasConcessionStore = restaurantDetail.hasConcessionStore,
            isDelivery = false,
            isOpen = restaurantDetail.isOpen,
            isUserOutsideDeliveryZone = false,
            isAcceptPreorderEnabled = restaurantDetail.isAcceptPreOrdersEnabled,
            isAllowPreOrdersAndTableServiceEnabled = restaurantDetail.shouldAllowPreOrderAndTableService ?: false,
            imageUrl = restaurantDetail.imageUrl,
            chefNote = restaurantDetail.chefNote,
            pickupLocationType = Gson().toJson(restaurantDetail.pickupLocationTypes),
            menuUrl = restaurantDetail.menuUrl,
            menuMessage = restaurantDetail.messageForMenu ?: "",
            isoCurrency = restaurantDetail.isoCurrency,
            physicalAddress = restaurantDetail.restaurantAddress,
            displayPhoneNumber = restaurantDetail.displayPhoneNumber,
            minOrder = restaurantDetail.minimumOrder,
            deliveryFee = 0.0,
            latitude = restaurantDetail.latitude,
            longitude = restaurantDetail.longitude,
            preorderOptions = mapPreorderOptions(restaurantDetail.preOrderOptions),
            openingHour = restaurantDetail.openingHour,
            openingMinute = restaurantDetail.openingMinute,
            timeZoneCode = restaurantDetail.ianaTimeZone,
            timeZoneId = restaurantDetail.timeZoneInfoId,
            timeUntilRestaurantOpensInSeconds = restaurantDetail.timeUntilRestaurantOpensInSeconds,
            preorderTimesRequireExplicitSelect = restaurantDetail.preOrderOptions?.isPreOrderTimesDisplayRequired ?: false,
            shouldDisplayTax = restaurantDetail.shouldDisplayTax,
            deliveryFeeTaxAmount = 0.0,
            locationServiceFixedFeeCard = restaurantDetail.locationBasedCardPaymentCustomerFeeFixed,
            locationServicePercentFeeCard = restaurantDetail.locationBasedCardPaymentCustomerFeePercentage,
            locationServiceFixedFeeCash = restaurantDetail.locationBasedCashPaymentCustomerFeeFixed,
            locationServicePercentFeeCash = restaurantDetail.locationBasedCashPaymentCustomerFeePercentage,
            percentVat = restaurantDetail.cardPaymentCustomerFeePercentage,
            percentVatCash = restaurantDetail.cashPaymentCustomerFeePercentage,
            fixedVat = restaurantDetail.cardPaymentFixedCustomerFee,
            fixedVatCash = restaurantDetail.cashPaymentCustomerFeeFixed,
            isCustomerNameRequired = restaurantDetail.isCustomerNameRequired,
            isAcceptCardOrdersEnabled = restaurantDetail.acceptCardPayments,
            isAcceptCashOrdersEnabled = restaurantDetail.acceptCashPayments,
            tableServiceCategory = restaurantDetail.tableServiceCategory,
            pickupLocationOptions = restaurantDetail.pickupLocationOptions?.let { Gson().toJson(it) },
            stripePublicKey = restaurantDetail.stripePublicKey,
            isVouchersAllowed = restaurantDetail.areVouchersAllowed,
            bankCountryCode = restaurantDetail.bankCountryCode,
            taxType = restaurantDetail.taxType,
            tipsConfig = populateRestaurantTipsConfig(restaurantDetail.tipsConfig),
            isAllowChefNotesEnabled = restaurantDetail.areChefNotesAllowed
        )
    }

    /**
     * Null options give null. Each map entry becomes a TimesForPreorder, with the key as the date
     * and the value as its slots, kept in the map's iteration order.
     */
    private fun mapPreorderOptions(preOrderOptionsDto: PreOrderOptionsDTO?): PreOrderOptions? =
        preOrderOptionsDto?.let {
            PreOrderOptions(
                preOrderTimes = it.preOrderTimes.map { item -> TimesForPreorder(date = item.key, preorderSlots = item.value) },
                isPreOrderTimesDisplayRequired = it.isPreOrderTimesDisplayRequired
            )
        }

    /**
     * tipsConfig must be non-null. Missing items give an empty mutable list, and each item keeps
     * its percentage, flat amount and default flag.
     */
    private fun populateRestaurantTipsConfig(tipsConfigurationModel: TipsConfigDTO): RestaurantTipsConfig =
        RestaurantTipsConfig().apply {
            tipsEnabled = tipsConfigurationModel.tipsEnabled
            allowCustomTip = tipsConfigurationModel.allowCustomTip
            items = tipsConfigurationModel.items.orEmpty()
                .map { RestaurantTipItem(it.percentage, it.flatAmount, it.isDefaultTipAmount) }
                .toMutableList()
        }
}
