/*
 * Sends a confirm-address press to analytics, turning form state into strings of field
 * identifiers, each followed by a dash: fields flagged with errors, fields whose map value differs
 * from the element's viewValue, and unfilled fields. An empty string means no field matched.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.analytics

import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormElement

class ConfirmAddressButtonPressedTrackingEvent(
    val amplitude: WelvitecAmplitude
) {
    operator fun invoke(
        addressSubmitted: Boolean,
        inDeliveryZone: Boolean,
        errorMap: MutableMap<String, Boolean>,
        formMap: MutableMap<String, String>,
        addressFormElements: List<AddressFormElement>
    ) {
        amplitude.trackConfirmAddressButtonPressed(
            addressSubmitted = addressSubmitted,
            errorShown = errorMap.formatError(),
            fieldEdited = formMap.checkElementsEdited(addressFormElements),
            inDeliveryZone = inDeliveryZone,
            unfilledOptionalFields = formMap.formatUnfilledFields(addressFormElements)
        )
    }

    private fun MutableMap<String, String>.checkElementsEdited(
        addressFormElements: List<AddressFormElement>
    ): String {
        var message = ""

        addressFormElements.forEach {
            // A field also counts as edited when the map has no entry for it and viewValue is
            // non-null.
            if (this[it.viewIdentifier] != it.viewValue) message += "${it.viewIdentifier}-"
        }
        return message
    }

    private fun MutableMap<String, String>.formatUnfilledFields(
        addressFormElements: List<AddressFormElement>
    ): String {
        var message = ""

        addressFormElements.forEach {
            // Present, non-empty entries are skipped; for elements Line1 and Line2 with map
            // {Line1="a", Line2=""} the result is "Line2-".
            if (this.containsKey(it.viewIdentifier) && !this[it.viewIdentifier].isNullOrEmpty()) return@forEach
            message += "${it.viewIdentifier}-"
        }

        return message
    }

    private fun MutableMap<String, Boolean>.formatError(): String {
        var message = ""
        // Only true entries are listed, in the map's iteration order.
        forEach { if (it.value) message += "${it.key}-" }

        return message
    }
}
