/*
 * Runs the delivery address screen's state. It loads a dynamic address form for the chosen place,
 * or falls back to a fixed country layout from app config when the form service reports it is not
 * implemented. It validates fields as focus leaves and again on confirm, then creates or updates a
 * saved delivery location. Shared state is errorMap, which records which field identifiers are
 * flagged, and _addressForm, the last loaded form, which later supplies the country code on
 * submit. Results reach the view only through LiveData, and one-shot layout and zip-code signals
 * are wrapped in Event.
 */
package ie.welvitec.welvitec_android.features.addressinternational.view

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import ie.welvitec.welvitec_android.common.BaseViewModel
import ie.welvitec.welvitec_android.features.addressinternational.domain.analytics.ConfirmAddressButtonPressedTrackingEvent
import ie.welvitec.welvitec_android.features.addressinternational.domain.analytics.DeliveryLocationEnteredTrackingEvent
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryAddressDTOMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormElement
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.Coordinates
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.DeliveryAddressForm
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.DeliveryLocationForm
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocation
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.AddLegacyDeliveryLocationUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeliveryAddressFormUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetIsFormValidUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetSavedDeliveryLocationsUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetSavedFormUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.SetAddressConfirmedAnalyticsUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.SubmitDeliveryAddressFormUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.UpdateDeliveryAddressFormUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.UpdateLegacyLocationWithIdUseCase
import ie.welvitec.welvitec_android.features.addressinternational.view.data.AddressViewModelData
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.livedata.toEvent
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.util.ResourceProvider
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * appSettings goes only to BaseViewModel; the appSettings read later in
 * handleExistingAddressLayout and createNewAddress is the inherited one.
 */
class AddressViewModel(
    private val addressViewModelData: AddressViewModelData,
    private val getDeliveryAddressFormUseCase: GetDeliveryAddressFormUseCase,
    private val addLegacyDeliveryLocationUseCase: AddLegacyDeliveryLocationUseCase,
    private val updateLegacyLocationWithIdUseCase: UpdateLegacyLocationWithIdUseCase,
    private val addressConfirmedAnalyticsUseCase: SetAddressConfirmedAnalyticsUseCase,
    private val submitDeliveryAddressFormUseCase: SubmitDeliveryAddressFormUseCase,
    private val updateDeliveryAddressFormUseCase: UpdateDeliveryAddressFormUseCase,
    private val getSavedDeliveryLocationsUseCase: GetSavedDeliveryLocationsUseCase,
    private val getSavedFormUseCase: GetSavedFormUseCase,
    private val getIsFormValidUseCase: GetIsFormValidUseCase,
    private val deliveryAddressDtoMapper: DeliveryAddressDTOMapper,
    private val resourceProvider: ResourceProvider,
    private val deliveryLocationEnteredTrackingEvent: DeliveryLocationEnteredTrackingEvent,
    private val confirmAddressButtonPressedTrackingEvent: ConfirmAddressButtonPressedTrackingEvent,
    appSettings: AppSettings,
) : BaseViewModel(appSettings) {

    /**
     * Init blocks and property initializers run in declaration order, so this block runs before
     * the LiveData fields below exist; code added here must not touch them.
     */
    init {
        deliveryLocationEnteredTrackingEvent(true, addressViewModelData.typeOfSearch)
    }

    /**
     * Only one of these six layout events is emitted per fallback, picked by the first matching
     * config flag in handleExistingAddressLayout.
     */
    private val _onUSAFormat = MutableLiveData<Event<Unit>>()
    private val _onCanadaFormat = MutableLiveData<Event<Unit>>()
    private val _onUKFormat = MutableLiveData<Event<Unit>>()
    private val _onIrelandFormat = MutableLiveData<Event<Unit>>()
    private val _onSpainGermanNetherlandsFormat = MutableLiveData<Event<Unit>>()
    private val _onDefaultFormat = MutableLiveData<Event<Unit>>()
    /**
     * These carry the configured postcode label, which may be null, to the zip field chosen by the
     * USA layout flag.
     */
    private val _onShowNonUsaZipCode = MutableLiveData<Event<String>>()
    private val _onShowUsaZipCode = MutableLiveData<Event<String>>()

    private val _isAddressFormLoading = MutableLiveData<Boolean>()
    private val _addressFormTextInput = MutableLiveData<AddressFormElement>()
    private val _addressFormDropDown = MutableLiveData<AddressFormElement>()
    private val _onDeliveryInstructionsReceived = MutableLiveData<String>()
    private val _addressFormError = MutableLiveData<String>()
    private val _legacyUsaAddressState = MutableLiveData<String>()
    /**
     * The saved location is null on the legacy path, which never reads the saved list back.
     */
    private val _onSubmitDeliveryAddressSuccess = MutableLiveData<Pair<SavedDeliveryLocation?, DeliveryAddressDto>>()
    private val _onDynamicAddressFormUsed = MutableLiveData<Event<Unit>>()
    /**
     * Holds the field identifier and its error message; a null message tells the view to clear
     * that field's error.
     */
    private val _onDeliveryAddressFormFieldValidationError = MutableLiveData<Pair<String?, String?>>()
    /**
     * Holds the view tag of a text input that has just lost focus.
     */
    private val _onViewFocusChangedTextInput = MutableLiveData<Any>()

    /**
     * Maps each field identifier to whether it is currently flagged. Cleared fields stay as false
     * entries and the map is never reset, so a flag persists until that field validates again.
     */
    internal var errorMap = HashMap<String, Boolean>()
    /**
     * This is the only source of countryCode for formatDeliveryLocationForm; it stays empty when
     * the fixed-layout fallback was used.
     */
    private val _addressForm = MutableLiveData<DeliveryAddressForm>()

    val onSubmitDeliveryAddressSuccess: LiveData<Pair<SavedDeliveryLocation?, DeliveryAddressDto>>
        get() = _onSubmitDeliveryAddressSuccess

    val isAddressFormLoading: LiveData<Boolean>
        get() = _isAddressFormLoading

    val addressFormTextInput: LiveData<AddressFormElement>
        get() = _addressFormTextInput

    val addressFormDropDown: LiveData<AddressFormElement>
        get() = _addressFormDropDown

    val onDeliveryInstructionsReceived: LiveData<String>
        get() = _onDeliveryInstructionsReceived

    val addressFormError: LiveData<String>
        get() = _addressFormError

    val onUSAFormat: LiveData<Event<Unit>>
        get() = _onUSAFormat

    val onCanadaFormat: LiveData<Event<Unit>>
        get() = _onCanadaFormat

    val onUKFormat: LiveData<Event<Unit>>
        get() = _onUKFormat

    val onIrelandFormat: LiveData<Event<Unit>>
        get() = _onIrelandFormat

    val onSpainGermanNetherlandsFormat: LiveData<Event<Unit>>
        get() = _onSpainGermanNetherlandsFormat

    val onDefaultFormat: LiveData<Event<Unit>>
        get() = _onDefaultFormat

    val onShowNonUsaZipCode: LiveData<Event<String>>
        get() = _onShowNonUsaZipCode

    val onShowUsaZipCode: LiveData<Event<String>>
        get() = _onShowUsaZipCode

    val onLegacyUsaAddressState: LiveData<String>
        get() = _legacyUsaAddressState

    val onDynamicAddressFormUsed: LiveData<Event<Unit>>
        get() = _onDynamicAddressFormUsed

    val onDeliveryAddressFormFieldValidationError: LiveData<Pair<String?, String?>>
        get() = _onDeliveryAddressFormFieldValidationError

    val onViewFocusChangedTextInput: LiveData<Any>
        get() = _onViewFocusChangedTextInput

    fun onConfirmAddressTapped(formMap: Map<String, String>, addressFormElements: List<AddressFormElement>, deliveryInstructions: String) {
        // Revalidates every submitted field first, so errorMap reflects the current content before
        // the validity check.
        validateDeliveryAddressForm(formMap, addressFormElements)

        // For example, if "city" fails validation, errorMap["city"] becomes true, this check
        // fails, and only the failure tracking event below fires.
        if (isValidDeliveryForm()) {
            val deliveryLocationForm = formatDeliveryLocationForm(formMap, deliveryInstructions)

            viewModelScope.launch {
                try {
                    if (shouldCreateNewAddress()) createNewAddress(deliveryLocationForm)
                    else updateAddress(deliveryLocationForm)

                    // Fires only after the save finishes without throwing; a failed save skips
                    // tracking and shows the error instead.
                    confirmAddressButtonPressedTrackingEvent(
                        true,
                        true,
                        errorMap,
                        formMap.toMutableMap(),
                        addressFormElements,
                    )
                } catch (ex: Exception) {
                    // The exception message may be null, which is then posted as-is.
                    _addressFormError.value = ex.message
                }
            }
        }
        else {
            confirmAddressButtonPressedTrackingEvent(
                false,
                true,
                errorMap,
                formMap.toMutableMap(),
                addressFormElements,
            )
        }
    }

    /**
     * The confirmed-address analytics fire before the network calls, whether or not they succeed.
     */
    fun onLegacyConfirmAddressClicked(deliveryAddressDto: DeliveryAddressDto, autoConfirm: Boolean) {
        addressConfirmedAnalyticsUseCase()

        viewModelScope.launch {
            try {
                // The id returned here is what the follow-up update needs when autoConfirm is set.
                val locationId = addLegacyDeliveryLocationUseCase(deliveryAddressDto)

                if (autoConfirm) updateLegacyLocationWithIdUseCase(locationId, deliveryAddressDto)

                // There is no SavedDeliveryLocation on this path, so observers get null with the
                // DTO.
                _onSubmitDeliveryAddressSuccess.value = Pair(null, deliveryAddressDto)
            }
            catch (ex: Exception) {
                _addressFormError.value = ex.message
            }
        }
    }

    fun onViewFocusChanged(hasFocus: Boolean, viewTag: Any, addressFormElements: List<AddressFormElement>) {
        if (hasFocus.not()) {
            // Matching uses equals between viewIdentifier and the tag, so the tag must be the
            // identifier string itself.
            val addressFormElement = addressFormElements.firstOrNull { it.viewIdentifier == viewTag }
            // view type 2 is a text input
            if (addressFormElement?.viewType == 2) {
                _onViewFocusChangedTextInput.value = viewTag
            }
        }
    }

    fun onViewFocusLost(addressFormElement: AddressFormElement?, viewContent: String) {
        // A null element yields a null identifier: errorMap is untouched, but an invalid result
        // still emits Pair(null, message).
        validateFormField(addressFormElement, viewContent)
    }

    fun fetchDeliveryAddressForm() {
        // Every branch below clears this flag: formatResponse, handleException, or the null branch
        // of populateFieldsWithExistingSavedData.
        _isAddressFormLoading.value = true

        viewModelScope.launch {
            try {
                val response =
                    getDeliveryAddressFormUseCase(
                        addressViewModelData.googleAddress,
                        addressViewModelData.selectedDeliveryLocationCountryCode
                    )

                handleSuccessfulResponse(response)
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    fun updateLegacyUSADeliveryAddressFormState(townSplit: List<String>?, state: String?) {
        // For a list of two or more parts, the first part becomes the state. A null or single-part
        // list falls back to the state string, and if neither matches nothing is emitted.
        if (townContainsState(townSplit)) {
            _legacyUsaAddressState.value = townSplit?.get(0)
        }
        else if (addressContainsAnUsaState(state)) {
            _legacyUsaAddressState.value = state
        }
    }

    private fun handleSuccessfulResponse(addressForm: DeliveryAddressForm) {
        // When editing, saved values are overlaid on the blank form before display; when creating,
        // the blank form is shown as received.
        if (shouldCreateNewAddress().not()) {
            populateFieldsWithExistingSavedData(addressForm)
        } else {
            formatResponse(addressForm)
        }
    }

    private fun populateFieldsWithExistingSavedData(addressForm: DeliveryAddressForm) {
        viewModelScope.launch {
            try {
                // This runs in a second coroutine, and a failure here also goes through
                // handleException, so a 501 switches to the fixed layout too.
                val formWithSavedData = getSavedFormUseCase(
                    addressViewModelData.deliveryLocationIdToEdit,
                    addressForm,
                )

                formWithSavedData?.let {
                    formatResponse(it)
                } ?: run { _isAddressFormLoading.value = false }
            } catch (ex: Exception) {
                handleException(ex)
            }
        }
    }

    private fun formatResponse(addressForm: DeliveryAddressForm) {
        // The form must be stored before any submit, since formatDeliveryLocationForm reads its
        // country code.
        _addressForm.value = addressForm

        _onDynamicAddressFormUsed.value = Unit.toEvent()

        _onDeliveryInstructionsReceived.value =
            addressForm.deliveryInstructions

        // view type 1 is a drop-down, 2 a text input
        addressForm.addressFormElements.forEach {
            // Elements of any other view type are skipped.
            when(it.viewType) {
                1 -> { _addressFormDropDown.value = it }
                2 -> { _addressFormTextInput.value = it }
            }
        }

        _isAddressFormLoading.value = false
    }

    private fun handleException(ex: Exception) {
        // Two signals mean "no dynamic form for this country": a NotImplementedError cause or an
        // HTTP 501. Both fall back to the fixed layout, and any other error shows its message.
        when {
            ex.cause is NotImplementedError -> {
                handleExistingAddressLayout()
            }

            isNotImplemented(ex) -> {
                handleExistingAddressLayout()
            }

            else -> {
                _addressFormError.value = ex.message
            }
        }

        _isAddressFormLoading.value = false
    }

    /**
     * code() is the HTTP status of the Retrofit response.
     */
    private fun isNotImplemented(ex: Exception) =
            ex is HttpException && ex.code() == 501

    private fun handleExistingAddressLayout() {
        val appConfig = appSettings.getAppConfig()

        // Flags are checked in this order and only the first match is emitted. For example, with
        // both the USA and UK flags set only onUSAFormat fires, and with none set no layout event
        // is sent.
        when {
            appConfig.isNewAddressLayoutUSA() -> {
                _onUSAFormat.value = Unit.toEvent()
            }

            appConfig.isAddressLayoutCanada() -> {
                _onCanadaFormat.value = Unit.toEvent()
            }

            appConfig.isNewAddressLayoutUK() -> {
                _onUKFormat.value = Unit.toEvent()
            }

            appConfig.isNewAddressLayoutIreland() -> {
                _onIrelandFormat.value = Unit.toEvent()
            }

            appConfig.isNewAddressLayoutSpGerNeth() -> {
                _onSpainGermanNetherlandsFormat.value = Unit.toEvent()
            }

            appConfig.isNewAddressEntry() -> {
                _onDefaultFormat.value = Unit.toEvent()
            }
        }

        // The zip decision is independent of the layout branch above, so it can fire even when no
        // layout event did.
        if (appConfig.shouldShowZipCodeFieldOnDeliveryScreen()) {
            if (appConfig.isNewAddressLayoutUSA()) {
                _onShowUsaZipCode.value = appConfig.postCodeInputLabel?.toEvent()
            } else {
                _onShowNonUsaZipCode.value = appConfig.postCodeInputLabel?.toEvent()
            }
        }

        _isAddressFormLoading.value = false
    }

    /**
     * A null list counts as size 0, so it never contains a state.
     */
    private fun townContainsState(townSplit: List<String>?) = (townSplit?.size ?: 0) > 1

    private fun addressContainsAnUsaState(state: String?) =
        resourceProvider.provideStringArray(ie.welvitec.welvitec_android.R.array.usa_states).contains(state)

    private fun validateDeliveryAddressForm(formMap: Map<String, String>, addressFormElements: List<AddressFormElement>){
        // Only fields present in formMap are revalidated, and keys with no matching element are
        // skipped, so an error on a field missing from formMap stays in errorMap.
        formMap.forEach {
            val element = addressFormElements.firstOrNull { formElement -> formElement.viewIdentifier == it.key }
            element?.let { e -> validateFormField(e, it.value) }
        }
    }

    private fun validateFormField(addressFormElement: AddressFormElement?, viewContent: String) {
        // The use case's second value is the error message; null or empty means valid, and any
        // text sends the field to the error path.
        getIsFormValidUseCase(addressFormElement, viewContent)
            .also { handleValidation(it.second.isNullOrEmpty().not(), it.second, addressFormElement?.viewIdentifier) }
    }

    private fun handleValidation(
        isNotValid: Boolean,
        errorMessage: String?,
        viewIdentifier: String?
    ) {
        if (isNotValid) handleValidationError(errorMessage, viewIdentifier)
        else handleValidationPassed(viewIdentifier)
    }

    private fun handleValidationError(errorMessage: String?, viewIdentifier: String?) {
        // Emits only on a field's transition to invalid, so a repeat failure with a different
        // message is not re-posted while the field stays flagged.
        if (isViewWithNoExistingError(viewIdentifier)) addError(viewIdentifier, errorMessage)
    }

    private fun handleValidationPassed(viewIdentifier: String?) {
        // Emits a clear only when the field was flagged, so valid fields with no entry produce no
        // event.
        if (isViewWithExistingError(viewIdentifier)) removeError(viewIdentifier)
    }

    private fun isViewWithNoExistingError(viewIdentifier: String?) = !isViewWithExistingError(viewIdentifier)

    private fun isViewWithExistingError(viewIdentifier: String?) =
        viewIdentifier != null && errorMap.containsKey(viewIdentifier) && errorMap[viewIdentifier] == true

    private fun addError(viewIdentifier: String?, errorMessage: String?) {
        // The map is updated before the emit, so an observer reading errorMap already sees the
        // field flagged.
        updateErrorMap(viewIdentifier, true)
        _onDeliveryAddressFormFieldValidationError.value = Pair(viewIdentifier, errorMessage)
    }

    private fun removeError(viewIdentifier: String?) {
        // Emits before the map update, so an observer that reads errorMap during dispatch still
        // sees the field as flagged.
        _onDeliveryAddressFormFieldValidationError.value = Pair(viewIdentifier, null)
        updateErrorMap(viewIdentifier, false)
    }

    private fun updateErrorMap(viewIdentifier: String?, error: Boolean) {
        // A null identifier changes nothing. Otherwise the result always ends as errorMap[id] =
        // error, because the remove-then-put equals a plain put.
        viewIdentifier?.let {
            if (errorMap.containsKey(it)) {
                errorMap.remove(it)
                errorMap[it] = error
            } else errorMap[it] = error
        }
    }

    private fun formatDeliveryLocationForm(
        formMap: Map<String, String>,
        deliveryInstructions: String,
    ): DeliveryLocationForm {
        val coordinates = Coordinates(addressViewModelData.latitude, addressViewModelData.longitude)
        // Falls back to an empty code when no dynamic form was loaded.
        val countryCode = _addressForm.value?.countryCode ?: ""

        return DeliveryLocationForm(
            coordinates,
            true,
            countryCode,
            formMap,
            deliveryInstructions,
            true,
            true,
        )
    }

    private suspend fun createNewAddress(deliveryLocationForm: DeliveryLocationForm) {
        submitDeliveryAddressFormUseCase(deliveryLocationForm)

        // Assumes the new location is last in the list. On an empty list last() throws
        // NoSuchElementException, which onConfirmAddressTapped catches and posts as the form
        // error.
        getSavedDeliveryLocationsUseCase().savedDeliveryLocations.last().also {
            val deliveryAddressDto = deliveryAddressDtoMapper.map(it)

            _onSubmitDeliveryAddressSuccess.value = Pair(it, deliveryAddressDto)

            // Only creation sets the current address; updateAddress leaves it as it is.
            appSettings.setCurrentAddress(it)
        }
    }

    private suspend fun updateAddress(deliveryLocationForm: DeliveryLocationForm) {
        updateDeliveryAddressFormUseCase(
            addressViewModelData.deliveryLocationIdToEdit,
            deliveryLocationForm
        )

        // If no saved location has the edited id, nothing is emitted and no error is raised, so
        // the view gets no success signal.
        getSavedDeliveryLocationsUseCase().savedDeliveryLocations.firstOrNull {
            it.deliveryLocationId == addressViewModelData.deliveryLocationIdToEdit
        }?.also {
            val deliveryAddressDto = deliveryAddressDtoMapper.map(it)

            _onSubmitDeliveryAddressSuccess.value = Pair(it, deliveryAddressDto)
        }
    }

    /**
     * An empty map counts as valid, so a form whose fields were never validated passes.
     */
    private fun isValidDeliveryForm() = !errorMap.containsValue(true)

    /**
     * An id of -1 selects create; any other value edits that location.
     */
    private fun shouldCreateNewAddress() = addressViewModelData.deliveryLocationIdToEdit == -1
}
