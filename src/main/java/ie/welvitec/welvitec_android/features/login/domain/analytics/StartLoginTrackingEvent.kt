/*
 * Forwards the name of the view where login started to the analytics start-login event.
 */
package ie.welvitec.welvitec_android.features.login.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class StartLoginTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(view: String) {
        amplitude.trackStartLogin(view)
    }
}
