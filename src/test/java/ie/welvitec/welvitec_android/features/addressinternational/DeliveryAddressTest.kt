/*
 * Exercises the address view models directly, each obtained from Koin, with no activity or screen.
 * Before each test the app and the geocoding base URL are pointed at the replacement server, and
 * the app config is fetched and saved, so view models read the config the screens would. Results
 * arrive as LiveData. await polls through waitUntil, which idles the main looper and sleeps
 * between checks until a value shows or about five seconds pass. The server is stopped after every
 * test.
 */
package ie.welvitec.welvitec_android.features.addressinternational

import ie.welvitec.welvitec_android.pointAppAtReplacementServer
import android.location.Address
import android.os.Looper
import androidx.lifecycle.LiveData
import com.google.android.gms.maps.model.LatLng
import ie.welvitec.welvitec_android.data.api.response.GeoResponse
import ie.welvitec.welvitec_android.data.repository.AppRepository
import ie.welvitec.welvitec_android.di.GEO_CODING_BASE_URL_PROPERTY
import ie.welvitec.welvitec_android.features.addressinternational.domain.model.AddressFormElement
import ie.welvitec.welvitec_android.features.addressinternational.view.AddressViewModel
import ie.welvitec.welvitec_android.features.addressinternational.view.data.AddressViewModelData
import ie.welvitec.welvitec_android.features.manualaddressentry.view.SearchDeliveryAddressViewModel
import ie.welvitec.welvitec_android.features.map.view.MapViewModel
import ie.welvitec.welvitec_android.model.net.DeliveryType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.WelvitecServer
import java.util.Locale

/** The delivery address rules through the app's Koin wiring, against the replacement server (and its geocoding). */
@RunWith(RobolectricTestRunner::class)
class DeliveryAddressTest {

    /**
     * A getter, so each use reads the current global Koin instance.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun pointTheAppAtTheReplacementServer() {
        val url = pointAppAtReplacementServer()
        // The geocoding base URL is a Koin property, set here before any test asks Koin for a view
        // model that geocodes.
        koin.setProperty(GEO_CODING_BASE_URL_PROPERTY, url)
        val appRepository = koin.get<AppRepository>()
        // blockingGet waits for the fetched config, and saving it makes it the config the view
        // models read.
        appRepository.saveAppConfig(appRepository.getAppConfig().blockingGet().data)
    }

    @After
    fun stopServer() = WelvitecServer.stop()

    @Test
    fun addressFormRefusesBrokenRulesAndSavesAValidAddress() {
        // No geocoding results are passed in, so the form starts without a prefilled address at
        // Leinster Road's coordinates.
        val data = AddressViewModelData(-1, "IE", GeoResponse(emptyList(), "OK"), 53.3232, -6.2690, "Search")
        val viewModel = koin.get<AddressViewModel> { parametersOf(data) }
        val elements = mutableListOf<AddressFormElement>()
        viewModel.addressFormTextInput.observeForever { elements += it }
        viewModel.addressFormDropDown.observeForever { elements += it }
        viewModel.fetchDeliveryAddressForm()
        // The text inputs and drop-downs arrive on two LiveData; five elements in total, one per
        // key of the form map below, means the form is complete.
        waitUntil { elements.size == 5 }
        val form = mapOf("Building" to "", "Street" to "Leinster Road", "Town" to "Rathmines", "State" to "Dublin", "PostCode" to "D06 X2Y3")

        // Building is empty, so confirming must report that field with its message instead of
        // submitting.
        viewModel.onConfirmAddressTapped(form, elements, "")
        assertEquals(Pair("Building", "Please enter your house number or name"), viewModel.onDeliveryAddressFormFieldValidationError.value)
        // Losing focus validates one field alone: "D06" fails the postcode rule while "D06 X2Y3"
        // passes.
        viewModel.onViewFocusLost(elements.first { it.viewIdentifier == "PostCode" }, "D06")
        assertEquals(Pair("PostCode", "Please enter a valid Eircode"), viewModel.onDeliveryAddressFormFieldValidationError.value)
        viewModel.onViewFocusLost(elements.first { it.viewIdentifier == "PostCode" }, "D06 X2Y3")
        shadowOf(Looper.getMainLooper()).idle()
        // Nothing was submitted by the refused confirm or the focus checks, so the success
        // LiveData is still empty.
        assertNull(viewModel.onSubmitDeliveryAddressSuccess.value)

        // The map with Building replaced by "25" passes every rule, so this confirm saves on the
        // server and posts the saved address with its DTO.
        viewModel.onConfirmAddressTapped(form + ("Building" to "25"), elements, "Ring twice")
        val (saved, dto) = viewModel.onSubmitDeliveryAddressSuccess.await()
        assertEquals("25", saved?.addressFields?.get("Building"))
        assertEquals("Leinster Road", dto.street)
    }

    @Test
    fun mapMarkerIsOutsideTheDeliveryZoneOnlyAwayFromTheRestaurants() {
        val viewModel = koin.get<MapViewModel>()

        // Leinster Road lies within the delivery zone, while 53.3869, -6.0653 lies outside it. The
        // flag follows each position change.
        viewModel.notifyPositionChanged(LatLng(53.3232, -6.2690))
        assertEquals(false, viewModel.isMarkerOutsideDeliveryZone.value)
        viewModel.notifyPositionChanged(LatLng(53.3869, -6.0653))
        assertEquals(true, viewModel.isMarkerOutsideDeliveryZone.value)
    }

    @Test
    fun deliverHereOpensTheFormInsideTheZoneAndSavesTheLocationOutside() {
        val viewModel = koin.get<MapViewModel>()

        // camera target inside the zone, geocoded: the address there goes on to the address form
        viewModel.notifyPositionChanged(LatLng(53.3232, -6.2690))
        // Geocoding must finish before Deliver Here, so the view model has the address at the
        // target to pass to the form.
        viewModel.getAddressFromCoordinate(53.3232, -6.2690)
        viewModel.loadAddressSuccess.await()
        viewModel.onDeliverHereClicked(Address(Locale.getDefault()))
        assertEquals("Leinster Road", viewModel.onDeliverHereClickedWithCurrentAddress.value?.results?.get(0)?.street())

        // outside the zone: the location is saved on the server and the menu opens for delivery to it
        viewModel.notifyPositionChanged(LatLng(53.3869, -6.0653))
        // With the marker outside the zone, Deliver Here saves the position as a delivery location
        // instead of opening the form. It reports the delivery restaurant type with the new id.
        viewModel.onDeliverHereClicked(null)
        val (restaurantType, saved) = viewModel.deliveryLocationId.await()
        assertEquals(DeliveryType.DELIVERY_TYPE.type, restaurantType)
        assertTrue(saved.deliveryLocationId!! > 0)
    }

    @Test
    fun searchSuggestsSeededAddressesAndOpensThePickedOne() {
        val viewModel = koin.get<SearchDeliveryAddressViewModel>()

        // The bias position and language go with the query; the server is expected to suggest only
        // "7 Dame Street".
        viewModel.searchAddress("dame street", LatLng(53.34, -6.26), "en")
        val places = viewModel.onSearchAddressSuccess.await().peek()
        assertEquals(listOf("7 Dame Street"), places.map { it.structuredFormatting?.mainText })

        // Fetching the picked place's details emits the event that opens the form with its
        // geocoded result.
        viewModel.getAddressDetails(places[0])
        assertEquals("Dame Street", viewModel.onOpenDeliveryAddressForm.await().peek().results[0].street())
    }

    /**
     * Tries up to 500 times, idling the main looper and then sleeping 10 ms between tries, which
     * is about five seconds in all before it throws.
     */
    private fun waitUntil(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }

    /**
     * Returns as soon as the value is non-null, so a LiveData that already holds a value from an
     * earlier step returns at once.
     */
    private fun <T> LiveData<T>.await(): T {
        waitUntil { value != null }
        return value!!
    }
}
