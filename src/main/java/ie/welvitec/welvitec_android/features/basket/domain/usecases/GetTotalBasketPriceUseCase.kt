package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.features.basket.domain.model.BasketItemPrices
import ie.welvitec.welvitec_android.model.Basket
import java.math.BigDecimal

/** What the order costs: food (items and options), deposit-return fees, delivery, processing fee, tax, voucher (negative) and its tax, and the tip. */
class GetTotalBasketPriceUseCase(private val basket: Basket) {

    /**
     * Each Double goes in through BigDecimal.valueOf, which uses its shortest decimal form, so
     * 0.10 + 0.20 sums to exactly 0.30. Nothing is rounded or clamped at zero here, unlike the
     * tipable total.
     */
    operator fun invoke(prices: BasketItemPrices, tip: Double): BigDecimal =
        listOf(
            basket.totalProductsPrice,
            basket.totalDepositReturnFee,
            prices.delivery,
            prices.processingFee,
            prices.tax,
            prices.voucherPrice,
            prices.voucherTax,
            tip
        ).fold(BigDecimal.ZERO) { total, amount -> total.add(BigDecimal.valueOf(amount)) }
}
