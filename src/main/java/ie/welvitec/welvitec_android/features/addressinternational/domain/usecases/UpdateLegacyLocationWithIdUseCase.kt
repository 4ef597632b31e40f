/*
 * Forwards a location id and the edited legacy address to AddressRepository.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto

/** Updates a saved legacy delivery location. */
class UpdateLegacyLocationWithIdUseCase(private val addressRepository: AddressRepository) {
    suspend operator fun invoke(locationId: Int, deliveryAddressDto: DeliveryAddressDto) {
        // The repository's return value is ignored, so the caller gets Unit whatever that value
        // holds.
        addressRepository.updateLegacyDeliveryLocationWithId(locationId, deliveryAddressDto)
    }
}
