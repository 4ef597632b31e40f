/*
 * Reports to the Amplitude wrapper that an order started, and whether the order method was picked
 * directly.
 */
package ie.welvitec.welvitec_android.features.map.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class OrderStartedTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(directMethodSelection: Boolean) {
        amplitude.trackOrderProcessStarted(directMethodSelection)
    }
}
