/*
 * Runs a delivery address search screen. Each edit of the search field sends the text, the stored
 * location and the device language to the view model, and the place list it returns fills a
 * recycler view. Tapping a row asks the view model for that place's details. The resulting
 * GeoResponse is packed into a Bundle that opens the address form. Text and focus listeners are
 * attached in onResume and removed in onPause, and the view binding is valid only between
 * onCreateView and onDestroyView.
 */
package ie.welvitec.welvitec_android.features.manualaddressentry.view

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback
import androidx.recyclerview.widget.LinearLayoutManager
import ie.welvitec.welvitec_android.NavigationHandler
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.adapter.BaseRecyclerAdapter
import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.databinding.FragmentSearchDeliveryAddressBinding
import ie.welvitec.welvitec_android.features.addressinternational.view.DeliveryAddressFormFragment
import ie.welvitec.welvitec_android.features.manualaddressentry.view.searchdeliveryaddressadapter.DeliveryAddressAdapter
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.livedata.Event
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.LocationSingleton
import ie.welvitec.welvitec_android.model.net.place.Location
import ie.welvitec.welvitec_android.model.net.place.Place
import ie.welvitec.welvitec_android.util.PreferencesUtils
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.ArrayList
import java.util.Locale

class SearchDeliveryAddressFragment : BaseFragment(),
    BaseRecyclerAdapter.OnItemClickListener, View.OnFocusChangeListener, TextWatcher {

    private val searchDeliveryAddressViewModel by viewModel<SearchDeliveryAddressViewModel>()

    private var _binding: FragmentSearchDeliveryAddressBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so every view callback must run
     * within that window.
     */
    private val binding get() = _binding!!

    /**
     * Replaced on every search result and read by onItemClick; it stays null until the first
     * result arrives, and row taps before then do nothing.
     */
    private var adapter: DeliveryAddressAdapter? = null

    companion object {

        fun newInstance(): SearchDeliveryAddressFragment {
            val fragment = SearchDeliveryAddressFragment()
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentSearchDeliveryAddressBinding.inflate(inflater, container, false)
        attachToActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()
        mToolbar.visibility = View.GONE
        mNavigationHandler.setToolbarMode(NavigationHandler.ToolbarMode.OVERLAP)
    }

    override fun getLayoutResourceId(): Int {
        return 0
    }

    private fun bindViewModel() {

        // Each event is checked and consumed before it is handled. A value that the LiveData
        // delivers again to a fresh observer, such as after the view is recreated, therefore does
        // not open the form a second time.
        searchDeliveryAddressViewModel.onOpenDeliveryAddressForm.observe(viewLifecycleOwner) { event: Event<GeoResponse> ->

            if (!event.consumed) {

                event.consume()
                openDeliveryAddressDetails(event.peek())
            }
        }

        searchDeliveryAddressViewModel.onSearchAddressSuccess.observe(viewLifecycleOwner) { event: Event<List<Place>> ->

            if (!event.consumed) {

                event.consume()
                onSearchAddressSuccess(event.peek())
            }
        }
    }


    override fun initActions(savedInstanceState: Bundle?) {

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        binding.btnCancelSearch.setOnClickListener {

            hideKeyBoard()
            binding.svDeliveryAddress.setText("")
            binding.svDeliveryAddress.clearFocus()
        }

        binding.goBackBtn.setOnClickListener {
            goBack()
        }

        binding.btnAddAddressManually.setOnClickListener {
            mNavigationHandler.openFragment(DeliveryAddressManuallyFragment.newInstance() as BaseFragment)
        }

        // A value of 1 shows the manual entry button; null or any other number hides it.
        val addressEntryType = AppSettings.getInstance().appConfig.addressEntryType

        if (addressEntryType != null) {
            if (addressEntryType == 1) {
                binding.btnAddAddressManually.visibility = View.VISIBLE
            } else {
                binding.btnAddAddressManually.visibility = View.GONE
            }
        } else {
            binding.btnAddAddressManually.visibility = View.GONE
        }

        val appConfig = AppSettings.getInstance().appConfig

        // TextUtils.isEmpty treats null as empty, so a missing appConfig, a null key or an empty
        // key all show the dialog. The dialog cannot be cancelled or dismissed by touch, and its
        // only button finishes the host activity.
        if (TextUtils.isEmpty(appConfig?.googleMapsApiKeyAndroid)) {
            MaterialDialog.Builder(context!!)
                .title(R.string.Error)
                .content(R.string.error_occurred_invalid_map_key)
                .positiveText(resources.getString(R.string.OK))
                .onPositive(SingleButtonCallback { materialDialog, _ ->
                    materialDialog.dismiss()
                    // Close the host activity
                    activity?.finish()
                })
                .autoDismiss(false)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show()
        } else {
            // Set focus to address field
            setFocusToField(context, binding.svDeliveryAddress)
        }
    }

    /**
     * The incoming list is copied into a new adapter on each result, so older rows are dropped. An
     * empty list hides the recycler view instead of showing an empty one.
     */
    private fun onSearchAddressSuccess(addressList: List<Place>) {


        val mData: MutableList<Place> = ArrayList()
        mData.addAll(addressList)

        adapter = DeliveryAddressAdapter(this@SearchDeliveryAddressFragment, mData)
        binding.rvAddressList.layoutManager =
            LinearLayoutManager(context)
        binding.rvAddressList.adapter = adapter

        binding.rvAddressList.visibility = if (mData.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun openDeliveryAddressDetails(place: GeoResponse) {

        val args = Bundle()
        // Coordinates come from the first result only and are added only when results is
        // non-empty. The whole response is passed either way, and the form must read these exact
        // literal keys.
        if (place.results.isNotEmpty()) {
            val location: Location = place.results[0].geometry.location
            args.putDouble("ARG_LATITUDE", location.latitude)
            args.putDouble("ARG_LONGITUDE", location.longitude)
        }

        args.putSerializable(
            "ARG_DELIVERY_ADDRESS_OBJECT", place
        )

        args.putString(
            "TYPE_OF_SERCH", "Search"
        )
        mNavigationHandler.openFragment(DeliveryAddressFormFragment::class.java, args)

        // The delivery flag is saved after the form is requested, so it is written even though the
        // new fragment has not yet been shown.
        PreferencesUtils.saveIsDelivery(requireActivity() as Context, true)
    }


    /**
     * The position indexes the adapter's current data, so a tap maps to the list from the latest
     * search.
     */
    override fun onItemClick(position: Int) {
        adapter?.data?.get(position)?.let {
            searchDeliveryAddressViewModel.getAddressDetails(
                it
            )
        }
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        updateVisibleCancelButton()
    }

    override fun onResume() {
        super.onResume()
        // Registering here and unregistering in onPause means text set while the fragment is not
        // resumed starts no search. The following call syncs the cancel button with any text
        // already in the field.
        binding.svDeliveryAddress.onFocusChangeListener = this
        binding.svDeliveryAddress.addTextChangedListener(this)
        updateVisibleCancelButton()
    }

    override fun onPause() {
        super.onPause()
        binding.svDeliveryAddress.onFocusChangeListener = null
        binding.svDeliveryAddress.removeTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * Runs on every change, including the cancel button setting the text to "", so clearing the
     * field also sends a search with an empty query. The language is the default locale's language
     * code, for example "en".
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        updateVisibleCancelButton()
        searchDeliveryAddressViewModel.searchAddress(
            s.toString(),
            LocationSingleton.getInstance().locationInLatLng,
            Locale.getDefault().language
        )
    }

    /**
     * Removes every UnderlineSpan across the whole text after each change, so the field never
     * keeps underlined runs.
     */
    override fun afterTextChanged(s: Editable?) {
        if (s == null)
            return
        val spans = s.getSpans(
            0,
            s.length,
            UnderlineSpan::class.java
        )
        for (span in spans)
            s.removeSpan(span)
    }

    /**
     * The cancel button shows only while the field holds at least one character.
     */
    private fun updateVisibleCancelButton() {
        binding.btnCancelSearch.visibility =
            if (binding.svDeliveryAddress.text.isNotEmpty()) View.VISIBLE else View.GONE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy; any later access through binding
        // throws.
        _binding = null
    }
}
