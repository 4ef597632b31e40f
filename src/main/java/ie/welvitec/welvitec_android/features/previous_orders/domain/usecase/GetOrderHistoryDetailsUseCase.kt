/*
 * Builds the detail view model for one past order. invoke assembles header rows (order number,
 * collection or delivery address, expected time), the item and fee lists, a total-price row, an
 * optional voucher row and a receipt-button flag into one OrderDetails. The item and fee lists
 * come from sortOrderData, which hands items to menuZoneItemsMapper and fees to
 * createFeeItemsUseCase, passing tax only when the caller asks for it. Every price shown is
 * formatted in the order's own ISO currency.
 */
package ie.welvitec.welvitec_android.features.previous_orders.domain.usecase

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.MenuZoneItemsMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrder
import ie.welvitec.welvitec_android.features.previous_orders.domain.model.PreviousOrderItem
import ie.welvitec.welvitec_android.features.previous_orders.view.adapter.OrderData
import ie.welvitec.welvitec_android.features.previous_orders.view.model.OrderDetails
import ie.welvitec.welvitec_android.features.submitorder.domain.model.OrderStatus
import ie.welvitec.welvitec_android.features.submitorder.view.model.NotProductItem
import ie.welvitec.welvitec_android.features.submitorder.view.model.OrderInfoItemData
import ie.welvitec.welvitec_android.util.CurrencyUtil
import ie.welvitec.welvitec_android.util.ResourceProvider

class GetOrderHistoryDetailsUseCase(
    private val menuZoneItemsMapper: MenuZoneItemsMapper,
    private val createFeeItemsUseCase: CreateFeeItemsUseCase,
    private val mapDeliveryTypeUseCase: MapDeliveryTypeUseCase,
    private val mapExpectedCompletedTimeUseCase: MapExpectedCompletedTimeUseCase,
    private val resourceProvider: ResourceProvider
) {
    /**
     * Not marked operator, unlike the other use cases, so callers must write invoke(...)
     * explicitly rather than calling the instance like a function.
     */
    fun invoke(
        previousOrder: PreviousOrder,
        shouldDisplayTax: Boolean,
        canReorder: Boolean,
        orderStatus: OrderStatus?
    ): OrderDetails {
        val orderData = sortOrderData(previousOrder, shouldDisplayTax, previousOrder.isoCurrency)

        return OrderDetails(
            mapOrderId(previousOrder.orderId),
            mapDeliveryTypeUseCase(
                previousOrder.deliveryType,
                previousOrder.deliveryLocationAddressString
            ),
            mapExpectedCompletedTimeUseCase(null, previousOrder.timeOrder, previousOrder.deliveryType),
            null,
            null,
            null,
            orderData = orderData,
            canReorder = canReorder,
            orderStatus = orderStatus,
            price = mapTotalPrice(previousOrder),
            voucher = mapVoucher(previousOrder.previousOrderItemVms, previousOrder.isoCurrency),
            isReceiptButtonVisible = previousOrder.receiptCode != null
        )
    }

    /**
     * The order number is prefixed with a hash sign, e.g. orderId 1234 is shown as "#1234".
     */
    private fun mapOrderId(orderId: Int) =
        OrderInfoItemData(R.string.order_number, "#$orderId", R.drawable.ic_order_id)

    /**
     * Only the first non-product line is treated as the voucher, and any later ones are ignored.
     * With no such line the result is null, so no voucher row is built.
     */
    private fun mapVoucher(previousOrderItemVms: List<PreviousOrderItem>, isoCurrency: String): NotProductItem? =
        previousOrderItemVms.firstOrNull { !it.isProductItem }
            ?.let {
                NotProductItem(
                    R.string.Voucher_applied,
                    it.name,
                    CurrencyUtil.Formatter.getPriceFormatted(it.price, isoCurrency)
                )
            }

    /**
     * The "Paid with" subtitle is built only when a payment account description exists. Otherwise
     * the subtitle is null and only the label and formatted total remain.
     */
    private fun mapTotalPrice(previousOrder: PreviousOrder): NotProductItem =
        NotProductItem(
            R.string.Order_in_total,
            previousOrder.paymentAccountDescription
                ?.let { resourceProvider.provideString(R.string.Paid_with, it) },
            CurrencyUtil.Formatter.getPriceFormatted(previousOrder.totalAmount, previousOrder.isoCurrency)
        )


    /**
     * Not private, unlike the other helpers, so the item and fee lists can be built without the
     * full OrderDetails.
     */
    fun sortOrderData(
        previousOrder: PreviousOrder,
        shouldDisplayTax: Boolean,
        isoCurrencyCode: String
    ): OrderData =
        OrderData(
            items = menuZoneItemsMapper.map(previousOrder.previousOrderItemVms, isoCurrencyCode),
            feesItems = createFeeItemsUseCase(previousOrder, previousOrder.totalTax.takeTotalTax(shouldDisplayTax))
        )

    /**
     * Hides tax when display is off. For example, totalTax 2.5 with shouldDisplayTax false gives
     * null, so createFeeItemsUseCase gets no tax. A null totalTax stays null in both cases.
     */
    private fun Double?.takeTotalTax(shouldDisplayTax: Boolean): Double? = when (shouldDisplayTax) {
        true -> this
        false -> null
    }
}
