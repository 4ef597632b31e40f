/*
 * Sends the ADDRESS_CONFIRMED action through the shared WelvitecEventTracker instance; it takes no
 * parameters and keeps no state.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.util.GoogleAnalyticsConstants
import ie.welvitec.welvitec_android.util.WelvitecEventTracker

/** Logs that the user confirmed the delivery address. */
class SetAddressConfirmedAnalyticsUseCase {
    operator fun invoke() {
        WelvitecEventTracker.getInstance().logEvent(GoogleAnalyticsConstants.Action.ADDRESS_CONFIRMED)
    }
}
