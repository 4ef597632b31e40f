/*
 * Passes a legacy delivery address to AddressRepository and unwraps the data of its response.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto

/** Saves a legacy (street/building/town) delivery location; answers its id. */
class AddLegacyDeliveryLocationUseCase(private val addressRepository: AddressRepository) {
    /**
     * The response's data is returned directly as the new location id; nothing here catches
     * exceptions, so any exception reaches the caller.
     */
    suspend operator fun invoke(deliveryAddressDto: DeliveryAddressDto): Int =
        addressRepository.addLegacyDeliveryLocation(deliveryAddressDto).data
}
