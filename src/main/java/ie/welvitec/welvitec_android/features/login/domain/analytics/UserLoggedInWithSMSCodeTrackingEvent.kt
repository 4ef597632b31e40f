/*
 * Passes the country code, the login outcome and timeToEnterOptIn unchanged to the analytics
 * SMS-code login event; it adds no logic of its own.
 */
package ie.welvitec.welvitec_android.features.login.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class UserLoggedInWithSMSCodeTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(countryCode: String, loginSuccessful: Boolean, timeToEnterOptIn: Int) {
        amplitude.trackUserLoggedInWithSMSCode(countryCode, loginSuccessful, timeToEnterOptIn)
    }
}
