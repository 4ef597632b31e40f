package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.features.basket.domain.model.BasketItemPrices
import ie.welvitec.welvitec_android.features.basket.view.BasketViewModel
import java.math.BigDecimal
import java.math.RoundingMode

/** The tip: the flat amount the user wrote, or the percentage of the tipable total, to the cent. */
class CalculateTipUseCase(private val getTipableTotalBasketUseCase: GetTipableTotalBasketUseCase) {

    operator fun invoke(
        type: BasketViewModel.TypeTip,
        flatAmount: Double,
        percentage: Double,
        prices: BasketItemPrices
    ): BigDecimal = when (type) {
        // The flat amount is rounded to the cent as well.
        BasketViewModel.TypeTip.FlatAmount -> BigDecimal.valueOf(flatAmount)
        // Example: a tipable total of 23.45 at 12.5 gives 2.93125, rounded half-up to 2.93.
        // Dividing by 100 always terminates, so the exact divide never throws.
        BasketViewModel.TypeTip.Percentage -> getTipableTotalBasketUseCase(prices)
            .multiply(BigDecimal.valueOf(percentage))
            .divide(BigDecimal(100))
    }.setScale(2, RoundingMode.HALF_UP)
}
