/*
 * Passes the tip choice to WelvitecAmplitude unchanged; the last three values may be null and are
 * forwarded as they are.
 */
package ie.welvitec.welvitec_android.features.basket.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class TipSelectedTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(
        currency: String,
        defaultTipPercentage: Double,
        customTipValue: Double?,
        calculatedTipValue: Double?,
        selectedTipPercentage: Double?
    ) {
        amplitude.trackTipSelected(currency, defaultTipPercentage, customTipValue, calculatedTipValue, selectedTipPercentage)
    }
}
