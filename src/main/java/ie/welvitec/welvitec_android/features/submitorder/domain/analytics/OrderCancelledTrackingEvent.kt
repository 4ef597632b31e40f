/*
 * Records an Amplitude event when the user taps cancel order, with the progress value the caller
 * passes.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class OrderCancelledTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(progress: Int) {
        amplitude.trackCancelOrderClicked(progress)
    }
}
