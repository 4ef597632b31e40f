/*
 * Records an Amplitude event when the user pays without saving the card, passing a card count.
 */
package ie.welvitec.welvitec_android.features.wallet.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class PaidWithoutSavingCardTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(numOfCards: Int) {
        amplitude.trackPaidWithoutSavingCard(numOfCards)
    }
}
