/*
 * Drives the app from its start through the "Pickup here" button into the collection restaurant
 * list, and checks what the list shows and where its rows lead. Each test hands startApp a setup
 * block that configures WelvitecServer state, RestaurantApi's clock and the animation switch. It
 * then clicks and calls settle so navigation and loading finish before views are read.
 * openCollectionList is the shared entry point; it can log in as user 7 and place orders so the
 * recent-orders section has content. stopServer undoes the global switches after every test so
 * none carries into the next.
 */
package ie.welvitec.welvitec_android.features.restaurants

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.row
import ie.welvitec.welvitec_android.features.basket.view.BasketFragment
import ie.welvitec.welvitec_android.features.menu.view.menu.MenuFragment
import ie.welvitec.welvitec_android.fragment.restaurans.RestaurantsFragment
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.placedPizzaOrder
import ie.welvitec.welvitec_android.settle
import ie.welvitec.welvitec_android.startApp
import ie.welvitec.welvitec_android.texts
import ie.welvitec.welvitec_android.topFragment
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowView
import stubs.server.RestaurantApi
import stubs.server.WelvitecServer
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

/** The restaurant list as a person reaches it from the app's start ("Pickup here" on the map root), against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class RestaurantsScreensTest {

    /**
     * Resets the three process-wide changes the tests make: the real-animation switch, the fixed
     * RestaurantApi clock and the running server. Without this, a fixed clock or an open session
     * would leak into later tests in the same run.
     */
    @After
    fun stopServer() {
        ShadowView.setUseRealViewAnimations(false)
        RestaurantApi.setClock(null)
        WelvitecServer.stop()
    }

    /** The list "Pickup here" opens; with [loggedInOrders] the app is logged in as user 7, who placed that many orders. */
    private fun openCollectionList(loggedInOrders: Int? = null): MainActivity {
        // Logged out, the cookie string is empty; logged in, it names the session that is opened
        // for user 7 below, so the two session strings must stay identical.
        val activity = startApp(if (loggedInOrders == null) "" else ".ASPXAUTH=list-session") {
            // the skeleton rows' endless placeholder animation would spin Robolectric's simulated animation loop
            ShadowView.setUseRealViewAnimations(true)
            // Monday 20:00 in Dublin: the pizza place (11-23) is open, the food hall (8-16) is closed until 8:00
            RestaurantApi.setClock(Clock.fixed(Instant.parse("2026-12-07T20:00:00Z"), ZoneOffset.UTC))
            if (loggedInOrders != null) {
                WelvitecServer.state().openSession("list-session", 7)
                SharedPreferenceManager.getInstance().saveRememberUser(true)
                // Each call places one order, so loggedInOrders = 1 yields the single recent order
                // that aRecentOrderIsReorderedIntoTheBasket expects.
                repeat(loggedInOrders) { placedPizzaOrder() }
            }
        }
        activity.findViewById<View>(R.id.pickupHereButton).performClick()
        // Waits for the list screen and its data to finish loading before the caller inspects any
        // view.
        settle()
        return activity
    }

    private fun MainActivity.clickRow(listId: Int, text: String) {
        val list = findViewById<RecyclerView>(listId)
        // The !! fails the test with a NullPointerException when no row shows text; settle then
        // waits for the navigation the click starts.
        list.row(text)!!.performClick()
        settle()
    }

    @Test
    fun pickupHereListsTheNearRestaurantsWithTheirOpenState() {
        val activity = openCollectionList()
        assertTrue(activity.topFragment is RestaurantsFragment)
        // Texts are trimmed before matching; only membership is checked, not order. The pre-order
        // label is expected because the fixed clock leaves the food hall closed.
        val shown = texts(activity.findViewById(R.id.rvRestaurants)).map { it.trim() }
        assertTrue(shown.toString(), shown.containsAll(listOf("Harbour Food Hall", "Rathmines Pizza", "Temple Bar Burgers")))
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.preorder_now)))
        assertEquals(View.GONE, activity.findViewById<View>(R.id.lastOrderContainer).visibility) // logged out: no recent orders
    }

    @Test
    fun aRecentOrderIsReorderedIntoTheBasket() {
        val activity = openCollectionList(loggedInOrders = 1)
        assertTrue(activity.findViewById<View>(R.id.lastOrderContainer).isShown)
        val recent = activity.findViewById<RecyclerView>(R.id.rvHistoryOrders)
        assertTrue(texts(recent).toString(), texts(recent).containsAll(listOf("Rathmines Pizza", "Margherita")))
        // Taps the reorder button in the first laid-out row, which is the only order since exactly
        // one was placed.
        recent.getChildAt(0).findViewById<View>(R.id.reorderBtn).performClick()
        settle()
        assertTrue(activity.topFragment is BasketFragment)
        // Reads the Basket singleton rather than the screen, so the reorder must really have
        // copied the order's one Margherita into it.
        assertEquals(listOf("Margherita"), Basket.getInstance().products.map { it.sectionItem.name })
    }

    @Test
    fun theListSkipsToTheRestaurantTheWhiteLabelFlags() {
        val activity = startApp {
            ShadowView.setUseRealViewAnimations(true)
            // Before launch, flags Rathmines Pizza in white label 13159's restaurant list with
            // SkipToThisRestaurant; first throws if no restaurant has that name. With the flag,
            // "Pickup here" should land on a menu, not the list.
            WelvitecServer.state().restaurants(13159).first { it.get("Name").asString == "Rathmines Pizza" }.addProperty("SkipToThisRestaurant", true)
        }
        activity.findViewById<View>(R.id.pickupHereButton).performClick()
        settle()
        assertTrue(activity.topFragment.toString(), activity.topFragment is MenuFragment)
    }

    @Test
    fun aRestaurantRowOpensItsMenu() {
        val activity = openCollectionList()
        activity.clickRow(R.id.rvRestaurants, "Rathmines Pizza")
        assertTrue(activity.topFragment is MenuFragment)
    }

    @Test
    fun theFoodHallOffersItsConcessionStoresAndOneIsPicked() {
        val activity = openCollectionList()
        // The food hall's row opens a menu that first shows its concession-store list; picking the
        // first store must hide that list again.
        activity.clickRow(R.id.rvRestaurants, "Harbour Food Hall")
        assertTrue(activity.topFragment is MenuFragment)
        val stores = activity.findViewById<RecyclerView>(R.id.listOfConcessionStores)
        assertTrue(stores.isShown)
        stores.getChildAt(0).performClick()
        settle()
        assertTrue(!stores.isShown)
    }
}
