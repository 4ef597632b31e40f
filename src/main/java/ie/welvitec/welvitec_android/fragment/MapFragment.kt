/*
 * Acts as a view over MapViewModel: it forwards button taps and camera events to the view model
 * and renders its LiveData. onViewCreated adds, or finds by tag, a child SupportMapFragment and
 * waits for onMapReady. That callback sets the camera bounds, draws the delivery zone and installs
 * the camera and marker listeners. Two things decide whether device location may move the camera
 * and whether a camera move drops the selected saved location: the flags
 * changePositionAutomatically and isInDeliveryAddress, and the view model's marker-tapped state.
 * The map listeners and the observers both read and write these. Navigation observers are
 * registered once in onCreate with the fragment as owner; view-state observers are registered in
 * onViewCreated with the view's owner. Location updates run only between onResume and onPause.
 */
package ie.welvitec.welvitec_android.fragment

import android.location.Address
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.PolygonOptions
import com.google.gson.Gson
import ie.welvitec.welvitec_android.NavigationHandler
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.common.extensions.setVisible
import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.databinding.FragmentMapBinding
import ie.welvitec.welvitec_android.features.address.view.model.getFullStreet
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.SavedDeliveryLocation
import ie.welvitec.welvitec_android.features.addressinternational.view.DeliveryAddressFormFragment
import ie.welvitec.welvitec_android.features.deliveryaddress.domain.model.DeliveryAddressDto
import ie.welvitec.welvitec_android.features.map.domain.mapper.WelvitecAddress
import ie.welvitec.welvitec_android.features.map.view.MapViewModel
import ie.welvitec.welvitec_android.features.menu.view.menu.MenuFragment
import ie.welvitec.welvitec_android.fragment.restaurans.RestaurantsFragment
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.net.DeliveryType
import ie.welvitec.welvitec_android.view_model.CuisineTypeViewModel
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Root screen when the app config's address entry type is 0: a Google map with a fixed pin in the middle. The camera
 * target is the chosen point: it is reverse geocoded and tested against the delivery zone when the camera stops;
 * saved delivery locations are markers; "deliver here" / "pickup here" go on to the restaurants, the menu or the
 * address form as [MapViewModel] decides.
 */
class MapFragment : BaseFragment(), OnMapReadyCallback {

    private var _binding: FragmentMapBinding? = null
    /**
     * Accessing binding throws between onDestroyView and the next onCreateView. The camera
     * listener therefore uses _binding with ?. instead.
     */
    private val binding get() = _binding!!
    private val mapViewModel by viewModel<MapViewModel>()
    private val cuisineTypeViewModel: CuisineTypeViewModel by activityViewModels()

    /**
     * Null until onMapReady and again after onDestroyView. Every user of it here returns early or
     * calls through ?. while it is null.
     */
    private var googleMap: GoogleMap? = null
    /**
     * The markers drawn for saved locations, kept so the next redraw can remove them before adding
     * new ones.
     */
    private val markers = mutableListOf<Marker>()

    /** The reverse-geocoded address at the camera target, null while there is none. */
    private var currentAddress: Address? = null
    /** True until the user moves the map or a position is chosen: the camera may still follow the device. */
    private var changePositionAutomatically = true
    /** True while the camera stands on a saved delivery location. */
    private var isInDeliveryAddress = false

    /**
     * Returns 0 because the layout comes from FragmentMapBinding in onCreateView, not from a
     * resource id.
     */
    override fun getLayoutResourceId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Navigation is observed for the fragment's life, not its view's, so that a screen is opened once per
        // answer and not again when the view is recreated on the way back.
        observeNavigation()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentMapBinding.inflate(inflater, container, false)
        attachToActivity()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, the child map fragment is found by its tag, so a second one is not
        // added. Only a new instance needs the transaction.
        val mapFragment = childFragmentManager.findFragmentByTag(MAP_TAG) as? SupportMapFragment
            ?: SupportMapFragment.newInstance().also {
                childFragmentManager.beginTransaction().replace(R.id.mapTouchWrapper, it, MAP_TAG).commit()
            }
        // onMapReady is called back later, once the map is ready. Until then googleMap stays null.
        mapFragment.getMapAsync(this)

        val appConfig = AppSettings.getInstance().appConfig
        // A null config hides both buttons. Pickup shows when either pickup or dine-in is enabled.
        binding.deliverHereButton.visibility = if (appConfig?.deliveryEnabled == true) View.VISIBLE else View.GONE
        binding.pickupHereButton.visibility =
            if (appConfig?.pickupEnabled == true || appConfig?.dineInEnabled == true) View.VISIBLE else View.GONE

        // currentAddress is passed as it stands, including null when the last reverse geocoding
        // failed.
        binding.deliverHereButton.setOnClickListener { mapViewModel.onDeliverHereClicked(currentAddress) }
        binding.pickupHereButton.setOnClickListener { mapViewModel.onPickupClicked() }
        binding.myPosition.setOnClickListener { mapViewModel.moveToCurrentPosition() }
        binding.editAddressIcon.setOnClickListener { mapViewModel.onEditAddressClicked() }
        binding.editAddressView.setOnClickListener { mapViewModel.onEditAddressClicked() }

        observeViewState()
    }

    override fun getToolbarMenu(): Int = R.menu.empty_menu

    override fun attachToActivity() {
        super.attachToActivity()
        mRightMenuButton?.setVisible()
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        // The toolbar overlaps the map and gets a transparent background, so the map stays visible
        // under it.
        mNavigationHandler.setToolbarMode(NavigationHandler.ToolbarMode.OVERLAP)
        mToolbar.setBackgroundResource(android.R.color.transparent)
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so location updates run only while the screen is in the foreground.
        mapViewModel.startLocationUpdates()
    }

    override fun onPause() {
        mapViewModel.stopLocationUpdates()
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map and marker objects belong to the old view, so they are dropped here. A new view
        // gets its own onMapReady.
        googleMap = null
        markers.clear()
        _binding = null
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // Turns off the map's built-in toolbar and my-location button. The layout's myPosition
        // button does the moving through the view model instead.
        map.uiSettings.isMapToolbarEnabled = false
        map.uiSettings.isMyLocationButtonEnabled = false

        val appConfig = AppSettings.getInstance().appConfig
        if (appConfig != null) {
            val minLat = appConfig.mapBoundryMinLatitude
            val maxLat = appConfig.mapBoundryMaxLatitude
            val minLng = appConfig.mapBoundryMinLongitude
            val maxLng = appConfig.mapBoundryMaxLongitude
            // Bounds are set only when all four limits are present; if any one is null, the camera
            // is left unrestricted. The limit applies to the camera target, not to the whole
            // visible area.
            if (minLat != null && maxLat != null && minLng != null && maxLng != null) {
                map.setLatLngBoundsForCameraTarget(
                    LatLngBounds(
                        LatLng(minLat.toDouble(), minLng.toDouble()),
                        LatLng(maxLat.toDouble(), maxLng.toDouble())
                    )
                )
            }
            val zone = appConfig.deliveryZonePoints
            if (!zone.isNullOrEmpty()) {
                val color = ContextCompat.getColor(requireContext(), R.color.primary)
                // The bitwise AND with ZONE_FILL_ALPHA_MASK keeps the red, green and blue bits and
                // limits the alpha byte to at most 0x33. For example, an opaque 0xFF1E88E5 becomes
                // 0x331E88E5, which gives a faint fill under the full-colour outline.
                map.addPolygon(
                    PolygonOptions().addAll(zone).strokeColor(color).strokeWidth(ZONE_STROKE_WIDTH)
                        .fillColor(color and ZONE_FILL_ALPHA_MASK)
                )
            }
        }

        // This fires at the start of every camera move, whether it comes from a gesture, an
        // animation or moveCamera.
        map.setOnCameraMoveStartedListener { reason ->
            if (reason == GoogleMap.OnCameraMoveStartedListener.REASON_GESTURE) {
                // Only a user gesture stops device location from steering the camera; moves made
                // by the code leave the flag as it is.
                changePositionAutomatically = false
            }
            // moveToSavedLocation sets marker-tapped before it moves the camera, so that move
            // keeps the saved selection. Any other move clears the selection and hides the
            // saved-address icon.
            if (!mapViewModel.getMarkerTapped()) {
                // the camera leaves the saved location it stood on
                isInDeliveryAddress = false
                mapViewModel.setIsSavedLocationCurrentlySelected(false)
                _binding?.imgIsSavedDelivery?.visibility = View.GONE
            }
            mapViewModel.onMapMoved()
        }
        // When the camera stops, its target is reported, reverse geocoded, and passed on together
        // with both flags, which still reflect how this move started.
        map.setOnCameraIdleListener {
            val target = map.cameraPosition.target
            mapViewModel.notifyPositionChanged(target)
            mapViewModel.getAddressFromCoordinate(target.latitude, target.longitude)
            mapViewModel.onCameraFinishMoved(changePositionAutomatically, isInDeliveryAddress)
        }
        map.setOnMarkerClickListener { marker ->
            (marker.tag as? Int)?.let { mapViewModel.onMapMarkerClick(it) }
            false
        }

        // This must be called after googleMap is set, because showSavedDeliveryLocations returns
        // early while the map is null.
        mapViewModel.updateMapWithSavedDeliveryLocations()
    }

    private fun observeViewState() {
        val owner = viewLifecycleOwner
        mapViewModel.loadAddressSuccess.observe(owner) { address ->
            currentAddress = address.toAddress()
            binding.addressTextView.text = address.getFullStreet()
        }
        mapViewModel.loadAddressFailed.observe(owner) { event ->
            if (!event.consumed) {
                event.consume()
                // Clearing currentAddress means that "deliver here" then passes null.
                currentAddress = null
                binding.addressTextView.text = ""
            }
        }
        mapViewModel.onProvideAddressForMarker.observe(owner) { binding.addressTextView.text = it.orEmpty() }
        mapViewModel.isMarkerOutsideDeliveryZone.observe(owner) { outside ->
            binding.tooltipMap.visibility = if (outside) View.VISIBLE else View.GONE
            // The text is always the outside-zone message; only its visibility follows the value.
            binding.tooltipMap.setText(R.string.map_outside_delivery_zone)
        }
        // The value is a View visibility constant and is applied unchanged.
        mapViewModel.onMapVisibilityControlsUpdate.observe(owner) { binding.pickDeliveryAddressLayout.visibility = it }
        mapViewModel.onIsSavedDeliveryIconVisibilityUpdate.observe(owner) { visible ->
            binding.imgIsSavedDelivery.visibility = if (visible) View.VISIBLE else View.GONE
            // When the icon appears, the camera jumps to the selected saved address, if there is
            // one.
            if (visible) mapViewModel.selectedSavedAddress.value?.let { moveToSavedLocation(it.latLng) }
        }
        // The view model can overwrite both flags that the map listeners otherwise set.
        mapViewModel.automaticallyChangePosition.observe(owner) { changePositionAutomatically = it }
        mapViewModel.onUpdateInDeliveryAddressFlag.observe(owner) { isInDeliveryAddress = it }
        mapViewModel.onUpdateMapWithSavedDeliveryLocation.observe(owner, ::showSavedDeliveryLocations)
        mapViewModel.onSavedLocationsSuccess.observe(owner) { saved ->
            if (saved.savedDeliveryLocations.isNotEmpty()) mapViewModel.updateMapWithSavedDeliveryLocations()
            mapViewModel.onMapReadyGetSavedDeliveryLocation()
        }
        mapViewModel.onSavedLocationsFailure.observe(owner) { message ->
            if (!message.isNullOrEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
            mapViewModel.onMapReadyGetSavedDeliveryLocation()
        }
        mapViewModel.onUserLoggedOut.observe(owner) { event ->
            if (!event.consumed) {
                event.consume()
                mapViewModel.onMapReadyGetSavedDeliveryLocation()
            }
        }
        mapViewModel.onNoSavedDeliveryLocationFound.observe(owner) { position ->
            if (position != null) googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM))
        }
        mapViewModel.onCameraUpdateForMap.observe(owner) { position ->
            changePositionAutomatically = false
            isInDeliveryAddress = true
            moveToSavedLocation(position)
        }
        mapViewModel.moveToCurrentPosition.observe(owner) { event ->
            event.consume()?.let { googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, ZOOM)) }
        }
        mapViewModel.zoomIntoPosition.observe(owner) { event ->
            event.consume()?.let {
                changePositionAutomatically = false
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(it, ZOOM))
            }
        }
        mapViewModel.lastLocationLiveData.observe(owner) { entity ->
            if (entity != null && changePositionAutomatically) {
                val location = Location("").apply {
                    latitude = entity.latitude
                    longitude = entity.longitude
                }
                mapViewModel.autoSelectPosition(location, AUTO_SELECT_DISTANCE_IN_M)
            }
        }
        mapViewModel.emptyDeliveryAddress.observe(owner) { event ->
            if (!event.consumed) {
                event.consume()
                Toast.makeText(requireContext(), R.string.map_no_address_here, Toast.LENGTH_LONG).show()
            }
        }
        mapViewModel.existingDeliveryAddress.observe(owner) { event ->
            if (!event.consumed) {
                event.consume()
                // Shows the same outside-zone message as the tooltip, but as a toast.
                Toast.makeText(requireContext(), R.string.map_outside_delivery_zone, Toast.LENGTH_LONG).show()
            }
        }
        mapViewModel.onEditAddressClickInDeliveryZone.observe(owner) { event ->
            if (!event.consumed) {
                event.consume()
                mapViewModel.onEditDeliveryAddressClicked()
            }
        }
    }

    private fun observeNavigation() {
        // These observers use the fragment, not its view, as owner. They are registered once,
        // before any view exists.
        mapViewModel.openDeliveryRestaurants.observe(this) { event ->
            event.consume()?.let { openRestaurants(it, DeliveryType.DELIVERY_TYPE.type) }
        }
        mapViewModel.onOpenDeliveryRestaurantWithSavedDeliveryLocation.observe(this) {
            openRestaurants(it, DeliveryType.DELIVERY_TYPE.type)
        }
        mapViewModel.openPickupRestaurantFragmentWithUserAddress.observe(this) {
            openRestaurants(it, DeliveryType.PICKUP_TYPE.type)
        }
        // The pair destructures into the restaurant type and the address. Four separate sources
        // all end in openMenu.
        mapViewModel.openMenu.observe(this) { (restaurantType, address) -> openMenu(restaurantType, address) }
        mapViewModel.openMenuFragmentWithUserAddress.observe(this) { (restaurantType, address) ->
            openMenu(restaurantType, address)
        }
        mapViewModel.onOpenRestaurantMenuWithSavedDeliveryLocation.observe(this) { (restaurantType, address) ->
            openMenu(restaurantType, address)
        }
        mapViewModel.deliveryLocationId.observe(this) { (restaurantType, address) -> openMenu(restaurantType, address) }
        // Both sources open the address form through the same check for a null or empty response.
        mapViewModel.onConfirmedClickedGeoResponse.observe(this, ::openAddressForm)
        mapViewModel.onDeliverHereClickedWithCurrentAddress.observe(this, ::openAddressForm)
        mapViewModel.openNewDeliveryFragmentWithExistingDeliveryAddress.observe(this) { event ->
            event.consume()?.let { (geoResponse, address) ->
                val args = addressFormArgs(geoResponse, address.coordinates.latitude, address.coordinates.longitude)
                // -1 stands for an address without an id.
                args.putInt(DeliveryAddressFormFragment.ARG_DELIVERY_ID_TO_EDIT, address.deliveryLocationId ?: -1)
                args.putString(
                    DeliveryAddressFormFragment.ARG_SELECTED_ADDRESS_COUNTRY_CODE,
                    mapViewModel.selectedDeliveryLocationCountryCode.value
                )
                args.putParcelable(DeliveryAddressFormFragment.ARG_LEGACY_DELIVERY_ADDRESS_OBJECT, address)
                mNavigationHandler.openFragment(DeliveryAddressFormFragment::class.java, args)
            }
        }
    }

    /**
     * Removes the old markers before adding the new ones, so the map shows only the given list.
     * Does nothing while the map is missing.
     */
    private fun showSavedDeliveryLocations(locations: List<SavedDeliveryLocation>) {
        val map = googleMap ?: return
        markers.forEach { it.remove() }
        markers.clear()
        for (location in locations) {
            val marker = map.addMarker(
                MarkerOptions()
                    .position(LatLng(location.coordinates.latitude, location.coordinates.longitude))
                    .title(location.singleLineAddressFormat)
            ) ?: continue
            // The marker click listener reads this id back from the tag.
            marker.tag = location.deliveryLocationId
            markers += marker
        }
    }

    /** Moves the camera onto a saved location without that move dropping the selected saved address. */
    private fun moveToSavedLocation(position: LatLng) {
        val map = googleMap ?: return
        // Both flags are set before moveCamera. If they were not, the move-started listener would
        // find marker-tapped false and clear the selection.
        mapViewModel.setMarkerTapped(true)
        mapViewModel.setIsSavedLocationCurrentlySelected(true)
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM))
    }

    private fun openRestaurants(address: DeliveryAddressDto, deliveryType: Int) {
        // Clears the cuisine-type selection shared across the activity before the restaurant list
        // opens.
        cuisineTypeViewModel.liveData.setValue(null)
        mNavigationHandler.openFragment(RestaurantsFragment.newInstance(address, deliveryType))
    }

    private fun openMenu(restaurantType: Int, address: DeliveryAddressDto) {
        val args = Bundle()
        args.putInt("restaurant_type", restaurantType)
        // The address travels as a Gson JSON string, and restaurantType is stored under both
        // restaurant_type and deliveryType.
        args.putString("address", Gson().toJson(address))
        args.putInt("deliveryType", restaurantType)
        mNavigationHandler.openFragment(MenuFragment::class.java, args)
    }

    private fun openAddressForm(geoResponse: GeoResponse?) {
        // A null response, or one without results, shows the no-address toast instead of opening
        // the form.
        if (geoResponse == null || geoResponse.results.isEmpty()) {
            Toast.makeText(requireContext(), R.string.map_no_address_here, Toast.LENGTH_LONG).show()
            return
        }
        // The current camera target is preferred. The first result's location is used only when
        // there is no map.
        val target = googleMap?.cameraPosition?.target
        val latitude = target?.latitude ?: geoResponse.results[0].geometry.location.latitude
        val longitude = target?.longitude ?: geoResponse.results[0].geometry.location.longitude
        mNavigationHandler.openFragment(
            DeliveryAddressFormFragment::class.java,
            addressFormArgs(geoResponse, latitude, longitude)
        )
    }

    private fun addressFormArgs(geoResponse: GeoResponse, latitude: Double, longitude: Double): Bundle {
        val args = Bundle()
        args.putSerializable(DeliveryAddressFormFragment.ARG_DELIVERY_ADDRESS_OBJECT, geoResponse)
        args.putDouble(DeliveryAddressFormFragment.ARG_LATITUDE, latitude)
        args.putDouble(DeliveryAddressFormFragment.ARG_LONGITUDE, longitude)
        args.putString(DeliveryAddressFormFragment.ARG_TYPE_OF_SEARCH, TYPE_OF_SEARCH_MAP)
        return args
    }

    private fun WelvitecAddress.toAddress(): Address {
        val welvitecAddress = this
        // Uses the default locale. Coordinates are copied only when present, so otherwise the
        // Address reports none.
        return Address(Locale.getDefault()).apply {
            subThoroughfare = welvitecAddress.subThoroughfare
            thoroughfare = welvitecAddress.thoroughfare
            subAdminArea = welvitecAddress.subAdminArea
            countryName = welvitecAddress.countryName
            locality = welvitecAddress.locality
            postalCode = welvitecAddress.postalCode
            welvitecAddress.latitude?.let { latitude = it }
            welvitecAddress.longitude?.let { longitude = it }
        }
    }

    companion object {
        private const val MAP_TAG = "map"
        /**
         * Zoom level for every camera move this fragment makes.
         */
        private const val ZOOM = 17f
        private const val ZONE_STROKE_WIDTH = 4f
        private const val ZONE_FILL_ALPHA_MASK = 0x33FFFFFF
        /** How near (metres) the device must be to the first saved location for the map to choose it by itself. */
        private const val AUTO_SELECT_DISTANCE_IN_M = 50f
        private const val TYPE_OF_SEARCH_MAP = "Map"
    }
}
