/*
 * Records an Amplitude event for the payment method chosen, alongside the user's default method,
 * with both sent as strings.
 */
package ie.welvitec.welvitec_android.features.wallet.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class PaymentMethodSelectedTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(selectedPaymentMethod: String, defaultPaymentMethod: String) {
        amplitude.trackPaymentMethodSelected(selectedPaymentMethod, defaultPaymentMethod)
    }
}
