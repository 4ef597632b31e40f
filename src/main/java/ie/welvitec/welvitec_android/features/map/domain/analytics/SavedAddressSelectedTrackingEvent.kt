/*
 * Reports a saved-address pick to the Amplitude wrapper; the count and the position are widened to
 * Double for the wrapper's method, so a position of 2 is sent as 2.0.
 */
package ie.welvitec.welvitec_android.features.map.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude

class SavedAddressSelectedTrackingEvent(
    private val amplitude: WelvitecAmplitude
) {
    operator fun invoke(numberOfAddressesPresented: Int, positionOfSelectedAddress: Int, selectedPreviousOrderAddress: Boolean) {
        amplitude.trackSavedAddressSelected(
            numberOfAddressesPresented.toDouble(),
            positionOfSelectedAddress.toDouble(),
            selectedPreviousOrderAddress
        )
    }
}
