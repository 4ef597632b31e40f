/*
 * Each subclass fixes every shared field through positional base-constructor arguments, so an
 * argument's meaning depends on its place in the base parameter list. There is no rating flag, and
 * the cancel area holds only a button text. The order summary includes the order id, the expected
 * completion time, the chef note, the customer name, a deposit-return fee and the restaurant phone
 * number. A null canceledGroupState or orderItems means that part is not shown for the step.
 */
package ie.welvitec.welvitec_android.features.submitorder.view.model

import androidx.annotation.StringRes
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.basket.domain.model.FeeItemWithDetails

/** What the submit-order screen (with live order status) shows in each step: placing, placed, cancelling, cancelled, payment to authorise. */
sealed class SubmitOrderViewState(
    val isProgressVisible: Boolean,
    val additionalText: String?,
    @StringRes val additionalTextId: Int?,
    val isOkButtonEnabled: Boolean,
    val isOkButtonVisible: Boolean,
    @StringRes val titleStateId: Int,
    val isAuthorisePaymentButtonVisible: Boolean,
    val areCanceledButtonsHidden: Boolean,
    val canceledGroupState: CanceledGroupState?,
    val orderItems: OrderItemsState?
) {

    /** The order is being sent. */
    class InitialState : SubmitOrderViewState(true, null, null, false, false, R.string.submit_order_placing, false, true, null, null)

    /** The order went through; the cancel button shows only when the order may be cancelled (cash). */
    class OrderPlacedState(additionalText: String, hideCancel: Boolean, orderItems: OrderItemsState) : SubmitOrderViewState(
        false, additionalText, null, true, true, R.string.submit_order_placed, false, hideCancel,
        if (hideCancel) null else CanceledGroupState(R.string.Cancel_Order), orderItems
    )

    /**
     * The spinner is on and OK is visible but disabled while cancelling. The cancel buttons are
     * always hidden and there is no cancel group, but the order summary is kept.
     */
    class CancelOrderStarted(additionalText: String, hideCancel: Boolean, orderItems: OrderItemsState) : SubmitOrderViewState(
        true, additionalText, null, false, true, R.string.submit_order_cancelling, false, true, null, orderItems
    )

    /**
     * OK is enabled and the cancelled text resource is shown. Cancel buttons are hidden and the
     * order summary is dropped.
     */
    class CanceledOrderState(additionalText: String, hideCancel: Boolean) : SubmitOrderViewState(
        false, additionalText, R.string.submit_order_cancelled_text, true, true, R.string.submit_order_cancelled, false, true, null, null
    )

    /** The bank wants the payment authorised (3-D Secure) before the order is placed. */
    class ActionRequiredForPayment(additionalText: String, hideCancel: Boolean) : SubmitOrderViewState(
        false, additionalText, R.string.submit_order_authorise_text, true, true, R.string.submit_order_authorise, true, true, null, null
    )

    /**
     * Holds only the cancel button text; OrderPlacedState creates it with R.string.Cancel_Order
     * when cancelling is allowed.
     */
    class CanceledGroupState(@StringRes val buttonCancelText: Int?)

    /**
     * The summary rows of the placed order. The deposit-return fee is a FeeItemWithDetails, unlike
     * the other charges, and the restaurant phone number is a plain string rather than a display
     * row.
     */
    sealed class OrderItemsState(
        val deliveryAddress: OrderInfoItemData,
        val expectedCompletedTime: OrderInfoItemData?,
        val chefNote: OrderInfoItemData?,
        val orderId: OrderInfoItemData,
        val customerName: OrderInfoItemData?,
        val listItems: List<MenuZoneItem>,
        val processingFee: NotProductItem?,
        val deliveryFee: NotProductItem?,
        val taxes: NotProductItem?,
        val tip: NotProductItem?,
        val voucher: NotProductItem?,
        val depositReturnFee: FeeItemWithDetails?,
        val totalPrice: NotProductItem,
        val restaurantPhoneNumber: String?
    ) {
        // The parameter order and names differ from the base, for example tip comes before tax
        // here but taxes comes before tip in the base, and deliveryLocation becomes
        // deliveryAddress. Named arguments avoid swapping same-typed charges.
        class OrderDisplayed(
            orderId: OrderInfoItemData,
            expectedCompletedTime: OrderInfoItemData?,
            chefNotes: OrderInfoItemData?,
            customerName: OrderInfoItemData?,
            restaurantPhoneNumber: String?,
            deliveryLocation: OrderInfoItemData,
            purchasedItems: List<MenuZoneItem>,
            processingFee: NotProductItem?,
            deliveryFee: NotProductItem?,
            tip: NotProductItem?,
            tax: NotProductItem?,
            voucher: NotProductItem?,
            orderTotal: NotProductItem,
            depositFee: FeeItemWithDetails?
        ) : OrderItemsState(
            deliveryLocation, expectedCompletedTime, chefNotes, orderId, customerName, purchasedItems,
            processingFee, deliveryFee, tax, tip, voucher, depositFee, orderTotal, restaurantPhoneNumber
        )
    }
}
