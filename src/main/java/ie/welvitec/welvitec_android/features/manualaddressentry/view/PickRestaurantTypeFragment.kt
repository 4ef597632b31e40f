/*
 * Lets the user choose between delivery to a saved address and collection or dine-in, then opens a
 * restaurant list or a menu. On each resume it asks PickRestaurantTypeViewModel for the saved
 * locations, and its observer passes them to the activity-scoped DeliveryAddressViewModel. That
 * view model then emits either a current address, shown with a "deliver here" button, or a
 * no-address event, shown with an "add address" button. The app config's delivery, pickup and
 * dine-in flags decide which buttons appear, and updateCollectState runs after each state change
 * to set up the collect button again.
 */
package ie.welvitec.welvitec_android.features.manualaddressentry.view

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.NavigationHandler
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.common.extensions.setVisible
import ie.welvitec.welvitec_android.databinding.FragmentPickRestaurantTypeBinding
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryAddressDTOMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocation
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.features.menu.view.menu.MenuFragment
import ie.welvitec.welvitec_android.fragment.BaseFragment
import ie.welvitec.welvitec_android.fragment.restaurans.RestaurantsFragment
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.LocationSingleton
import ie.welvitec.welvitec_android.model.net.DeliveryType
import ie.welvitec.welvitec_android.util.appSettings
import ie.welvitec.welvitec_android.util.displayDeliveryRastaurantListScreen
import ie.welvitec.welvitec_android.util.displayPickupRestaurantListScreen
import ie.welvitec.welvitec_android.util.EventTrackerUtils
import ie.welvitec.welvitec_android.util.PreferencesUtils
import ie.welvitec.welvitec_android.view_model.CuisineTypeViewModel
import ie.welvitec.welvitec_android.view_model.DeliveryAddressViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class PickRestaurantTypeFragment : BaseFragment() {

    private var _binding: FragmentPickRestaurantTypeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so it may only be used while the
     * view exists.
     */
    private val binding get() = _binding!!
    private val pickRestaurantTypeViewModel by viewModel<PickRestaurantTypeViewModel>()
    private val deliveryAddressDtoMapper : DeliveryAddressDTOMapper by inject()
    /**
     * Activity-scoped, so other fragments in the same activity see the same saved locations and
     * current address.
     */
    private val deliveryAddressViewModel by activityViewModels<DeliveryAddressViewModel>()
    private val cuisineTypeViewModel: CuisineTypeViewModel by activityViewModels()

    companion object {
        private const val KEY_DELIVERY_ADDRESSES: String = "delivery_addresses"

        @JvmStatic
        fun newInstance(deliveryAddressesJson: String?): BaseFragment {
            val bundle = Bundle().apply {
                putString(
                    "delivery_addresses",
                    deliveryAddressesJson
                )
            }
            val fragment = PickRestaurantTypeFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The layout is inflated through view binding in onCreateView, not from this id.
     */
    override fun getLayoutResourceId(): Int {
        return 0
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPickRestaurantTypeBinding.inflate(inflater, container, false)

        // Runs after the binding is set and before the root is returned, and shows the right menu
        // button.
        attachToActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViewModel()

    }

    override fun initActions(savedInstanceState: Bundle?) {
    }

    override fun getToolbarMenu(): Int {
        return R.menu.empty_menu
    }

    override fun attachToActivity() {
        super.attachToActivity()
        mRightMenuButton.setVisible()
    }

    private fun bindViewModel() {
        // Each emission is a pair of the saved locations and the selected one; a null selection is
        // passed on as a null id.
        pickRestaurantTypeViewModel.onSavedDeliveryLocationReceived.observe(viewLifecycleOwner){
            (savedDeliveryLocations, currentSelectedAddressValue)->
            run {
                deliveryAddressViewModel.setListOfDeliveryLocations(savedDeliveryLocations)
                if (currentSelectedAddressValue  == null) {
                    deliveryAddressViewModel.setCurrentDeliveryAddressId(null)
                }else {
                    deliveryAddressViewModel.setCurrentDeliveryAddressId(currentSelectedAddressValue.deliveryLocationId)
                }
            }
        }

        deliveryAddressViewModel.onCurrentDeliveryAddressChanged.observe(viewLifecycleOwner) {
            // The !! makes a non-null location a requirement of this event.
            savedDeliveryLocationValue -> run {
                showDefaultTargetAddressState(savedDeliveryLocationValue!!)
            }
        }

        deliveryAddressViewModel.onNoAddressSelected.observe(viewLifecycleOwner) {
            showEntryNewAddressState()
        }
    }


    override fun onResume() {
        super.onResume()
        updateCollectState()
        // Passes the current target's id, or null when none is set, so the view model can report
        // which saved location is selected.
        pickRestaurantTypeViewModel.retrieveSavedDeliveryLocations(deliveryAddressViewModel.getTargetDeliveryAddress()?.deliveryLocationId)
        mToolbar.title = ""
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        // The toolbar overlaps the content, and a transparent background keeps that content
        // visible.
        mNavigationHandler.setToolbarMode(NavigationHandler.ToolbarMode.OVERLAP)
        mToolbar.setBackgroundResource(android.R.color.transparent)
    }

    private fun showEntryNewAddressState() {
        binding.deliveryAddressLayout.visibility = View.GONE
        // When delivery is off, btnPrimary is left alone here so that updateCollectState can use
        // it as the collect button.
        if (isDeliveryEnabled()) {
            binding.btnPrimary.visibility = View.VISIBLE
            binding.btnPrimary.text = getString(R.string.Add_address_for_delivery)
            binding.btnPrimary.setOnClickListener { view ->
                run {
                    mNavigationHandler.openFragment(SearchDeliveryAddressFragment.newInstance())
                }
            }
        }
        // Runs after the address views change so that the collect button's visibility, click
        // handler and label are set again.
        updateCollectState()
    }

    private fun showDefaultTargetAddressState(targetLocation: SavedDeliveryLocation) {

        if (isDeliveryEnabled()) {
            binding.btnPrimary.visibility = View.VISIBLE
            binding.btnPrimary.setOnClickListener { view ->
                run {

                    // Stores the location both as a SavedDeliveryLocation and as its mapped
                    // DeliveryAddressDto before navigating.
                    appSettings().currentAddress = targetLocation

                    val deliveryDto = deliveryAddressDtoMapper.map(targetLocation)
                    appSettings().deprecatedCurrentAddress = deliveryDto
                    openDeliveryFragment(deliveryDto)
                }
            }

            binding.btnPrimary.text = getString(R.string.Deliver_Here)

            binding.deliveryAddressLayout.visibility = View.VISIBLE
            binding.deliveryAddressLayout.setOnClickListener {
                mNavigationHandler.openFragment(ChangeTargetDeliveryAddressFragment.newInstance())
            }

            // For example, ["1 Main St", "Dublin"] fills both fields; with fewer than two lines
            // only the single-line form is shown and the city text is not changed.
            if (targetLocation.twoLineAddressFormat.size >= 2) {
                binding.localDeliveryAddress.text = targetLocation.twoLineAddressFormat[0]
                binding.cityDeliveryAddress.text = targetLocation.twoLineAddressFormat[1]
            } else {
                binding.localDeliveryAddress.text = targetLocation.singleLineAddressFormat
            }
        } else {
            binding.deliveryAddressLayout.visibility = View.GONE
        }

        updateCollectState()
    }

    private fun isDeliveryEnabled():Boolean {
        val appConfig = AppSettings.getInstance().appConfig
        // A missing config counts as delivery being disabled.
        return appConfig?.deliveryEnabled == true
    }

    private fun isCollectionEnabled():Boolean {
        val appConfig = AppSettings.getInstance().appConfig
        // Pickup or dine-in alone is enough to enable collection, and a missing config disables
        // it.
        return (appConfig?.pickupEnabled == true || (appConfig?.dineInEnabled == true))
    }

    private fun openDeliveryFragment(address: DeliveryAddressDto?) {

        // Clears any cuisine filter before the delivery list or menu opens.
        cuisineTypeViewModel.liveData.setValue(null)

        if (AppSettings.getInstance().displayDeliveryRastaurantListScreen()) {
            val restaurantsFragment = RestaurantsFragment.newInstance(
                address,
                DeliveryType.DELIVERY_TYPE.type
            )
            mNavigationHandler.openFragment(restaurantsFragment)
        } else {
            // When the list screen is skipped, the menu receives restaurant_type 2, the address as
            // Gson JSON and the delivery type.
            val args = Bundle()
            args.putInt("restaurant_type", 2)
            args.putString("address", Gson().toJson(address))
            args.putInt("deliveryType", DeliveryType.DELIVERY_TYPE.type)
            mNavigationHandler.openFragment(MenuFragment::class.java, args)
        }
    }

    private fun updateCollectState() {
        // Cases: neither option hides both buttons and the divider; delivery only hides
        // btnSecondary; collection only hides btnSecondary and reuses btnPrimary for collect; both
        // show btnSecondary as the collect button.
        if (!isCollectionEnabled() && !isDeliveryEnabled()) {
            binding.btnPrimary.visibility = View.GONE
            binding.btnSecondary.visibility = View.GONE
            binding.divider.visibility = View.GONE
        } else if(!isCollectionEnabled()) {
            binding.btnSecondary.visibility = View.GONE
        } else {
            binding.btnSecondary.visibility = if (isDeliveryEnabled()) View.VISIBLE else View.GONE
            val collectButton = if (isDeliveryEnabled()) binding.btnSecondary else binding.btnPrimary
            collectButton.setOnClickListener { view ->
                run {
                    onPickupHere(getActivity())
                }
            }
            // Returns without setting a label if the config is null at this point.
            val appConfig = AppSettings.getInstance().appConfig ?: return
            val isDineInEnabled = appConfig?.dineInEnabled == true
            val isPickupEnabled = appConfig?.pickupEnabled == true
            // Both pickup and dine-in give Collect_DineIn, dine-in alone gives Dine_In, and any
            // other case gives Collect.
            collectButton?.text= if (isDineInEnabled && isPickupEnabled) getString(R.string.Collect_DineIn) else if(isDineInEnabled) getString(R.string.Dine_In) else getString(R.string.Collect)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so that the binding does not outlive the view.
        _binding = null
    }

    /**
     * Starts collection using the device's current coordinates as the address, and does nothing if
     * there is no activity.
     */
    fun onPickupHere(activity: FragmentActivity?) {
        if (activity == null) {
            return
        }
        EventTrackerUtils.logCollectionSelected()
        var deliveryDto = DeliveryAddressDto()
        val currentLocation = LocationSingleton.getInstance().location
        val latitude = currentLocation.latitude
        val longitude = currentLocation.longitude
        deliveryDto.setCoordinates(latitude, longitude)

        // The coordinates-only DTO replaces the stored current address, so a delivery address
        // chosen earlier is overwritten.
        appSettings().deprecatedCurrentAddress = deliveryDto

        if (appSettings().displayPickupRestaurantListScreen()) {
            resetCuisineFilter(activity)
            // The list opens only when the activity implements NavigationHandler; otherwise
            // nothing is navigated.
            if (activity is NavigationHandler) {
                val restaurantsFragment = RestaurantsFragment.newInstance(
                    deliveryDto,
                    DeliveryType.PICKUP_TYPE.getType()
                )
                activity.openFragment(restaurantsFragment)
            }
        } else {
            openMenuRestaurantFragment(activity, deliveryDto)
        }
        // Marks the session as not delivery in preferences on both branches, including when no
        // fragment was opened.
        PreferencesUtils.saveIsDelivery(activity, false)
    }

    private fun openMenuRestaurantFragment(activity: Activity, address: DeliveryAddressDto?) {
        val args = Bundle()
        args.putString("address", Gson().toJson(address))
        args.putInt("deliveryType", DeliveryType.PICKUP_TYPE.type)

        // The menu opens only from MainActivity; other activities are ignored.
        if (activity is MainActivity){
            activity.openFragment(MenuFragment::class.java, args)
        }
    }

    private fun resetCuisineFilter(activity: FragmentActivity) {
        // Looks up the same activity-scoped CuisineTypeViewModel as the cuisineTypeViewModel
        // field, so both clear paths reset one shared filter.
        ViewModelProvider(activity).get(CuisineTypeViewModel::class.java).liveData.setValue(null)
    }
}
