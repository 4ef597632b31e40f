/*
 * Prefills an address form with the values of one saved delivery location so it can be edited. It
 * fetches all saved locations, picks the one whose id matches, and rebuilds each form element with
 * the saved field stored under that element's viewIdentifier. The result keeps the form's country
 * code and takes the saved delivery instructions.
 */
package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormElement
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.DeliveryAddressForm

class GetSavedFormUseCase(
    private val getSavedDeliveryLocationsUseCase: GetSavedDeliveryLocationsUseCase
) {
    suspend operator fun invoke(
        deliveryLocationIdToEdit: Int,
        addressForm: DeliveryAddressForm
    ) : DeliveryAddressForm? {
        val deliveryLocations = getSavedDeliveryLocationsUseCase().savedDeliveryLocations
        val deliverLocation = deliveryLocations.find { it.deliveryLocationId == deliveryLocationIdToEdit }
        // Returns null when no saved location has the requested id, so the caller gets no
        // prefilled form.
        return deliverLocation?.let { savedDeliveryLocation ->
            val addressFields = savedDeliveryLocation.addressFields
            val updatedAddressElement = addressForm.addressFormElements.map { addressFormElement ->
                val viewIdentifier = addressFormElement.viewIdentifier
                // A field missing from addressFields yields null, which replaces any value the
                // element had; e.g. a saved location holding only one of two identifiers leaves
                // the other element with a null viewValue.
                val value = addressFields[viewIdentifier]
                createAddressFormElementWithValue(
                    addressFormElement = addressFormElement,
                    fieldValue = value
                )
            }
            DeliveryAddressForm(
                addressFormElements = updatedAddressElement,
                countryCode = addressForm.countryCode,
                deliveryInstructions = savedDeliveryLocation.deliveryInstructions
            )
        }
    }

    /**
     * Copies every property except viewValue, which becomes fieldValue.
     */
    private fun createAddressFormElementWithValue(
        addressFormElement: AddressFormElement,
        fieldValue: String?
    ) : AddressFormElement {
        return AddressFormElement(
            viewIdentifier = addressFormElement.viewIdentifier,
            viewLabel = addressFormElement.viewLabel,
            viewPlaceholder = addressFormElement.viewPlaceholder,
            rules = addressFormElement.rules,
            viewValue = fieldValue,
            viewType = addressFormElement.viewType
        )
    }
}
