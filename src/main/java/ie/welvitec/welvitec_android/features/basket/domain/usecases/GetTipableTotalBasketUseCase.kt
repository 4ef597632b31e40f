package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.features.basket.domain.model.BasketItemPrices
import ie.welvitec.welvitec_android.model.Basket
import java.math.BigDecimal

/** The amount a percentage tip is taken from: the food in the basket after the voucher (fees excluded), never below zero. */
class GetTipableTotalBasketUseCase(private val basket: Basket) {

    /**
     * The voucher price is added, so it comes in negative: food 12.50 with a voucher of -15.00
     * gives 0, not -2.50.
     */
    operator fun invoke(prices: BasketItemPrices): BigDecimal =
        BigDecimal.valueOf(basket.totalProductsPrice)
            .add(BigDecimal.valueOf(prices.voucherPrice))
            .max(BigDecimal.ZERO)
}
