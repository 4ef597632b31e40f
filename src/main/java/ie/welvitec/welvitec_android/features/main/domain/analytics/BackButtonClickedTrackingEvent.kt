/*
 * Forwards a back press on the named screen to the Amplitude wrapper as an analytics event.
 */
package ie.welvitec.welvitec_android.features.main.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class BackButtonClickedTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(screenName: String) {
        amplitude.trackOnBackPressed(screenName)
    }
}
