/*
 * Runs the delivery-address confirmation screen. It builds either a form whose text and dropdown
 * fields arrive one by one from the view model, or one of two fixed legacy layouts (US or
 * default). It also shows a non-interactive map at the coordinates passed in the arguments,
 * validates the input and, on success, stores the address and navigates onward. Fragment arguments
 * become an AddressViewModelData that parameterises the view model, and the view model's LiveData
 * streams then decide which form is built and filled. Validation is a round trip: a focus change
 * goes to the view model, the view model echoes the view tag back, and the fragment sends the
 * field text and its form element for checking. Errors come back keyed by tag. The binding exists
 * only between onCreateView and onDestroyView, and the embedded MapView needs the fragment's
 * lifecycle calls forwarded to it.
 */
package ie.welvitec.welvitec_android.features.addressinternational.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.ViewModelProvider

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson

import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.databinding.FragmentDeliveryAddressFormBinding
import ie.welvitec.welvitec_android.databinding.ItemEditTextFieldBinding
import ie.welvitec.welvitec_android.databinding.ItemSpinnerFieldBinding
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormElement
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocation
import ie.welvitec.welvitec_android.features.addressinternational.view.data.AddressViewModelData
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.features.gdpr.view.AboutMyDataFragment
import ie.welvitec.welvitec_android.features.manualaddressentry.view.PickRestaurantTypeFragment
import ie.welvitec.welvitec_android.features.menu.view.menu.MenuFragment
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.fragment.CollapsedToolbarFragment
import ie.welvitec.welvitec_android.fragment.restaurans.RestaurantsFragment
import ie.welvitec.welvitec_android.livedata.EventObserver
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.net.DeliveryType
import ie.welvitec.welvitec_android.util.AutoHideErrorTextWatcher
import ie.welvitec.welvitec_android.util.EditFieldBase
import ie.welvitec.welvitec_android.util.EditTextFieldHelper
import ie.welvitec.welvitec_android.util.SpinnerFieldHelper
import ie.welvitec.welvitec_android.util.appSettings
import ie.welvitec.welvitec_android.view_model.CuisineTypeViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Acts as its own map-ready callback, which is used only when coordinates were passed, and as the
 * key listener for the delivery instructions field.
 */
class DeliveryAddressFormFragment : CollapsedToolbarFragment(), OnMapReadyCallback, View.OnKeyListener {

    /**
     * Backing field for the view binding; it is non-null only from onCreateView until
     * onDestroyView.
     */
    private var _binding: FragmentDeliveryAddressFormBinding? = null
    /**
     * Throws NullPointerException if accessed outside that window, for example from a callback
     * that arrives after onDestroyView.
     */
    private val binding: FragmentDeliveryAddressFormBinding get() = _binding!!
    /**
     * Form elements in the order the view model emitted them. The whole list is passed back to the
     * view model on focus changes and on confirm, and it is searched by viewIdentifier during
     * validation.
     */
    private val addressFormElements = arrayListOf<AddressFormElement>()
    /**
     * One helper per dynamic field, appended in the same order as addressFormElements. Each
     * helper's tag equals its element's viewIdentifier, which is what links a field to its
     * element.
     */
    private val editFields = arrayListOf<EditFieldBase>()
    /**
     * Created through Koin and parameterised with addressViewModelData on first access, so the
     * fragment arguments must already be set by then.
     */
    private val addressViewModel: AddressViewModel by viewModel { parametersOf(addressViewModelData) }

    /**
     * Second half of the focus-validation round trip. The tag echoed by the view model is cast to
     * String, which throws if it is anything else. An unknown tag sends empty text, and a missing
     * element sends null.
     */
    private fun getViewContentForValidation(viewTag: Any) {
        val view = findFieldByTag(viewTag as String)
        val text = view?.text ?: ""
        val elem = addressFormElements.firstOrNull { it.viewIdentifier == viewTag }
        addressViewModel.onViewFocusLost(elem, text)
    }

    /**
     * Linear scan that returns the first field whose tag matches, so with duplicate tags the
     * earliest added field wins. A null tag returns null straight away.
     */
    private fun findFieldByTag(tag: String?): EditFieldBase? {

        tag ?: return null

        editFields.forEach { field ->
            if (field.tag == tag) {
                return field
            }
        }
        return null
    }

    /**
     * Shared by every dynamic field. The tag is non-null-asserted here, which holds because both
     * add methods set the tag when they build the helper.
     */
    private val onFocusChangedListener = View.OnFocusChangeListener { view, focused ->
        addressViewModel.onViewFocusChanged(focused, view.tag!!, addressFormElements)
    }

    /**
     * Legacy US layout: listeners are attached and the fields prefilled before the block becomes
     * visible, then the state field gets the usa_states resource list as its dropdown adapter.
     */
    private fun renderUSAAddressFormat() {
        addListeners(TypeOfForm.UsaLegacyForm)
        binding.usaAddressFormat.root.visibility = View.VISIBLE
        val adapter = ArrayAdapter.createFromResource(
            requireContext(),
            R.array.usa_states,
            android.R.layout.simple_spinner_item
        )
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        binding.usaAddressFormat.state.setAdapter(adapter)
    }

    /**
     * The three parameters are the hints for the street, building and town rows in that order, so
     * a caller can reorder the labels without moving the rows.
     */
    private fun updateAddressLayout(
        addressElementOne: String,
        addressElementTwo: String,
        addressElementThree: String
    ) {
        // Wires watchers, prefill and the OK button before the constraints are rebuilt and the
        // block is shown.
        addListeners(TypeOfForm.DefaultLegacyForm)
        binding.defaultAddressFormat.streetTextInputLayout.hint = addressElementOne
        binding.defaultAddressFormat.buildingTextInputLayout.hint = addressElementTwo
        binding.defaultAddressFormat.townTextInputLayout.hint = addressElementThree
        updateLegacyDefaultFormConstraints()
        binding.defaultAddressFormat.root.visibility = View.VISIBLE
    }

    /**
     * Shows the US zip row with a hint supplied by the view model's onShowUsaZipCode event.
     */
    private fun renderZipCodeUsa(hint: String) {
        binding.usaAddressFormat.zipCodeTextInputLayout.hint = hint
        binding.usaAddressFormat.zipCodeTextInputLayout.visibility = View.VISIBLE
    }

    /**
     * Shows the default-layout zip row with a hint supplied by the onShowNonUsaZipCode event.
     */
    private fun renderZipCode(hint: String) {
        binding.defaultAddressFormat.zipCodeTextInputLayout.hint = hint
        binding.defaultAddressFormat.zipCodeTextInputLayout.visibility = View.VISIBLE
    }

    /**
     * Returns false when appConfig is null as well as when the flag is off, so zip fields are
     * neither watched nor required in either case.
     */
    private fun shouldAskZipCode(): Boolean {
        val appConfig = AppSettings.getInstance().appConfig
        return appConfig?.shouldShowZipCodeFieldOnDeliveryScreen() == true
    }

    /**
     * Stacks the three rows vertically: street is pinned to the block's top, building sits below
     * street and town below building, and each spans the block's full width.
     */
    private fun updateLegacyDefaultFormConstraints() {
        (binding.defaultAddressFormat.streetTextInputLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            // The street row ends up with topToTop on the root because the second assignment
            // overrides the UNSET.
            topToTop = ConstraintLayout.LayoutParams.UNSET
            topToTop = binding.defaultAddressFormat.root.id
            startToStart = binding.defaultAddressFormat.root.id
            endToEnd = binding.defaultAddressFormat.root.id
            // Reassigning layoutParams makes the view pick up the changed constraints.
            binding.defaultAddressFormat.streetTextInputLayout.layoutParams = this
        }

        (binding.defaultAddressFormat.buildingTextInputLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            // Clearing topToTop leaves topToBottom as this row's only vertical anchor.
            topToTop = ConstraintLayout.LayoutParams.UNSET
            topToBottom = binding.defaultAddressFormat.streetTextInputLayout.id
            startToStart = binding.defaultAddressFormat.root.id
            endToEnd = binding.defaultAddressFormat.root.id
            binding.defaultAddressFormat.buildingTextInputLayout.layoutParams = this
        }

        (binding.defaultAddressFormat.townTextInputLayout.layoutParams as ConstraintLayout.LayoutParams).apply {
            topToTop = ConstraintLayout.LayoutParams.UNSET
            topToBottom = binding.defaultAddressFormat.buildingTextInputLayout.id
            startToStart = binding.defaultAddressFormat.root.id
            endToEnd = binding.defaultAddressFormat.root.id
            binding.defaultAddressFormat.townTextInputLayout.layoutParams = this
        }
    }


    /**
     * Trims before checking, so whitespace-only input such as "   " counts as empty.
     */
    private fun isEmptyField(field: EditText): Boolean {
        return field.text.toString().trim().isEmpty()
    }

    /**
     * Wires one legacy layout: error-hiding text watchers, newline stripping for delivery
     * instructions, prefill from the arguments, and the OK button's confirm handler, in that
     * order.
     */
    private fun addListeners(typeOfForm: TypeOfForm) {
        if (typeOfForm is TypeOfForm.UsaLegacyForm) {
            with(binding.usaAddressFormat) {
                val watcher = AutoHideErrorTextWatcher(
                    buildingTextInputLayout,
                    streetTextInputLayout,
                    townTextInputLayout,
                    stateTextInputLayout
                ).also {
                    buildingEditText.addTextChangedListener(it)
                    streetEditText.addTextChangedListener(it)
                    townEditText.addTextChangedListener(it)
                    state.addTextChangedListener(it)
                    // The zip layout joins the watcher only when zip is asked for, which matches
                    // the condition used in validation.
                    if (shouldAskZipCode()) {
                        it.addTextInputLayout(zipCodeTextInputLayout)
                        zipCodeEditText.addTextChangedListener(it)
                    }

                }
            }

            // onKey below always returns false, so key events on this field are never consumed.
            binding.deliveryInstructionsEditText.setOnKeyListener(this)
            binding.deliveryInstructionsEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // Strips newlines whether typed or pasted, for example "Gate\nB" becomes
                    // "GateB". setText calls this method again, but the new text has no newline,
                    // so the recursion stops after one pass.
                    if (s.toString().contains("\n")) {
                        binding.deliveryInstructionsEditText.setText(s.toString().replace(Regex("\n"), ""))
                        // setText resets the cursor, so it is moved back to the end for continued
                        // typing.
                        binding.deliveryInstructionsEditText.setSelection(binding.deliveryInstructionsEditText.text.toString().length) // move cursor to the end
                    }
                }
            })
        } else if (typeOfForm is TypeOfForm.DefaultLegacyForm) {
            with(binding.defaultAddressFormat) {
                val watcher =
                    AutoHideErrorTextWatcher(buildingTextInputLayout, streetTextInputLayout, townTextInputLayout).also {
                        buildingEditText.addTextChangedListener(it)
                        streetEditText.addTextChangedListener(it)
                        townEditText.addTextChangedListener(it)
                        if (shouldAskZipCode()) {
                            it.addTextInputLayout(zipCodeTextInputLayout)
                            zipCodeEditText.addTextChangedListener(it)
                        }
                    }
            }

            binding.deliveryInstructionsEditText.setOnKeyListener(this)
            binding.deliveryInstructionsEditText.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable) {}
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    if (s.toString().contains("\n")) {
                        // Same newline stripping as the US branch, here for the default layout.
                        binding.deliveryInstructionsEditText.setText(s.toString().replace(Regex("\n"), ""))
                        binding.deliveryInstructionsEditText.setSelection(binding.deliveryInstructionsEditText.text.toString().length) // move cursor to the end
                    }
                }
            })
        }


        // Prefill runs after the watchers are attached, so the prefilled setText calls also reach
        // them.
        updateForm(typeOfForm)

        // setOnClickListener replaces any earlier handler, including the one
        // addConfirmAddressButtonListener sets for the dynamic form, so whichever registers last
        // decides the OK action.
        binding.okButton.setOnClickListener { onConfirmClicked(typeOfForm) }
    }

    /**
     * Sends nothing when validation fails, or when updateAddressModel returns null because the
     * legacy address argument is absent.
     */
    private fun onConfirmClicked(typeOfForm: TypeOfForm) {
        if (isLegacyAddressFormValid(typeOfForm)) {
            updateAddressModel(typeOfForm)?.also {
                addressViewModel.onLegacyConfirmAddressClicked(it, false)
            }
        }
    }

    /**
     * Reads the DTO from the arguments on every call. When it is null, each setText receives null
     * and the fields end up empty.
     */
    private fun updateForm(typeOfForm: TypeOfForm) {
        val deliveryAddressDto =
            requireArguments().getParcelable<DeliveryAddressDto>(ARG_LEGACY_DELIVERY_ADDRESS_OBJECT)

        if (typeOfForm is TypeOfForm.UsaLegacyForm) {
            with(binding.usaAddressFormat) {
                buildingEditText.setText(deliveryAddressDto?.building)
                streetEditText.setText(deliveryAddressDto?.street)
                // Town is stored as "city, state", so "Austin, TX" splits into ["Austin", "TX"]. A
                // city that itself contains ", " yields extra parts, and only the first part
                // reaches the town field.
                val list = deliveryAddressDto?.town?.split(STATE_DELIMITER)

                townEditText.setText(list?.get(0))

                // The split list and the stored state go to the view model. The state field itself
                // is filled only by the onLegacyUsaAddressState observer.
                addressViewModel.updateLegacyUSADeliveryAddressFormState(
                    list,
                    deliveryAddressDto?.state
                )

                zipCodeEditText.setText(deliveryAddressDto?.postCode)
                binding.deliveryInstructionsEditText.setText(deliveryAddressDto?.deliveryInstructions)
            }
        } else {
            with(binding.defaultAddressFormat) {
                buildingEditText.setText(deliveryAddressDto?.building)
                streetEditText.setText(deliveryAddressDto?.street)
                townEditText.setText(deliveryAddressDto?.town)
                zipCodeEditText.setText(deliveryAddressDto?.postCode)
                binding.deliveryInstructionsEditText.setText(deliveryAddressDto?.deliveryInstructions)
            }

        }
    }

    /**
     * Copies the trimmed form values into the DTO taken from the arguments and returns it. If that
     * argument is missing, every assignment is skipped through ?. and null is returned.
     */
    private fun updateAddressModel(typeOfForm: TypeOfForm): DeliveryAddressDto? {
        val deliveryAddressDto =
            requireArguments().getParcelable<DeliveryAddressDto>(ARG_LEGACY_DELIVERY_ADDRESS_OBJECT)

        when (typeOfForm) {
            is TypeOfForm.UsaLegacyForm -> {
                with(binding.usaAddressFormat) {
                    deliveryAddressDto?.building = buildingEditText.text.toString().trim()
                    deliveryAddressDto?.street = streetEditText.text.toString().trim()
                    // Rebuilds the "city, state" form that updateForm splits, for example "Austin"
                    // and "TX" become "Austin, TX". The state is also stored on its own.
                    deliveryAddressDto?.town = formatCityAndState(
                        city = townEditText.text.toString().trim(),
                        state = state.text.toString().trim()
                    )
                    deliveryAddressDto?.state = state.text.toString().trim()
                    deliveryAddressDto?.postCode = zipCodeEditText.text.toString().trim()
                    with(binding) {
                        deliveryAddressDto?.deliveryInstructions =
                            deliveryInstructionsEditText.text.toString().trim()
                    }
                }
            }
            is TypeOfForm.DefaultLegacyForm -> {
                with(binding.defaultAddressFormat) {
                    deliveryAddressDto?.building = buildingEditText.text.toString().trim()
                    deliveryAddressDto?.street = streetEditText.text.toString().trim()
                    // Default layout keeps the town text unchanged, with no state appended.
                    deliveryAddressDto?.town = townEditText.text.toString().trim()
                    deliveryAddressDto?.postCode = zipCodeEditText.text.toString().trim()
                    with(binding) {
                        deliveryAddressDto?.deliveryInstructions =
                            deliveryInstructionsEditText.text.toString().trim()
                    }
                }
            }
        }

        return deliveryAddressDto
    }

    /**
     * No check for empty parts, so an empty city with "TX" gives ", TX".
     */
    private fun formatCityAndState(city: String, state: String): String = "$city$STATE_DELIMITER$state"

    /**
     * Checks every field without short-circuiting, so all empty fields are marked with an error in
     * one pass before the combined result is returned. Building is optional when
     * isNewAddressLayout is true.
     */
    private fun isLegacyAddressFormValid(typeOfForm: TypeOfForm): Boolean {
        val appConfig = AppSettings.getInstance().appConfig
        if (typeOfForm is TypeOfForm.UsaLegacyForm) {
            with(binding.usaAddressFormat) {
                val isBuildingFieldValid = !isEmptyField(buildingEditText) || appConfig.isNewAddressLayout()
                if (!isBuildingFieldValid) {
                    buildingTextInputLayout.error = getString(R.string.Required_field)
                }

                val isStreetFieldValid = !isEmptyField(streetEditText)
                if (!isStreetFieldValid) {
                    streetTextInputLayout.error = getString(R.string.Required_field)
                }

                val isTownFieldValid = !isEmptyField(townEditText)
                if (!isTownFieldValid) {
                    townTextInputLayout.error = getString(R.string.Required_field)
                }


                // Zip counts as valid when it isn't asked for.
                var isZipCodeFieldValid = true

                if (shouldAskZipCode()) {
                    isZipCodeFieldValid = !isEmptyField(zipCodeEditText)
                    if (!isZipCodeFieldValid) {
                        zipCodeTextInputLayout.error = getString(R.string.Required_field)
                    }
                }


                // State is required only in the US layout.
                val isStateFieldValid = !isEmptyField(state)
                if (!isStateFieldValid) {
                    stateTextInputLayout.error = getString(R.string.Required_field)
                }

                return isBuildingFieldValid
                        && isStreetFieldValid
                        && isTownFieldValid
                        && isZipCodeFieldValid
                        && isStateFieldValid
            }
        } else {
            with(binding.defaultAddressFormat) {
                val isBuildingFieldValid = !isEmptyField(buildingEditText) || appConfig.isNewAddressLayout()
                if (!isBuildingFieldValid) {
                    buildingTextInputLayout.error = getString(R.string.Required_field)
                }

                val isStreetFieldValid = !isEmptyField(streetEditText)
                if (!isStreetFieldValid) {
                    streetTextInputLayout.error = getString(R.string.Required_field)
                }

                val isTownFieldValid = !isEmptyField(townEditText)
                if (!isTownFieldValid) {
                    townTextInputLayout.error = getString(R.string.Required_field)
                }


                var isZipCodeFieldValid = true

                if (shouldAskZipCode()) {
                    isZipCodeFieldValid = !isEmptyField(zipCodeEditText)
                    if (!isZipCodeFieldValid) {
                        zipCodeTextInputLayout.error = getString(R.string.Required_field)
                    }

                }

                return isBuildingFieldValid
                        && isStreetFieldValid
                        && isTownFieldValid
                        && isZipCodeFieldValid
            }
        }
    }

    /**
     * Confirm handler for the dynamic form. Two item layouts are inflated, never attached, just to
     * read their root ids, and those ids tell text rows from dropdown rows among the container's
     * children. Children that match neither id are skipped. Each value is keyed by the row's tag.
     */
    private fun addConfirmAddressButtonListener() {
        binding.okButton.setOnClickListener {
            val formValuesMap = mutableMapOf<String, String>()
            // Casting view to ViewGroup requires the fragment's root view to exist when the button
            // is tapped.
            val spinnerViewBind =
                ItemSpinnerFieldBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    view as ViewGroup,
                    false
                )
            val editTextViewBind =
                ItemEditTextFieldBinding.inflate(
                    LayoutInflater.from(requireContext()),
                    view as ViewGroup,
                    false
                )

            val spinnerViewResId = spinnerViewBind.root.id
            val editTextViewResId = editTextViewBind.root.id

            with(binding) {
                for (index in 0 until deliveryFormContainer.childCount) {
                    val nextChild = deliveryFormContainer.getChildAt(index)
                    if (nextChild.id == editTextViewResId) {
                        val etView = nextChild.findViewById<EditText>(R.id.editField)
                        // Unlike the legacy path, text values are sent untrimmed.
                        formValuesMap[nextChild.tag.toString()] = etView.text.toString()
                    }
                    if (nextChild.id == spinnerViewResId) { // get spinner selection and place it in a map
                        val spinnerView = nextChild.findViewById<Spinner>(R.id.editFieldSpinner)
                        formValuesMap[nextChild.tag.toString()] = spinnerView.selectedItem.toString()
                    }
                }
            }


            // The view model receives the tag-to-value map, the full element list and the raw
            // delivery instructions.
            addressViewModel.onConfirmAddressTapped(
                formValuesMap,
                addressFormElements,
                deliveryInstructions = binding.deliveryInstructionsEditText.text.toString()
            )
        }
    }

    /**
     * Recomputed on every access. The entity id defaults to -1, latitude and longitude to 0.0, and
     * the search type to "Unknown". The address argument is cast with as, which throws if it is
     * missing.
     */
    private val addressViewModelData: AddressViewModelData
        get() {
            val entityIdToEdit = requireArguments().getInt(ARG_DELIVERY_ID_TO_EDIT, -1)
            val selectedCountryAddressCode =
                requireArguments().getString(ARG_SELECTED_ADDRESS_COUNTRY_CODE)
            val deliveryAddress =
                requireArguments().getSerializable(ARG_DELIVERY_ADDRESS_OBJECT) as GeoResponse
            val latitude: Double =
                requireArguments().getDouble(ARG_LATITUDE)
            val longitude: Double =
                requireArguments().getDouble(ARG_LONGITUDE)
            val typeOfSearch: String =
                requireArguments().getString(ARG_TYPE_OF_SEARCH, "Unknown")
            return AddressViewModelData(
                entityIdToEdit,
                selectedCountryAddressCode,
                deliveryAddress,
                latitude,
                longitude,
                typeOfSearch
            )
        }

    /**
     * Shows the shimmer placeholder while the form is loading.
     */
    private fun showLoading() {
        binding.deliveryFormLoading.visibility = View.VISIBLE
        binding.deliveryFormLoading.startShimmer()
    }

    /**
     * Replaces the placeholder with the form group once loading ends.
     */
    private fun showAddressForm() {
        binding.deliveryFormLoading.visibility = View.GONE
        binding.deliveryFormLoading.stopShimmer()
        binding.formViewVisibilityGroup.visibility = View.VISIBLE
    }
    /**
     * Records the element, then inflates a detached text row against the fragment's root so it
     * gets proper layout params, configures it and appends it to the container. A null viewValue
     * is shown as an empty field.
     */
    private fun addTextInputViewToForm(formElement: AddressFormElement) {
        addressFormElements.add(formElement)
        val singleTextField = ItemEditTextFieldBinding.inflate(
            LayoutInflater.from(requireContext()),
            view as ViewGroup,
            false
        )
        val editFieldHelper = EditTextFieldHelper().apply {
            bind(singleTextField)
            onFocusChangeListener = onFocusChangedListener
            hint = formElement.viewPlaceholder
            editText.setText(formElement.viewValue ?: "")
            tag = formElement.viewIdentifier
        }
        editFields.add(editFieldHelper)
        binding.deliveryFormContainer.addView(singleTextField.root)
    }

    /**
     * Dropdown options are the values of the element's predefinedRule list, and a null list gives
     * an empty dropdown. The element and helper are recorded in the same order as for text rows.
     */
    private fun addDropdownViewToForm(formElement: AddressFormElement) {
        addressFormElements.add(formElement)
        val dropDownTextField = ItemSpinnerFieldBinding.inflate(
            LayoutInflater.from(requireContext()),
            view as ViewGroup,
            false
        )
        val spinnerEditFieldHelper = SpinnerFieldHelper().apply {
            bind(
                dropDownTextField,
                formElement.rules.predefinedRule?.map { it.value }.orEmpty()
            )
            onFocusChangeListener = onFocusChangedListener
            text = formElement.viewValue
            tag = formElement.viewIdentifier
        }
        editFields.add(spinnerEditFieldHelper)
        binding.deliveryFormContainer.addView(dropDownTextField.root)
    }

    /**
     * Form errors from the view model are shown as a long toast.
     */
    private fun showAddressFormError(errorMessage: String) {
        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
    }

    /**
     * The layout comes from view binding in onCreateView rather than from a resource id.
     */
    override fun getLayoutResourceId(): Int = 0

    override fun getNestedScroll(): NestedScrollView = binding.nestedScrollView

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created first because getNestedScroll and the views passed below depend
        // on it.
        _binding = FragmentDeliveryAddressFormBinding.inflate(inflater, container, false)
        attachToActivity()
        return inflateViewWithoutNestedScroll(
            binding.root,
            inflater,
            container,
            savedInstanceState,
            binding.content
        ).also {
            setTitle(R.string.confirm_address)
        }
    }

    /**
     * Sets the Confirm_Address title on the toolbar, separately from the setTitle call in
     * onCreateView.
     */
    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        toolbar.setTitle(R.string.Confirm_Address)
    }

    /**
     * Starts the form fetch. Results arrive through the LiveData streams observed in
     * onViewCreated.
     */
    override fun initActions(savedInstanceState: Bundle?) {
        addressViewModel.fetchDeliveryAddressForm()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so none outlives the binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        addressViewModel.addressFormTextInput.observe(viewLifecycleOwner,
            { element ->
                addTextInputViewToForm(element!!)
            })
        addressViewModel.addressFormError.observe(viewLifecycleOwner,
            { error ->
                showAddressFormError(error)
            })

        addressViewModel.addressFormDropDown.observe(viewLifecycleOwner,
            { element ->
                addDropdownViewToForm(element!!)
            })

        addressViewModel.isAddressFormLoading.observe(viewLifecycleOwner, { isLoading ->
            when (isLoading) {
                true -> showLoading()
                false -> showAddressForm()
            }
        })

        // Switches the OK button to the dynamic-form handler and then consumes the event.
        addressViewModel.onDynamicAddressFormUsed.observe(viewLifecycleOwner,
            { event ->
                addConfirmAddressButtonListener()
                event.consume()
            })
        addressViewModel.onSubmitDeliveryAddressSuccess.observe(viewLifecycleOwner,
            { onAddDeliveryAddressSuccess(it!!) })

        // Each error is a (tag, message) pair. A tag with no matching field is ignored.
        addressViewModel.onDeliveryAddressFormFieldValidationError.observe(viewLifecycleOwner,
            { (viewTag, errorMessage) ->
                findFieldByTag(viewTag)?.error = errorMessage
            })

        addressViewModel.onViewFocusChangedTextInput.observe(viewLifecycleOwner,
            { viewMeta ->
                getViewContentForValidation(viewMeta!!)
            })


        addressViewModel.onDeliveryInstructionsReceived.observe(viewLifecycleOwner,
            {
                binding.deliveryInstructionsEditText.setText(it)
            })

        // MapView needs its lifecycle forwarded: onCreate here, then start, resume, stop and
        // destroy below. The map is loaded only when a latitude argument is present.
        binding.deliveryLocationMapView.onCreate(savedInstanceState)
        if (requireArguments().containsKey(ARG_LATITUDE)) {
            binding.deliveryLocationMapView.getMapAsync(this)
            binding.mapViewGroup.visibility = View.VISIBLE
        } else {
            binding.mapViewGroup.visibility = View.GONE
        }

        binding.aboutMyDataButton.setOnClickListener {
            mNavigationHandler.openFragment(AboutMyDataFragment.newInstance())
        }

        // The US format uses its own layout. Every other country format calls updateAddressLayout
        // with country-specific hints.
        addressViewModel.onUSAFormat.observe(viewLifecycleOwner, EventObserver { renderUSAAddressFormat() })

        addressViewModel.onLegacyUsaAddressState.observe(viewLifecycleOwner, {
            binding.usaAddressFormat.state.setText(it)
        })


        addressViewModel.onCanadaFormat.observe(viewLifecycleOwner, EventObserver {
            updateAddressLayout(
                getString(R.string.address_line_1),
                getString(R.string.address_line_2),
                getString(R.string.City)
            )
        })

        addressViewModel.onUKFormat.observe(viewLifecycleOwner, EventObserver {
            updateAddressLayout(
                getString(R.string.address_line_1),
                getString(R.string.address_line_2),
                getString(R.string.City)
            )
        })

        addressViewModel.onIrelandFormat.observe(viewLifecycleOwner, EventObserver {
            updateAddressLayout(
                getString(R.string.address_line_1),
                getString(R.string.address_line_2),
                getString(R.string.address_line_3)
            )
        })

        addressViewModel.onSpainGermanNetherlandsFormat.observe(viewLifecycleOwner, EventObserver {
            updateAddressLayout(
                getString(R.string.address_line_2),
                getString(R.string.address_line_1),
                getString(R.string.City)
            )
        })

        addressViewModel.onDefaultFormat.observe(viewLifecycleOwner, EventObserver {
            updateAddressLayout(
                getString(R.string.address_line_1),
                getString(R.string.address_line_2),
                getString(R.string.address_line_3)
            )
        })

        addressViewModel.onShowNonUsaZipCode.observe(viewLifecycleOwner, EventObserver {
            renderZipCode(it)
        })

        addressViewModel.onShowUsaZipCode.observe(viewLifecycleOwner, EventObserver {
            renderZipCodeUsa(it)
        })

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        binding.deliveryLocationMapView.onStart()
    }

    override fun onResume() {
        super.onResume()
        binding.deliveryLocationMapView.onResume()
    }

    override fun onStop() {
        super.onStop()
        binding.deliveryLocationMapView.onStop()
    }

    /**
     * The map is destroyed before the binding is cleared, because reaching it needs the binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.deliveryLocationMapView.onDestroy()
        _binding = null
    }

    /**
     * Static preview: every gesture is turned off, and the camera is centred on the argument
     * coordinates (0.0 if absent) at zoom 17.
     */
    override fun onMapReady(map: GoogleMap) {
        val uiSettings = map.uiSettings
        uiSettings.isScrollGesturesEnabled = false
        uiSettings.isZoomGesturesEnabled = false
        uiSettings.setAllGesturesEnabled(false)

        val latitude = requireArguments().getDouble(ARG_LATITUDE, 0.0)
        val longitude = requireArguments().getDouble(ARG_LONGITUDE, 0.0)
        map.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(latitude, longitude),
                MAP_ZOOM_LEVEL
            )
        )
    }

    /**
     * Navigates first, then tells MainActivity the saved location's id, which may be null.
     */
    private fun onAddDeliveryAddressSuccess(deliveryLocations: Pair<SavedDeliveryLocation?, DeliveryAddressDto?>) {
        openDeliveryFragment(deliveryLocations)
        val activity = activity
        if (activity is MainActivity) {
            activity.updateDeliveryLocations(deliveryLocations.first?.deliveryLocationId)
        }
    }

    /**
     * Clears the cuisine search filter and stores the address in app settings, both the deprecated
     * field and the current one. It then picks the next screen and puts its arguments in the
     * bundle.
     */
    private fun openDeliveryFragment(savedDeliveryLocations: Pair<SavedDeliveryLocation?, DeliveryAddressDto?>) {
        ViewModelProvider(requireActivity()).get(CuisineTypeViewModel::class.java).liveData.setValue(
            null
        )  // reset search filter
        val appConfig = AppSettings.getInstance().appConfig
        val fragmentToShow: Class<out BaseFragment>
        val bundle = Bundle()
        val deliveryLocation = savedDeliveryLocations.first
        val deliveryAddress = savedDeliveryLocations.second
        appSettings().deprecatedCurrentAddress = deliveryAddress
        appSettings().setCurrentAddress(deliveryLocation)

        // Only an explicit false selects the menu. A null appConfig or null flag falls through to
        // the restaurant list.
        fragmentToShow = if (appConfig?.displayDeliveryRestaurantListScreen == false) {
            bundle.putInt(
                "restaurant_type", 2
            )
            bundle.putString("address",
                Gson().toJson(deliveryAddress)
            )
            bundle.putInt(
                "deliveryType", DeliveryType.DELIVERY_TYPE.type
            )
            bundle.putString(
                "OPENED_FROM_ADDRESS_FORM",
                "delivery_address_form"
            )
            MenuFragment::class.java
        } else {
            bundle.putInt(
                "restaurant_type", DeliveryType.DELIVERY_TYPE.type
            )

            bundle.putString("deliveryAddress", Gson().toJson(deliveryAddress))
            RestaurantsFragment::class.java
        }
        // 1 or 2 clears the back stack and opens a chain rooted at PickRestaurantTypeFragment. 0,
        // which also covers a null config, pushes the screen normally. Any other value matches no
        // branch, so no navigation happens.
        val addressEntryType = appConfig?.addressEntryType ?: 0
        when (addressEntryType) {
            1, 2 -> {
                val legacyAddressEntryBackStack = ArrayList<Class<out BaseFragment>?>()
                legacyAddressEntryBackStack.add(PickRestaurantTypeFragment::class.java)
                mNavigationHandler.clearBackStack()
                mNavigationHandler.openRootFragmentsChain(
                    fragmentToShow,
                    legacyAddressEntryBackStack,
                    true,
                    bundle
                )
            }
            0 -> mNavigationHandler.openFragment(
                fragmentToShow,
                bundle
            )
        }
    }

    /**
     * Never consumes a key, so normal key handling continues.
     */
    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

    /**
     * Chooses the legacy layout used for listeners, prefill, validation and model update.
     */
    sealed class TypeOfForm {
        object UsaLegacyForm : TypeOfForm()
        object DefaultLegacyForm : TypeOfForm()
    }

    companion object {
        const val ARG_DELIVERY_ID_TO_EDIT = "ARG_DELIVERY_ID_TO_EDIT"
        /**
         * The key's text differs from the constant's name, so callers must use the constant rather
         * than a literal.
         */
        const val ARG_SELECTED_ADDRESS_COUNTRY_CODE = "ARG_ADDRESS_ADDED_IN_LEGACY"
        const val ARG_LEGACY_DELIVERY_ADDRESS_OBJECT = "ARG_LEGACY_DELIVERY_ADDRESS_OBJECT"
        const val ARG_DELIVERY_ADDRESS_OBJECT = "ARG_DELIVERY_ADDRESS_OBJECT"
        const val ARG_LATITUDE = "ARG_LATITUDE"
        const val ARG_LONGITUDE = "ARG_LONGITUDE"
        /**
         * As above, the key's text differs from the constant's name.
         */
        const val ARG_TYPE_OF_SEARCH = "TYPE_OF_SERCH"
        const val MAP_ZOOM_LEVEL = 17f
        /**
         * Used both to join city and state on save and to split them on prefill, so the two must
         * stay the same.
         */
        const val STATE_DELIMITER = ", "

    }
}
