/*
 * Builds a single RestaurantKt detail model from a DeliveryRestaurantDetailsDTO plus a distance
 * supplied by the caller. map copies most fields directly and hands three nested structures to
 * private helpers: pre-order options, their per-date time slots and the tips configuration.
 * Nullable text fields are replaced with empty strings, and several positions are filled with
 * fixed true, false or null literals. The class holds no state between calls.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.mappers

import ie.welvitec.welvitec_android.dao.model.RestaurantTipItem
import ie.welvitec.welvitec_android.dao.model.RestaurantTipsConfig
import ie.welvitec.welvitec_android.data.dto.restaurant.DeliveryRestaurantDetailsDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.PreOrderOptionsDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.TimesForReorderDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.TipItemDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.TipsConfigDTO
import ie.welvitec.welvitec_android.features.restaurants.domain.model.PreOrderOptions
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.restaurants.domain.model.TimesForPreorder

class DeliveryRestaurantDetailMapper {
    /**
     * distance comes from the argument rather than the DTO, so the result shows whatever value the
     * caller passes.
     */
    fun map(restaurantDetail: DeliveryRestaurantDetailsDTO, distance: Double): RestaurantKt {
        // Unnamed arguments bind by position and must stay in RestaurantKt's parameter order. A
        // constructor change that keeps the types compatible would misplace values without a
        // compile error. The pre-order display flag is read twice: once inside mapPreorderOptions,
        // and once here with a false default. A missing preOrderOptions therefore still yields
        // false at this position.
        return RestaurantKt(
            name = restaurantDetail.restaurantName,
            virtualRestaurantId = restaurantDetail.virtualRestaurantId,
            physicalRestaurantId = restaurantDetail.physicalRestaurantId,
            distance = distance,
            versionGuid = restaurantDetail.versionGuid,
            menuId = restaurantDetail.menuId,
            hasConcessionStore = restaurantDetail.hasConcessionStore,
            true,
            isOpen = restaurantDetail.isOpen,
            isUserOutsideDeliveryZone = restaurantDetail.isUserOutsideDeliveryZone,
            isAcceptPreorderEnabled = restaurantDetail.isAcceptPreorderEnabled,
            false,
            restaurantDetail.imageUrl,
            restaurantDetail.chefNote,
            null,
            menuUrl = restaurantDetail.menuUrl,
            restaurantDetail.messageForMenu ?: "",
            isoCurrency = restaurantDetail.isoCurrency,
            restaurantDetail.physicalRestaurantAddress ?: "",
            restaurantDetail.displayPhoneNumber,
            restaurantDetail.minimumOrder,
            deliveryFee = restaurantDetail.deliveryFee,
            latitude = restaurantDetail.latitude,
            longitude = restaurantDetail.longitude,
            mapPreorderOptions(restaurantDetail.preOrderOptions),
            openingHour = restaurantDetail.openingHour,
            openingMinute = restaurantDetail.openingMinute,
            restaurantDetail.ianaTimeZone,
            restaurantDetail.timeZoneInfoId,
            timeUntilRestaurantOpensInSeconds = restaurantDetail.timeUntilRestaurantOpensInSeconds,
            restaurantDetail.preOrderOptions?.isPreOrderTimesDisplayRequired ?: false,
            shouldDisplayTax = restaurantDetail.shouldDisplayTax,
            restaurantDetail.deliveryFeeTaxRate,
            restaurantDetail.locationBasedCardPaymentCustomerFeeFixed,
            restaurantDetail.locationBasedCardPaymentCustomerFeePercentage,
            restaurantDetail.locationBasedCashPaymentCustomerFeeFixed,
            restaurantDetail.locationBasedCashPaymentCustomerFeePercentage,
            restaurantDetail.cardPaymentCustomerFeePercentage,
            restaurantDetail.cashPaymentCustomerFeePercentage,
            restaurantDetail.cardPaymentFixedCustomerFee,
            restaurantDetail.cashPaymentCustomerFeeFixed,
            isCustomerNameRequired = restaurantDetail.isCustomerNameRequired,
            restaurantDetail.acceptCardPayments,
            restaurantDetail.acceptCashPayments,
            null,
            null,
            restaurantDetail.stripePublicKey,
            restaurantDetail.areVouchersAllowed,
            bankCountryCode = restaurantDetail.bankCountryCode,
            taxType = restaurantDetail.taxType,
            populateRestaurantTipsConfig(restaurantDetail.tipsConfig),
            restaurantDetail.areChefNotesAllowed
        )

    }

    /**
     * Returns null when the DTO has no pre-order options. Otherwise it wraps the converted time
     * list together with the same display flag.
     */
    private fun mapPreorderOptions(preOrderOptionsDto: PreOrderOptionsDTO?): PreOrderOptions? {
        // The let block always returns from the function, so the elvis branch runs only when
        // preOrderOptionsDto is null.
        preOrderOptionsDto?.let {
            return PreOrderOptions(
                preOrderTimes = mapPreorderTimes(preOrderOptionsDto.preOrderTimes),
                isPreOrderTimesDisplayRequired = preOrderOptionsDto.isPreOrderTimesDisplayRequired
            )
        } ?: return null
    }

    /**
     * Turns each entry into a TimesForPreorder, using its key as the date and its value as the
     * slots, and keeps the input order. For example, two entries give two TimesForPreorder in the
     * same sequence.
     */
    private fun mapPreorderTimes(timesForPreorderListDto: List<TimesForReorderDTO>): List<TimesForPreorder> {
        val timesForPreorderList = mutableListOf<TimesForPreorder>()
        for (item in timesForPreorderListDto) {
            val timesForPreorder = TimesForPreorder (
                date = item.key,
                preorderSlots = item.value
            )
            timesForPreorderList.add(timesForPreorder)
        }
        return timesForPreorderList
    }

    /**
     * Takes a non-null TipsConfigDTO; only its items list is treated as optional.
     */
    private fun populateRestaurantTipsConfig(tipsConfigurationModel: TipsConfigDTO): RestaurantTipsConfig {
        val listTipItem = mutableListOf<RestaurantTipItem>()
        // A null items list leaves listTipItem empty, so the result always gets a non-null list,
        // possibly with no tips in it.
        tipsConfigurationModel.items?.let {
            for (tipItemDTO: TipItemDTO in it) {
                listTipItem.add(
                    RestaurantTipItem(
                        tipItemDTO.percentage,
                        tipItemDTO.flatAmount,
                        tipItemDTO.isDefaultTipAmount
                    )
                )
            }
        }

        // RestaurantTipsConfig is built with its no-argument constructor and then filled in
        // through apply, so these three properties must stay mutable.
        return RestaurantTipsConfig().apply {
            tipsEnabled = tipsConfigurationModel.tipsEnabled
            allowCustomTip = tipsConfigurationModel.allowCustomTip
            items = listTipItem
        }
    }
}
