/*
 * Records an Amplitude event when the user pays and saves the card, passing the number of saved
 * cards.
 */
package ie.welvitec.welvitec_android.features.wallet.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class PaidWithAndSavedCardTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(numOfSavedCards: Int) {
        amplitude.trackPayAndSaveCard(numOfSavedCards)
    }
}
