/*
 * Walks the delivery and collection address screens from the app's start against the replacement
 * server. The app config's AddressEntryType picks the path. With 0 the root is MapFragment. With 2
 * it is PickRestaurantTypeFragment when an address is saved, or otherwise a screen whose primary
 * button opens the search. With 1 the primary button leads on to manual entry. start sets the
 * entry type and a custom device position at Leinster Road before the activity exists. The helpers
 * tap views of the top fragment and settle, and tests assert on the top fragment, its texts,
 * AppSettings and the delivery locations the server stored for "device:device-1". AppSettings,
 * LocationSingleton and ShadowView's animation flag are process-wide, so stop restores them.
 */
package ie.welvitec.welvitec_android.features.addressinternational

import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.addressinternational.view.DeliveryAddressFormFragment
import ie.welvitec.welvitec_android.features.manualaddressentry.view.ChangeTargetDeliveryAddressFragment
import ie.welvitec.welvitec_android.features.manualaddressentry.view.DeliveryAddressManuallyFragment
import ie.welvitec.welvitec_android.features.manualaddressentry.view.PickRestaurantTypeFragment
import ie.welvitec.welvitec_android.features.manualaddressentry.view.SearchDeliveryAddressFragment
import ie.welvitec.welvitec_android.features.map.view.MapViewModel
import ie.welvitec.welvitec_android.fragment.MapFragment
import ie.welvitec.welvitec_android.fragment.restaurans.RestaurantsFragment
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.LocationSingleton
import ie.welvitec.welvitec_android.data.repository.AppRepository
import ie.welvitec.welvitec_android.settle
import ie.welvitec.welvitec_android.startApp
import ie.welvitec.welvitec_android.texts
import ie.welvitec.welvitec_android.topFragment
import ie.welvitec.welvitec_android.view_model.DeliveryAddressViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowView
import stubs.server.WelvitecServer

/** Choosing delivery or collection and the delivery address, through the screens from the app's start, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class AddressScreensTest {

    /**
     * Used both as the device's custom position and as a saved address's position. The map tests
     * expect the server's geocoding to place it on "Leinster Road".
     */
    private val leinsterRoad = LatLng(53.3232, -6.2690)

    @After
    fun stop() {
        // Each global the start changed is undone here before the server stops, so a later test
        // begins with real animations off, no custom location, and the no-fix position.
        ShadowView.setUseRealViewAnimations(false)
        AppSettings.getInstance().developerOptions.setCustomLocationEnable(false)
        // the device is back where the app puts it without a fix (LocationSingleton outlives the test)
        val withoutFix = AppSettings.getInstance().lastLocation
        LocationSingleton.getInstance().location.apply { latitude = withoutFix.latitude; longitude = withoutFix.longitude }
        WelvitecServer.stop()
    }

    /** Starts the app with the device at Leinster Road (developer options' custom location) and the app config's address [entryType]. */
    private fun start(entryType: Int, beforeStart: () -> Unit = {}): MainActivity = startApp {
        ShadowView.setUseRealViewAnimations(true) // the restaurant list's skeleton rows animate forever
        // The same white-label config object the app fetches, edited in place before the app reads
        // it.
        val config = WelvitecServer.state().whiteLabel(13159).getAsJsonObject("AppConfig")
        config.addProperty("AddressEntryType", entryType)
        // With the custom location on, the device position is Leinster Road. myPosition moves
        // there, and manual entry prefills "53.3232" from it.
        AppSettings.getInstance().developerOptions.apply {
            setCustomLocationEnable(true); latitude = leinsterRoad.latitude; longitude = leinsterRoad.longitude
        }
        // the app kept this config from its last run: the root screen follows it
        GlobalContext.get().get<AppRepository>().let { it.saveAppConfig(it.getAppConfig().blockingGet().data) }
        // Runs last, after the config is saved, so addresses seeded here are already on the server
        // when the activity first loads its delivery locations.
        beforeStart()
    }

    /** A delivery address the device saved on the server earlier. */
    private fun savedAddress(building: String, street: String, town: String, at: LatLng) {
        // Stored under the key "device:device-1", the key every test reads back through
        // deliveryLocations.
        WelvitecServer.state().addDeliveryLocation("device:device-1").apply {
            latitude = at.latitude; longitude = at.longitude; countryCode = "IE"
            // The screens show building and street together, so "25" and "Leinster Road" appear as
            // "25 Leinster Road".
            addressFields.putAll(mapOf("Building" to building, "Street" to street, "Town" to town, "State" to "Dublin", "PostCode" to ""))
        }
    }

    /** Taps the view [id] of the top screen. */
    private fun MainActivity.tap(id: Int) {
        // The view is looked up only inside the top fragment, so a same-id view on a screen
        // underneath is never clicked. !! fails the test when nothing is on top.
        topFragment!!.requireView().findViewById<View>(id).performClick()
        settle()
    }

    /** The texts the top screen shows. */
    private fun MainActivity.shown(): List<String> = texts(topFragment!!.requireView()).map { it.trim() }

    /** The row of the top screen's list showing [text], tapped. */
    private fun MainActivity.tapRow(listId: Int, text: String) {
        // Only rows currently laid out as RecyclerView children are searched, and the match is a
        // substring on any text in the row. first throws when no row matches.
        val list = topFragment!!.requireView().findViewById<RecyclerView>(listId)
        (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { it.contains(text) } }.performClick()
        settle()
    }

    /** From the root with no saved address: "Add address for delivery", type [query] into the search, tap the suggestion [pick]. */
    private fun MainActivity.searchAndPick(query: String, pick: String) {
        tap(R.id.btnPrimary)
        assertTrue(topFragment is SearchDeliveryAddressFragment)
        // Setting the text starts the search as typing would, and the settle lets the suggestions
        // arrive before a row is picked.
        topFragment!!.requireView().findViewById<EditText>(R.id.svDeliveryAddress).setText(query)
        settle()
        tapRow(R.id.rvAddressList, pick)
    }

    /** The value in the address form's field [identifier]. */
    private fun MainActivity.formField(identifier: String): EditText =
        topFragment!!.requireView().findViewWithTag<View>(identifier).findViewById(R.id.editField)

    @Test
    fun pickRestaurantTypeShowsTheSavedAddressAndDeliversThere() {
        // Entry type 2 with one saved address makes PickRestaurantTypeFragment the root, showing
        // that address with a Deliver Here button.
        val activity = start(entryType = 2) { savedAddress("25", "Leinster Road", "Rathmines", leinsterRoad) }
        assertTrue(activity.topFragment.toString(), activity.topFragment is PickRestaurantTypeFragment)
        assertTrue(activity.shown().toString(), activity.shown().containsAll(listOf("25 Leinster Road", activity.getString(R.string.Deliver_Here))))
        activity.tap(R.id.btnPrimary)
        assertTrue(activity.topFragment is RestaurantsFragment)
        // Delivering makes the saved address the current one, read back through
        // deliveryCurrentAddress's deprecated holder in AppSettings.
        assertEquals("Leinster Road", AppSettings.getInstance().deprecatedCurrentAddress.street)
    }

    @Test
    fun myPositionThenDeliverHereOpensTheFormWithTheAddressThere() {
        val activity = start(entryType = 0)
        assertTrue(activity.topFragment is MapFragment)
        // The view model is taken from the fragment through Koin so the test shares the instance
        // the screen observes.
        val map = (activity.topFragment as MapFragment).getViewModel<MapViewModel>()
        activity.tap(R.id.myPosition)
        // peek reads the event's target without consuming it, so the map can still act on it. The
        // target equals leinsterRoad because of the custom location.
        val target = map.moveToCurrentPosition.value!!.peek()
        assertEquals(leinsterRoad, target)
        // what the map's camera-idle listener does once the camera stands on the device position (the map draws nothing here)
        map.notifyPositionChanged(target)
        // Geocodes the target through the server, so the screen can show the street there.
        map.getAddressFromCoordinate(target.latitude, target.longitude)
        settle()
        assertTrue(activity.shown().toString(), activity.shown().any { it.contains("Leinster Road") })
        activity.tap(R.id.deliverHereButton)
        assertTrue(activity.topFragment is DeliveryAddressFormFragment)
        // The form opens already filled from the geocoded address.
        assertEquals("Leinster Road", activity.formField("Street").text.toString())
    }

    @Test
    fun searchingAnAddressSuggestsTheSeededOneAndOpensItsForm() {
        val activity = start(entryType = 2)
        // The server's search suggests the seeded "7 Dame Street" for the query, and picking it
        // loads its details into the form.
        activity.searchAndPick("dame street", "7 Dame Street")
        assertTrue(activity.topFragment is DeliveryAddressFormFragment)
        assertEquals("Dame Street", activity.formField("Street").text.toString())
        // The postcode comes from the picked place's details, not from anything typed.
        assertEquals("D02 HX57", activity.formField("PostCode").text.toString())
    }

    @Test
    fun manualEntryLooksUpTheAddressAtTheTypedPosition() {
        val activity = start(entryType = 1)
        activity.tap(R.id.btnPrimary)
        activity.tap(R.id.btnAddAddressManually)
        assertTrue(activity.topFragment is DeliveryAddressManuallyFragment)
        // Manual entry prefills the device's custom latitude.
        assertEquals("53.3232", activity.topFragment!!.requireView().findViewById<EditText>(R.id.etLatitude).text.toString())
        // 53.3441, -6.2663 is the position where another test saves 7 Dame Street, so the lookup
        // at it is expected to give Dame Street.
        activity.topFragment!!.requireView().findViewById<EditText>(R.id.etLatitude).setText("53.3441")
        activity.topFragment!!.requireView().findViewById<EditText>(R.id.etLongitude).setText("-6.2663")
        activity.tap(R.id.btnNext)
        assertTrue(activity.topFragment is DeliveryAddressFormFragment)
        assertEquals("Dame Street", activity.formField("Street").text.toString())
    }

    @Test
    fun theFormRefusesAnEmptyRequiredFieldThenSavesAndTheAddressIsListedOnTheNextVisit() {
        val activity = start(entryType = 2)
        activity.searchAndPick("leinster", "25 Leinster Road")
        // Clearing Building breaks a required-field rule, so OK must show the error and send
        // nothing.
        activity.formField("Building").setText("")
        activity.tap(R.id.okButton)
        assertTrue(activity.shown().toString(), activity.shown().contains("Please enter your house number or name"))
        // The empty list proves the refusal happened before any save request.
        assertTrue(WelvitecServer.state().deliveryLocations("device:device-1").isEmpty())

        activity.formField("Building").setText("25")
        activity.tap(R.id.okButton)
        assertTrue(activity.topFragment is RestaurantsFragment)
        // single() also proves the first, refused tap stored nothing extra.
        assertEquals("25", WelvitecServer.state().deliveryLocations("device:device-1").single().addressFields["Building"])
        // Going back from the restaurant list returns to the root, which must now list the address
        // just saved.
        activity.onBackPressedDispatcher.onBackPressed()
        settle()
        assertTrue(activity.topFragment is PickRestaurantTypeFragment)
        assertTrue(activity.shown().toString(), activity.shown().contains("25 Leinster Road"))
    }

    @Test
    fun anotherSavedAddressBecomesTheDeliveryTarget() {
        // Two saved addresses; the Leinster Road one is shown as the target at start, so choosing
        // Dame Street is a real change.
        val activity = start(entryType = 2) {
            savedAddress("7", "Dame Street", "Temple Bar", LatLng(53.3441, -6.2663))
            savedAddress("25", "Leinster Road", "Rathmines", leinsterRoad)
        }
        // Tapping the shown address opens the list of saved addresses to choose a new target.
        activity.tap(R.id.deliveryAddressLayout)
        assertTrue(activity.topFragment is ChangeTargetDeliveryAddressFragment)
        activity.tapRow(R.id.rvAddressList, "7 Dame Street")
        assertTrue(activity.topFragment is PickRestaurantTypeFragment)
        assertTrue(activity.shown().toString(), activity.shown().contains("7 Dame Street"))
        activity.tap(R.id.btnPrimary)
        // Only Deliver Here makes the chosen address current.
        assertEquals("Dame Street", AppSettings.getInstance().deprecatedCurrentAddress.street)
    }

    @Test
    fun savingAnAddressFromTheMapRefreshesTheActivitysDeliveryLocations() {
        val activity = start(entryType = 0)
        val map = (activity.topFragment as MapFragment).getViewModel<MapViewModel>()
        // Mirrors what the camera-idle listener would do, since the map draws nothing under
        // Robolectric.
        map.notifyPositionChanged(leinsterRoad)
        map.getAddressFromCoordinate(leinsterRoad.latitude, leinsterRoad.longitude)
        settle()
        activity.tap(R.id.deliverHereButton)
        activity.tap(R.id.okButton)
        val saved = WelvitecServer.state().deliveryLocations("device:device-1").single()
        // ViewModelProvider(activity) returns the activity-scoped DeliveryAddressViewModel that
        // the screens share. Its list must already hold the new address without a restart.
        val list = ViewModelProvider(activity)[DeliveryAddressViewModel::class.java].getLegacyAddressList()
        // The list must hold exactly the address the server just stored, matched by its id.
        assertEquals(listOf(saved.id), list.map { it.deliveryLocationId })
        assertEquals("Leinster Road", list.single().street)
    }
}
