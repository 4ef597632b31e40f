/*
 * Forwards the chosen order method string to the Amplitude wrapper as an analytics event.
 */
package ie.welvitec.welvitec_android.features.map.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class OrderMethodSelectedEventTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(orderMethod: String) {
        amplitude.trackOrderMethodSelected(orderMethod)
    }
}
