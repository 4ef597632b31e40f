/*
 * Each subclass fixes every shared field through positional arguments to the base constructor, so
 * an argument's meaning depends only on its place in the base parameter list. The screen can set
 * all visibility and text from the one state object it gets. The nested CanceledGroupState
 * describes the cancel area and OrderItemsState the order summary. A null in either means that
 * part is not shown for the step.
 */
package ie.welvitec.welvitec_android.features.submitorder.view.model

import androidx.annotation.StringRes
import ie.welvitec.welvitec_android.R

/** What the submit-order screen without live status shows in each step; it also offers rating the app once the order is placed. */
sealed class DeprecatedSubmitOrderViewState(
    val isProgressVisible: Boolean,
    val additionalText: String?,
    @StringRes val additionalTextId: Int?,
    val isGroupRatingVisible: Boolean,
    val isOkButtonEnabled: Boolean,
    val isOkButtonVisible: Boolean,
    @StringRes val titleStateId: Int,
    val isAuthorisePaymentButtonVisible: Boolean,
    val areCanceledButtonsHidden: Boolean,
    val canceledGroupState: CanceledGroupState?,
    val orderItems: OrderItemsState?
) {

    /**
     * The spinner is on, there is no text, rating is hidden and the OK button is hidden and
     * disabled. Only areCanceledButtonsHidden follows hideCancel, and there is no cancel group or
     * order summary yet.
     */
    class InitialState(hideCancel: Boolean) : DeprecatedSubmitOrderViewState(
        true, null, null, false, false, false, R.string.submit_order_placing, false, hideCancel, null, null
    )

    /** Placed: the cancel countdown runs while the order may be cancelled (cash only). */
    class OrderPlacedState(additionalText: String, isGroupRateVisible: Boolean, hideCancel: Boolean, orderItems: OrderItemsState) :
        DeprecatedSubmitOrderViewState(
            false, additionalText, null, isGroupRateVisible, true, true, R.string.submit_order_placed, false, hideCancel,
            if (hideCancel) null else CanceledGroupState(true, true, null, R.string.Cancel_Order), orderItems
        )

    /**
     * While the cancel request runs, the spinner is on and OK is disabled but visible. The cancel
     * group is present with both progress flags off and no button text, so no cancel button is
     * offered. The order summary stays.
     */
    class CancelOrderStarted(additionalText: String, isGroupRateVisible: Boolean, hideCancel: Boolean, orderItems: OrderItemsState) :
        DeprecatedSubmitOrderViewState(
            true, additionalText, null, false, false, true, R.string.submit_order_cancelling, false, hideCancel,
            CanceledGroupState(false, false, null, null), orderItems
        )

    /**
     * Cancel buttons are always hidden here and the order summary is dropped. The cancel group
     * only carries the cancelled-order text.
     */
    class CanceledOrderState(additionalText: String, isGroupRateVisible: Boolean, hideCancel: Boolean) : DeprecatedSubmitOrderViewState(
        false, additionalText, null, false, true, true, R.string.submit_order_cancelled, false, true,
        CanceledGroupState(false, false, R.string.submit_order_cancelled_text, null), null
    )

    /**
     * Shows the authorise text and button with cancel buttons hidden, and with neither a cancel
     * group nor an order summary.
     */
    class ActionRequiredForPayment(additionalText: String, isGroupRateVisible: Boolean, hideCancel: Boolean) : DeprecatedSubmitOrderViewState(
        false, additionalText, R.string.submit_order_authorise_text, false, true, true, R.string.submit_order_authorise, true, true, null, null
    )

    /**
     * The cancel area: whether the cancel progress and the time progress show, plus optional
     * string resources for the cancelled message and the cancel button. A null resource means that
     * text is absent.
     */
    class CanceledGroupState(
        val isProgressCancelVisible: Boolean,
        val isTimeProgressVisible: Boolean,
        @StringRes val textOrderCanceled: Int?,
        @StringRes val buttonCancelText: Int?
    )

    /**
     * The placed order's summary rows; every charge is optional except the total.
     */
    sealed class OrderItemsState(
        val deliveryAddress: OrderInfoItemData,
        val listItems: List<MenuZoneItem>,
        val processingFee: NotProductItem?,
        val deliveryFee: NotProductItem?,
        val tip: NotProductItem?,
        val taxes: NotProductItem?,
        val voucher: NotProductItem?,
        val totalPrice: NotProductItem
    ) {
        // The only subtype; it passes its arguments to the base in the same order.
        class OrderDisplayed(
            deliveryAddress: OrderInfoItemData,
            listItems: List<MenuZoneItem>,
            processingFee: NotProductItem?,
            deliveryFee: NotProductItem?,
            tip: NotProductItem?,
            taxes: NotProductItem?,
            voucher: NotProductItem?,
            totalPrice: NotProductItem
        ) : OrderItemsState(deliveryAddress, listItems, processingFee, deliveryFee, tip, taxes, voucher, totalPrice)
    }
}
