/*
 * Records an Amplitude event for a failed order, passing the error code and message through
 * unchanged.
 */
package ie.welvitec.welvitec_android.features.submitorder.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class OrderFailedTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(errorCode: Int, errorMessage: String) {
        amplitude.trackOrderFailed(errorCode, errorMessage)
    }
}
