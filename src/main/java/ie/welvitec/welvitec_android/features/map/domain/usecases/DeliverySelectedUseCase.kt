/*
 * Logs the delivery choice, with no parameters, through the shared WelvitecEventTracker singleton
 * under the Google Analytics action constant.
 */
package ie.welvitec.welvitec_android.features.map.domain.usecases

import ie.welvitec.welvitec_android.util.GoogleAnalyticsConstants
import ie.welvitec.welvitec_android.util.WelvitecEventTracker

/** Logs that the user chose delivery. */
class DeliverySelectedUseCase {
    operator fun invoke() {
        WelvitecEventTracker.getInstance().logEvent(GoogleAnalyticsConstants.Action.DELIVERY_SELECTED)
    }
}
