/*
 * Records a delivery-location-entered analytics event, passing the permission flag and the search
 * type unchanged to WelvitecAmplitude.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class DeliveryLocationEnteredTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(isLocationPermissionGiven: Boolean, typeOfSearch: String) {
        amplitude.trackDeliveryLocationEntered(isLocationPermissionGiven, typeOfSearch)
    }
}
