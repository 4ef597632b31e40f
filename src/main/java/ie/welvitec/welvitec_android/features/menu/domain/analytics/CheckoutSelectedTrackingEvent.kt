/*
 * Sends a checkout tap, with the basket value, item count and optional login state, to the
 * analytics wrapper.
 */
package ie.welvitec.welvitec_android.features.menu.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class CheckoutSelectedTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    /**
     * isLoggedIn stays null when a caller leaves it out.
     */
    operator fun invoke(basketValue: Double, numOfItemsInBasket: Int, isLoggedIn: Boolean? = null) {
        amplitude.trackCheckoutSelected(basketValue, numOfItemsInBasket, isLoggedIn)
    }
}
