/*
 * Computes a customised dish's total price and deposit return fee from two inputs: the base values
 * given to setSectionItemPrice and the chosen option elements and quantity given to updateView.
 * The results are kept in cachedPrice and cachedDepositReturnFee. Both formatting methods read
 * only those cached values. updateView must therefore run after any change to the base price, the
 * options or the count, or the texts show the old total.
 */
package ie.welvitec.welvitec_android.holder.dish

import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedItemOption
import ie.welvitec.welvitec_android.util.CurrencyUtil
import java.math.BigDecimal

/**
 * Price of a dish being customised: (the item's price + the prices of the chosen option elements) × the quantity,
 * and likewise its deposit return fee (the same sums as [ie.welvitec.welvitec_android.model.Basket] makes).
 */
class TotalPriceCalculator(private val isoCurrencyCode: String) {

    /**
     * Base values of the item itself, 0 until setSectionItemPrice is called.
     */
    private var sectionItemPrice: Double = 0.0
    private var sectionItemDepositReturnFee: Double = 0.0

    var cachedPrice: Double = 0.0
        private set
    var cachedDepositReturnFee: Double = 0.0
        private set

    fun setSectionItemPrice(price: Double, depositReturnFee: Double) {
        sectionItemPrice = price
        sectionItemDepositReturnFee = depositReturnFee
    }

    fun updateView(options: List<SelectedItemOption>, count: Int) {
        var price = BigDecimal.valueOf(sectionItemPrice)
        var depositReturnFee = BigDecimal.valueOf(sectionItemDepositReturnFee)
        for (option in options) {
            for (element in option.itemOption.optionElements) {
                // Only elements whose id is among the option's chosen ids are added, and a null
                // price or fee adds 0.
                if (option.optionElementIds.contains(element.id)) {
                    price = price.add(BigDecimal.valueOf(element.price ?: 0.0))
                    depositReturnFee = depositReturnFee.add(BigDecimal.valueOf(element.depositReturnFee ?: 0.0))
                }
            }
        }
        // The count multiplies the summed total once. Example: base 8.50 plus elements 1.25 and
        // 0.75 with count 2 gives 21.0. Count 0 gives 0.
        val quantity = BigDecimal.valueOf(count.toLong())
        cachedPrice = price.multiply(quantity).toDouble()
        cachedDepositReturnFee = depositReturnFee.multiply(quantity).toDouble()
    }

    fun formatterTextPrice(): String = CurrencyUtil.Formatter.getPriceFormatted(cachedPrice, isoCurrencyCode)

    fun formattedDepositReturnFee(): String =
        CurrencyUtil.Formatter.getPriceFractionalCurrency(cachedDepositReturnFee, isoCurrencyCode)
}
