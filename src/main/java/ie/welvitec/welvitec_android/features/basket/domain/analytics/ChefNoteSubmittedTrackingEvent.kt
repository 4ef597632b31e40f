/*
 * Forwards the length of a submitted chef note to WelvitecAmplitude as an analytics event.
 */
package ie.welvitec.welvitec_android.features.basket.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class ChefNoteSubmittedTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(numOfCharactersSubmitted: Int) {
        amplitude.trackChefNotesSubmitted(numOfCharactersSubmitted)
    }
}
