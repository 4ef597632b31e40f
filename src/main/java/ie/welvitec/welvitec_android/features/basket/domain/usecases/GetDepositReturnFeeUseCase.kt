package ie.welvitec.welvitec_android.features.basket.domain.usecases

import ie.welvitec.welvitec_android.model.Basket
import java.math.BigDecimal

/** The deposit-return fees in the basket: per-unit fee to how many units carry it (items and their chosen option elements). */
class GetDepositReturnFeeUseCase(private val basket: Basket) {

    operator fun invoke(): Map<BigDecimal, Int> {
        val fees = mutableMapOf<BigDecimal, Int>()
        fun count(fee: Double?) {
            // Missing and zero fees are skipped, so they never appear as keys.
            if (fee == null || fee == 0.0) return
            // valueOf uses the double's shortest string form, so equal fees always land on one
            // key.
            val key = BigDecimal.valueOf(fee)
            fees[key] = (fees[key] ?: 0) + 1
        }
        // Each product entry counts once; repeated entries of the same item count again.
        basket.products.forEach { product ->
            count(product.sectionItem.depositReturnFee)
            product.selectedItemOptions.forEach { option ->
                option.itemOption.optionElements
                    .filter { option.optionElementIds.contains(it.id) }
                    .forEach { count(it.depositReturnFee) }
            }
        }
        return fees
    }
}
