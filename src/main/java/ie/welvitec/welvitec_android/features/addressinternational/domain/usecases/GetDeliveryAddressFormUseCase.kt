/*
 * Fetches a country's address form in the device language and turns each server field description
 * into an AddressFormElement with its validation rules and input type. A selected country code
 * takes precedence over the geocoded address. Absent rules stay null in ViewRules, so validators
 * can skip them.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.AddressFormDTO
import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormElement
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.DeliveryAddressForm
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.rules.InputLengthRule
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.rules.PatternRule
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.rules.PredefinedRule
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.rules.RequiredRule
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.rules.ViewRules

/**
 * The country's address form: by the selected country code, else by the Google address. HTTP errors (501 when the
 * white label uses the legacy forms) propagate to the caller.
 */
class GetDeliveryAddressFormUseCase(
    private val addressRepository: AddressRepository,
    private val getDeviceLanguageUseCase: GetDeviceLanguageUseCase
) {
    suspend operator fun invoke(googleAddress: GeoResponse, selectedCountryCode: String?): DeliveryAddressForm {
        // The language is read once per call and sent with whichever request is made.
        val language = getDeviceLanguageUseCase()
        // Any non-null code picks the by-country request, and googleAddress is then unused.
        val dto = if (selectedCountryCode != null) {
            addressRepository.getDeliveryAddressByCountry(selectedCountryCode, language).data
        } else {
            addressRepository.getDeliveryAddressByGoogleAddress(googleAddress, language).data
        }
        // Elements keep the server's field order; countryCode comes from the response, not from
        // selectedCountryCode.
        return DeliveryAddressForm(
            addressFormElements = dto.addressFormDtoList.map { map(it) },
            countryCode = dto.countryCode
        )
    }

    /**
     * Copies identifier, label, placeholder and value unchanged; each rule wraps its message and
     * value, and a missing rule stays null.
     */
    private fun map(dto: AddressFormDTO): AddressFormElement {
        val rules = dto.rules
        // The predefined values are mapped first because they decide both predefinedRule and
        // viewType. For example, a null or empty predefined list gives viewType 2, and one or more
        // entries give 1.
        val predefined = rules.predefined?.map { PredefinedRule(it.value, it.display) }
        return AddressFormElement(
            viewIdentifier = dto.identifier,
            viewLabel = dto.label,
            viewPlaceholder = dto.placeholder,
            rules = ViewRules(
                maxLengthRule = rules.maxLength?.let { InputLengthRule(it.message, it.value) },
                minLengthRule = rules.minLength?.let { InputLengthRule(it.message, it.value) },
                patternRule = rules.pattern?.let { PatternRule(it.message, it.value) },
                predefinedRule = predefined,
                requiredRule = rules.required?.let { RequiredRule(it.message, it.value) }
            ),
            viewValue = dto.value,
            // 1 = drop-down (predefined values), 2 = text input
            viewType = if (predefined.isNullOrEmpty()) 2 else 1
        )
    }
}
