/*
 * Copies a domain DeliveryLocationForm field by field into the DeliveryLocationFormDto that is
 * used when saving a form-based location.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.mappers

import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.DeliveryLocationFormDto
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.CoordinatesDto
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.DeliveryLocationForm

class DeliveryLocationFormDTOMapper {
    /**
     * Only the coordinates are rebuilt, as a CoordinatesDto from the form's latitude and
     * longitude; the addressFields map is passed on as the same reference.
     */
    fun map(form: DeliveryLocationForm): DeliveryLocationFormDto = DeliveryLocationFormDto(
        coordinates = CoordinatesDto(form.coordinates.latitude, form.coordinates.longitude),
        autoSelectThisLocation = form.autoSelectThisLocation,
        countryCode = form.countryCode,
        addressFields = form.addressFields,
        deliveryInstructions = form.deliveryInstructions,
        isCustomAddress = form.isCustomAddress,
        isDisplayed = form.isDisplayed
    )
}
