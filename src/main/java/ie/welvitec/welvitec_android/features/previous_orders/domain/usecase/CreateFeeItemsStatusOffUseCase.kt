package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.dto.previousorder.PreviousOrderDto
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.FeeItem
import ie.welvitec.welvitec_android.util.CurrencyUtil
import ie.welvitec.welvitec_android.util.ResourceProvider

/** The fee lines of a previous order on the legacy details: processing, delivery, tip and tax (when shown); zero fees are left out. */
class CreateFeeItemsStatusOffUseCase(private val resourceProvider: ResourceProvider) {

    operator fun invoke(previousOrder: PreviousOrderDto, tax: Double?): List<FeeItem> = with(previousOrder) {
        // listOfNotNull drops the lines mapFee left out and keeps this order: processing,
        // delivery, tip, tax.
        listOfNotNull(
            mapFee(R.string.Processing_Fee, onlineOrderingFee, isoCurrency),
            mapFee(R.string.Delivery_fee, deliveryAmount, isoCurrency),
            mapFee(R.string.Tip, tipAmount, isoCurrency),
            tax?.let { mapFee(R.string.Tax, it, isoCurrency) }
        )
    }

    /**
     * Only an exact 0.0 is dropped, and negative amounts are kept. For example, a tip of 2.5 is
     * formatted in the order's currency.
     */
    private fun mapFee(title: Int, amount: Double, isoCurrency: String): FeeItem? =
        if (amount == 0.0) null
        else FeeItem(resourceProvider.provideString(title), CurrencyUtil.Formatter.getPriceFormatted(amount, isoCurrency))
}
