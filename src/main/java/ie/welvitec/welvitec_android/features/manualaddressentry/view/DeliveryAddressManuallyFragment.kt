/*
 * Prefills latitude and longitude from LocationSingleton, checks both fields on Next and asks its
 * view model for the address at those coordinates. The view model's onAddressReceived event then
 * triggers navigation to DeliveryAddressFormFragment. That fragment receives the coordinates read
 * back from the fields, the address response and a search-type marker. The binding is valid only
 * between onCreateView and onDestroyView.
 */
package ie.welvitec.welvitec_android.features.manualaddressentry.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.databinding.FragmentDeliveryAddressManuallyBinding
import ie.welvitec.welvitec_android.features.addressinternational.view.DeliveryAddressFormFragment
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.livedata.EventObserver
import ie.welvitec.welvitec_android.model.LocationSingleton
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Manual address entry: the user fixes the delivery position (the device position to start with), "Next" looks the
 * address up there and opens the address form to complete it.
 */
class DeliveryAddressManuallyFragment : BaseFragment() {

    private val deliveryAddressManuallyViewModel by viewModel<DeliveryAddressManuallyViewModel>()

    private var _binding: FragmentDeliveryAddressManuallyBinding? = null
    private val binding get() = _binding!!

    companion object {
        fun newInstance(): DeliveryAddressManuallyFragment = DeliveryAddressManuallyFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDeliveryAddressManuallyBinding.inflate(inflater, container, false)
        attachToActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fields start from the stored device position and the user may edit them before
        // tapping Next.
        val location = LocationSingleton.getInstance().location
        binding.etLatitude.setText(location.latitude.toString())
        binding.etLongitude.setText(location.longitude.toString())

        binding.btnNext.setOnClickListener { onNextClicked() }
        // The observer is bound to viewLifecycleOwner, so it goes away with the view; a null
        // response opens nothing.
        deliveryAddressManuallyViewModel.onAddressReceived.observe(viewLifecycleOwner, EventObserver { geoResponse ->
            geoResponse?.let { openDeliveryAddressForm(it) }
        })
    }

    override fun getLayoutResourceId(): Int = 0

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onNextClicked() {
        val latitude = binding.etLatitude.text?.toString()?.toDoubleOrNull()
        val longitude = binding.etLongitude.text?.toString()?.toDoubleOrNull()
        // A field that is empty or not a number, such as "53,3" written with a comma, gets its
        // label as the error text; a field that parses has its error cleared.
        binding.tilLatitude.error = if (latitude == null) getString(R.string.lbl_latitude) else null
        binding.tilLongitude.error = if (longitude == null) getString(R.string.lbl_longitude) else null
        // The lookup starts only when both fields parse.
        if (latitude != null && longitude != null) {
            hideKeyBoard()
            deliveryAddressManuallyViewModel.onNextTapped(latitude, longitude)
        }
    }

    private fun openDeliveryAddressForm(geoResponse: GeoResponse) {
        val args = Bundle()
        // The coordinates are read again from the fields, not carried with the event, so they
        // reflect the text at the moment the response arrives.
        args.putDouble("ARG_LATITUDE", binding.etLatitude.text.toString().toDouble())
        args.putDouble("ARG_LONGITUDE", binding.etLongitude.text.toString().toDouble())
        args.putSerializable("ARG_DELIVERY_ADDRESS_OBJECT", geoResponse)
        // These argument keys must match the ones DeliveryAddressFormFragment reads.
        args.putString("TYPE_OF_SERCH", "Manual")
        mNavigationHandler.openFragment(DeliveryAddressFormFragment::class.java, args)
    }
}
