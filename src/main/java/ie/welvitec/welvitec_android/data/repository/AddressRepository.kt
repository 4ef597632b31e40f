/*
 * Forwards delivery-address requests to two REST services and returns their ResponseServerModel
 * results unchanged. Reads of address forms and saved locations go through addressRestService
 * inside withContext(dispatcher), so they run on the injected dispatcher. Creates and updates go
 * straight to mapRestService in the caller's coroutine context. No state is kept between calls,
 * and no method checks or maps a response.
 */
package ie.welvitec.welvitec_android.data.repository

import ie.welvitec.welvitec_android.data.api.AddressRestService
import ie.welvitec.welvitec_android.data.api.MapRestServiceRx
import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.CreateDeliveryLocationFormResponseDTO
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.DeliveryAddressFormDTO
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.DeliveryInstructionsDto
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.DeliveryLocationFormDto
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.SavedDeliveryLocationsDto
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.model.net.ResponseServerModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class AddressRepository (val addressRestService: AddressRestService, val mapRestService: MapRestServiceRx,
      val dispatcher: CoroutineDispatcher
) {
    /**
     * Suspends on the injected dispatcher until the service returns the address form for this wlid
     * in the requested language.
     */
    suspend fun getDeliveryAddressByWlid(
        wlid: Int,
        language: String)
    : ResponseServerModel<DeliveryAddressFormDTO> = withContext(dispatcher) {
        addressRestService.getDeliveryAddressFormByWlid(wlid, language)
    }

    /**
     * The GeoResponse is passed through whole, with no fields picked or checked here.
     */
    suspend fun getDeliveryAddressByGoogleAddress(googleAddressObject: GeoResponse,
        language: String): ResponseServerModel<DeliveryAddressFormDTO> =
        withContext(dispatcher) {
            addressRestService.getDeliveryAddressFormByAddress(googleAddressObject, language)
        }

    /**
     * Fetches the form for a country code; like the other reads, it switches to the injected
     * dispatcher first.
     */
    suspend fun getDeliveryAddressByCountry(
        countryCode: String,
        language: String) : ResponseServerModel<DeliveryAddressFormDTO> = withContext(dispatcher) {
        addressRestService.getDeliveryAddressFormByCountry(countryCode, language)
    }

    /**
     * No return type is written, so it is whatever mapRestService.addLegacyDeliveryLocation
     * declares; it runs without withContext.
     */
    suspend fun addLegacyDeliveryLocation(deliveryAddressDto: DeliveryAddressDto) = mapRestService.addLegacyDeliveryLocation(deliveryAddressDto)

    suspend fun updateLegacyDeliveryLocationWithId(deliveryLocationId: Int, deliveryAddressDto: DeliveryAddressDto) : ResponseServerModel<Void> = mapRestService.updateLegacyDeliveryLocation(deliveryLocationId, deliveryAddressDto)

    suspend fun addDeliveryLocationForm(addressFormDTO: DeliveryLocationFormDto) : ResponseServerModel<CreateDeliveryLocationFormResponseDTO> = mapRestService.addDeliveryLocationForm(addressFormDTO)

    suspend fun getSavedDeliveryLocations(language: String) : ResponseServerModel<SavedDeliveryLocationsDto> = withContext(dispatcher) {
        addressRestService.getSavedDeliveryLocations(language)
    }

    suspend fun updateDeliveryLocationForm(deliveryLocationId: Int, addressFormDTO: DeliveryLocationFormDto) : ResponseServerModel<CreateDeliveryLocationFormResponseDTO> = mapRestService.updateDeliveryLocationForm(deliveryLocationId, addressFormDTO)

    /**
     * Sends only the instructions for an existing location id, unlike updateDeliveryLocationForm,
     * which sends the whole form.
     */
    suspend fun updateDeliveryInstructions(deliveryLocationId: Int, deliveryInstructions: DeliveryInstructionsDto) : ResponseServerModel<Int> = mapRestService.updateDeliveryInstructions(deliveryLocationId, deliveryInstructions)
}
