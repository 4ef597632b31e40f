/*
 * Maps a form through DeliveryLocationFormDTOMapper, posts it through AddressRepository and
 * returns the id the server assigned.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryLocationFormDTOMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.DeliveryLocationForm

/** Saves a new form-based delivery location; answers its id. */
class SubmitDeliveryAddressFormUseCase(
    private val addressRepository: AddressRepository,
    private val deliveryLocationFormDTOMapper: DeliveryLocationFormDTOMapper
) {
    /**
     * The id is read from the response's data; no fallback id exists, so a repository exception
     * reaches the caller.
     */
    suspend operator fun invoke(form: DeliveryLocationForm): Int =
        addressRepository.addDeliveryLocationForm(deliveryLocationFormDTOMapper.map(form)).data.deliveryLocationId
}
