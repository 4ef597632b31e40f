package ie.welvitec.welvitec_android.features.basket.domain.usecases

import java.math.BigDecimal

/** A tip percentage as shown on its button: "10%", "12.5%". */
class GetFormattedPercentageUseCase {

    /**
     * toPlainString prints 10.0 as 10, not the 1E+1 that stripTrailingZeros alone would give.
     */
    operator fun invoke(percentage: Double): String =
        BigDecimal.valueOf(percentage).stripTrailingZeros().toPlainString() + "%"
}
