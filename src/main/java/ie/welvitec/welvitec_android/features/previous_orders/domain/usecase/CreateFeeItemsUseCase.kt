/*
 * Builds the fee lines shown for a previous order. Each plain amount goes through mapFee in a
 * fixed order and zero amounts are dropped. Every non-zero deposit return fee from the items and
 * their options is then pooled into one expandable entry, with one line per distinct fee and a
 * total.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.basket.domain.model.BaseFeeItem
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItemFormatted
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItemWithDetails
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.FeeItem
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder
import ie.welvitec.welvitec_android.util.CurrencyUtil
import ie.welvitec.welvitec_android.util.ResourceProvider
import java.math.BigDecimal

/** The fee lines of a previous order: processing, delivery, tip, tax (when shown) and the deposit return fees with their details. */
class CreateFeeItemsUseCase(private val resourceProvider: ResourceProvider) {

    /**
     * The list order is the display order: processing, delivery, tip, tax, then deposits. An order
     * with no fees gives an empty list.
     */
    operator fun invoke(order: PreviousOrder, totalTax: Double?): List<BaseFeeItem> {
        val fees = arrayListOf<BaseFeeItem>()
        mapFee(R.string.Processing_Fee, order.onlineOrderingFee, order.isoCurrency)?.let { fees.add(it) }
        mapFee(R.string.Delivery_fee, order.deliveryAmount, order.isoCurrency)?.let { fees.add(it) }
        mapFee(R.string.Tip, order.tipAmount, order.isoCurrency)?.let { fees.add(it) }
        // A null totalTax leaves the tax line out; a tax of 0.0 is dropped by mapFee.
        totalTax?.let { tax -> mapFee(R.string.Tax, tax, order.isoCurrency)?.let { fees.add(it) } }
        // Item and option fees are pooled. An item with a 0.10 fee and two options of 0.10 each
        // give three 0.10 entries.
        val depositFees = order.previousOrderItemVms.flatMap { item ->
            listOfNotNull(item.depositReturnFee) + item.previousOrderItemOptionVms.orEmpty().mapNotNull { it.depositReturnFee }
        }.filter { it != 0.0 }
        mapDepositReturnFee(depositFees, order.isoCurrency)?.let { fees.add(it) }
        return fees
    }

    /**
     * Only exactly 0.0 is skipped, so any other amount, negative ones included, gets a line.
     */
    private fun mapFee(title: Int, amount: Double, isoCurrency: String): FeeItem? =
        if (amount == 0.0) null
        else FeeItem(resourceProvider.provideString(title), CurrencyUtil.Formatter.getPriceFormatted(amount, isoCurrency))

    // Same grouping as SubmitOrderViewModel.mapDepositReturnFee: one line per fee value with its count, then the total
    private fun mapDepositReturnFee(fees: List<Double>, isoCurrency: String): FeeItemWithDetails? {
        if (fees.isEmpty()) return null
        // Counts each distinct fee and sorts by value ascending, e.g. [0.25, 0.10, 0.10] gives
        // (0.10, 2) then (0.25, 1).
        val sortedGroups = fees.groupingBy { it }.eachCount().toList().sortedBy { (value, _) -> value }
        var totalDepositFees = BigDecimal.ZERO
        // The double's string form is turned into a BigDecimal, so 0.10 x2 is exactly 0.20, and
        // the running total adds these exact amounts.
        val feeItemFormatted = sortedGroups.map { (value, times) ->
            val totalFeeAmount = value.toString().toBigDecimal().multiply(times.toBigDecimal())
            totalDepositFees = totalDepositFees.add(totalFeeAmount)
            FeeItemFormatted(
                "${CurrencyUtil.Formatter.getPriceFractionalCurrency(value, isoCurrency)} x$times",
                CurrencyUtil.Formatter.getPriceFormatted(totalFeeAmount.toDouble(), isoCurrency)
            )
        }
        // Zeros were filtered out, so the total is zero only when fees of opposite sign cancel.
        // compareTo ignores scale, so 0.00 also counts as zero.
        if (BigDecimal.ZERO.compareTo(totalDepositFees) == 0) return null
        val totalDepositReturnFee = FeeItemFormatted(
            resourceProvider.provideString(R.string.Total_deposit_return_fee),
            CurrencyUtil.Formatter.getPriceFractionalCurrency(totalDepositFees.toDouble(), isoCurrency)
        )
        return FeeItemWithDetails(resourceProvider.provideString(R.string.Deposit_return_fee), feeItemFormatted, totalDepositReturnFee)
    }
}
