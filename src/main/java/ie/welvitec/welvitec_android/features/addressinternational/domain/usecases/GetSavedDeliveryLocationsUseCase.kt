/*
 * Loads the user's saved delivery locations in the device language and turns them into the domain
 * model. The language is fetched first because the repository request takes it as a parameter, and
 * the response's data goes straight to SavedDeliveryLocationMapper.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.SavedDeliveryLocationMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocations

class GetSavedDeliveryLocationsUseCase(
    private val addressRepository: AddressRepository,
    private val getDeviceLanguageUseCase: GetDeviceLanguageUseCase,
    private val savedDeliveryLocationMapper: SavedDeliveryLocationMapper
) {
    suspend operator fun invoke(): SavedDeliveryLocations {
        val language = getDeviceLanguageUseCase()
        val savedDeliveryLocations = addressRepository.getSavedDeliveryLocations(language).data
        return savedDeliveryLocationMapper.map(savedDeliveryLocations)
    }
}
