/*
 * Records an Amplitude event when an order is placed successfully, passing the order total through
 * unchanged.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class OrderPlacedSuccessfullyTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(orderTotal: Double) {
        amplitude.trackOrderPlacedSuccessfully(orderTotal)
    }
}
