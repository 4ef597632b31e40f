package ie.welvitec.welvitec_android.features.restaurants.domain.model

import androidx.annotation.StringRes
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.util.pickup.PICKUP_TYPE_COMBINATION

/** Pre-orders are taken unless the restaurant only serves tables and does not combine pre-orders with table service */
val RestaurantKt.isPreorderEnabled: Boolean
    get() = isAcceptPreorderEnabled && !(
        PICKUP_TYPE_COMBINATION.fromValue(getPickupLocationTypeCodes(), !isDelivery) ==
            PICKUP_TYPE_COMBINATION.TABLE_SERVICE_ONLY && !isAllowPreOrdersAndTableServiceEnabled)

/** Label of the checkout button for the restaurant's state: open, closed taking pre-orders, or closed */
@StringRes
fun RestaurantKt.getStateStringResId(): Int = when {
    // Order matters: an open restaurant always shows view_basket, even when pre-orders are
    // enabled.
    isOpen -> R.string.view_basket
    // Closed but taking pre-orders.
    isPreorderEnabled -> R.string.preorder_now
    else -> R.string.closed
}
