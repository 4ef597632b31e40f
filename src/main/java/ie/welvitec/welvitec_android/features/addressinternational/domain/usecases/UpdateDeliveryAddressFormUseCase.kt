/*
 * Saves edits to an existing delivery location: it refreshes coordinates for the form, maps the
 * form to a DTO and sends it to the repository under the given id.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryLocationFormDTOMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.DeliveryLocationForm

class UpdateDeliveryAddressFormUseCase(
    private val addressRepository: AddressRepository,
    private val deliveryLocationMapper: DeliveryLocationFormDTOMapper,
    private val updateDeliveryAddressCoordinateUseCase: UpdateDeliveryAddressCoordinateUseCase
) {
    suspend operator fun invoke(
        deliveryLocationId: Int,
        deliveryLocationForm: DeliveryLocationForm
    ) {
        // Must run before mapping so the DTO carries the new latitude and longitude. These are
        // written into the caller's form object in place. A null result leaves the existing
        // coordinates to be sent unchanged.
        updateDeliveryAddressCoordinateUseCase(
            deliveryLocationForm = deliveryLocationForm
        )?.let { coordinates ->
            deliveryLocationForm.coordinates.apply {
                latitude = coordinates.latitude
                longitude = coordinates.longitude
            }
        }
        val deliveryLocationDto = deliveryLocationMapper.map(deliveryLocationForm)
        addressRepository.updateDeliveryLocationForm(
            deliveryLocationId,
            deliveryLocationDto
        )
    }
}
