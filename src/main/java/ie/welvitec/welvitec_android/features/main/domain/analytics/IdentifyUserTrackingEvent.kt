/*
 * Passes the Welvitec user id to the Amplitude wrapper so the user is identified in analytics.
 */
package ie.welvitec.welvitec_android.features.main.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class IdentifyUserTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(welvitecUserId: String) {
        amplitude.trackUserIdentification(welvitecUserId)
    }
}
