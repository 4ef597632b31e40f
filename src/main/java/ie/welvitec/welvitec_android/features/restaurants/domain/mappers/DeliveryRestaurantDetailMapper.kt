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
    fun map(restaurantDetail: DeliveryRestaurantDetailsDTO, distance: Double): RestaurantKt {
        return RestaurantKt(
            name = restaurantDetail.restaurantName,
            virtualRestaurantId = restaurantDetail.virtualRestaurantId,
            physicalRestaurantId = restaurantDetail.physicalRestaurantId,
            distance = distance,
            versionGuid = restaurantDetail.versionGuid,
            menuId = restaurantDetail.menuId,
            hasConcessionStore = restaurantDetail.hasConcessionStore,
            isDeliveryEnabled = true,
            isOpen = restaurantDetail.isOpen,
            isUserOutsideDeliveryZone = restaurantDetail.isUserOutsideDeliveryZone,
            isAcceptPreorderEnabled = restaurantDetail.isAcceptPreorderEnabled,
            isPickupEnabled = false,
            logoUrl = restaurantDetail.imageUrl,
            chefsNote = restaurantDetail.chefNote,
            cuisineTypes = null,
            menuUrl = restaurantDetail.menuUrl,
            messageForMenu = restaurantDetail.messageForMenu ?: "",
            isoCurrency = restaurantDetail.isoCurrency,
            fullAddress = restaurantDetail.physicalRestaurantAddress ?: "",
            phoneNumber = restaurantDetail.displayPhoneNumber,
            minOrderPrice = restaurantDetail.minimumOrder,
            deliveryFee = restaurantDetail.deliveryFee,
            latitude = restaurantDetail.latitude,
            longitude = restaurantDetail.longitude,
            preOrderOptions = mapPreorderOptions(restaurantDetail.preOrderOptions),
            openingHour = restaurantDetail.openingHour,
            openingMinute = restaurantDetail.openingMinute,
            ianaTimeZone = restaurantDetail.ianaTimeZone,
            timeZoneInfoId = restaurantDetail.timeZoneInfoId,
            timeUntilRestaurantOpensInSeconds = restaurantDetail.timeUntilRestaurantOpensInSeconds,
            isPreOrderTimesDisplayRequired = restaurantDetail.preOrderOptions?.isPreOrderTimesDisplayRequired ?: false,
            shouldDisplayTax = restaurantDetail.shouldDisplayTax,
            deliveryFeeTaxRate = restaurantDetail.deliveryFeeTaxRate,
            locationBasedCardPaymentCustomerFeeFixed = restaurantDetail.locationBasedCardPaymentCustomerFeeFixed,
            locationBasedCardPaymentCustomerFeePercentage = restaurantDetail.locationBasedCardPaymentCustomerFeePercentage,
            locationBasedCashPaymentCustomerFeeFixed = restaurantDetail.locationBasedCashPaymentCustomerFeeFixed,
            locationBasedCashPaymentCustomerFeePercentage = restaurantDetail.locationBasedCashPaymentCustomerFeePercentage,
            cardPaymentCustomerFeePercentage = restaurantDetail.cardPaymentCustomerFeePercentage,
            cashPaymentCustomerFeePercentage = restaurantDetail.cashPaymentCustomerFeePercentage,
            cardPaymentFixedCustomerFee = restaurantDetail.cardPaymentFixedCustomerFee,
            cashPaymentCustomerFeeFixed = restaurantDetail.cashPaymentCustomerFeeFixed,
            isCustomerNameRequired = restaurantDetail.isCustomerNameRequired,
            isAcceptCardsPayments = restaurantDetail.acceptCardPayments,
            isAcceptCashPayments = restaurantDetail.acceptCashPayments,
            null,
            null,
            stripeCardPublicKey = restaurantDetail.stripePublicKey,
            areVouchersAllowed = restaurantDetail.areVouchersAllowed,
            bankCountryCode = restaurantDetail.bankCountryCode,
            taxType = restaurantDetail.taxType,
            tipsConfigModel = populateRestaurantTipsConfig(restaurantDetail.tipsConfig),
            areChefNotesAllowed = restaurantDetail.areChefNotesAllowed
        )

    }

    private fun mapPreorderOptions(preOrderOptionsDto: PreOrderOptionsDTO?): PreOrderOptions? {
        preOrderOptionsDto?.let {
            return PreOrderOptions(
                preOrderTimes = mapPreorderTimes(preOrderOptionsDto.preOrderTimes),
                isPreOrderTimesDisplayRequired = preOrderOptionsDto.isPreOrderTimesDisplayRequired
            )
        } ?: return null
    }

    private fun mapPreorderTimes(timesForPreorderListDto: MutableList<TimesForReorderDTO>): List<TimesForPreorder> {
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

    private fun populateRestaurantTipsConfig(tipsConfigurationModel: TipsConfigDTO): RestaurantTipsConfig {
        val listTipItem = mutableListOf<RestaurantTipItem>()
        tipsConfigurationModel.items?.let {
            for (tipItemDTO: TipItemDTO in it) {
                listTipItem.add(
                    RestaurantTipItem(
                        percentage = tipItemDTO.percentage,
                        flatAmount = tipItemDTO.flatAmount,
                        isDefaultTipAmount = tipItemDTO.isDefaultTipAmount
                    )
                )
            }
        }

        return RestaurantTipsConfig().apply {
            tipsEnabled = tipsConfigurationModel.tipsEnabled
            allowCustomTip = tipsConfigurationModel.allowCustomTip
            items = listTipItem
        }
    }
}
