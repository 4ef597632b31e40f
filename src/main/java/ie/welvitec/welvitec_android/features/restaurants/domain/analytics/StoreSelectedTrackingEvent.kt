/*
 * Forwards a store selection to the Amplitude wrapper unchanged: the store name, how many stores
 * were shown, menu zones, delivery zone and order type.
 */
package ie.welvitec.welvitec_android.features.restaurants.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class StoreSelectedTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(
        selectedStoreName: String,
        numOfStoresPresented: Int,
        hasMenuZones: Boolean,
        inDeliveryZone: Boolean?,
        orderType: String
    ) {
        amplitude.trackStoreSelected(selectedStoreName, numOfStoresPresented, hasMenuZones, inDeliveryZone, orderType)
    }
}
