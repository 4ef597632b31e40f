/*
 * Mutable group of basket price parts, each defaulting to 0.0 so unset parts add nothing.
 */
package ie.welvitec.welvitec_android.features.basket.domain.model

import androidx.annotation.Keep

@Keep
data class BasketItemPrices(
    var delivery: Double = 0.0,
    var processingFee: Double = 0.0,
    var tax: Double = 0.0,
    var voucherPrice: Double = 0.0,
    var voucherTax: Double = 0.0
)
