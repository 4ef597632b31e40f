/*
 * Drives the app from its start under Robolectric against the stub server. Each test seeds a
 * session, the restaurant clock and any orders inside the block given to startApp, then opens
 * History through the drawer, taps list rows and asserts on the fragment on top and the texts it
 * shows. What a tap sent is read back from the server state, and what a reorder did is read from
 * the Basket singleton. After each test, stop undoes the shared changes so that no test leaks
 * state into the next one.
 */
package ie.welvitec.welvitec_android.history

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.basket.view.BasketFragment
import ie.welvitec.welvitec_android.features.previous_orders.view.DeprecatedHistoryFragment
import ie.welvitec.welvitec_android.features.previous_orders.view.HistoryFragment
import ie.welvitec.welvitec_android.features.previous_orders.view.OrderFragment
import ie.welvitec.welvitec_android.features.previous_orders.view.OrderFragmentPepesOnStatusOff
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.settle
import ie.welvitec.welvitec_android.startApp
import ie.welvitec.welvitec_android.texts
import ie.welvitec.welvitec_android.topFragment
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import ie.welvitec.welvitec_android.placedPizzaOrder
import ie.welvitec.welvitec_android.checkoutFiveColasAtRathmines
import ie.welvitec.welvitec_android.scrollToRow
import stubs.server.RestaurantApi
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowView
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.WelvitecServer

/** History from the drawer of a logged-in user (7), its order details, rating and reorder, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class HistoryScreensTest {

    /**
     * Resets the three shared settings changed by startLoggedIn: real view animations, the
     * restaurant API's fixed clock and the running server.
     */
    @After
    fun stop() {
        ShadowView.setUseRealViewAnimations(false)
        RestaurantApi.setClock(null)
        WelvitecServer.stop()
    }

    /**
     * Starts the app logged in as user 7 (Monday 20:00: Rathmines Pizza open) with one Margherita order of Rathmines
     * Pizza placed per [orders]; status on or off.
     */
    private fun startLoggedIn(orders: Int, statusOn: Boolean = true): MainActivity = startApp(".ASPXAUTH=screens-session") {
        // The session name must match the cookie passed to startApp so that the app is logged in
        // as user 7.
        val state = WelvitecServer.state()
        state.openSession("screens-session", 7)
        RestaurantApi.setClock(Clock.fixed(Instant.parse("2026-12-07T20:00:00Z"), ZoneOffset.UTC))
        ShadowView.setUseRealViewAnimations(true) // the restaurant list's skeleton rows animate forever
        SharedPreferenceManager.getInstance().saveRememberUser(true) // logged in with "remember me": kept at the start
        // Emptying the white label's feature list switches order status off, so History opens the
        // deprecated fragment and its legacy details screens.
        if (!statusOn) state.whiteLabel(13159).getAsJsonObject("AppConfig").add("Features", JsonArray())
        // Each repetition places one order with a 1.5 tip, so orders = 0 leaves the history empty.
        repeat(orders) { placedPizzaOrder(tip = 1.5) }
    }

    /** Opens the drawer with its button and taps History, as a person would. */
    private fun openHistory(activity: MainActivity) {
        val drawerLayout = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        activity.menuButton.performClick()
        // The drawer only slides in as its scroller is computed. Twenty rounds of 50 ms give one
        // second of animation, which leaves the History item laid out and clickable.
        repeat(20) { drawerLayout.computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        activity.findViewById<View>(R.id.menuHistory).performClick()
        settle()
    }

    /** The row of the list showing [text], tapped. */
    private fun tapRow(list: RecyclerView, text: String) {
        (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { it.contains(text) } }.performClick()
        // Only rows attached as children are searched, so the wanted row must already be on
        // screen, and first throws if no row contains the text. Settling lets the tap's fragment
        // transaction run before the caller reads topFragment.
        settle()
    }

    /**
     * Throws unless a fragment is on top, and returns null unless that fragment has the rv_history
     * list.
     */
    private fun list(activity: MainActivity) = activity.topFragment!!.requireView().findViewById<RecyclerView>(R.id.rv_history)

    @Test
    fun anEmptyHistoryShowsItsEmptyPage() {
        val activity = startLoggedIn(orders = 0)
        openHistory(activity)
        assertTrue(activity.topFragment is HistoryFragment)
        val shown = texts(list(activity))
        // The whole text list is passed as the message, so a failure prints what the screen
        // actually showed.
        assertTrue(shown.toString(), shown.contains(activity.getString(R.string.lbl_history_empty)))
    }

    @Test
    fun theDetailsShowTheOrdersStatusAndItemsOpenTheReceiptAndReorderForCollection() {
        // a collection order placed through the basket: Pickup here → Rathmines Pizza → five colas → checkout → cash → OK
        val activity = startLoggedIn(orders = 0)
        // Leaves the basket ready at checkout. Placing the order and pressing OK on the next
        // screen creates the collection order that History then lists.
        activity.checkoutFiveColasAtRathmines()
        activity.findViewById<View>(R.id.basket_order).performClick()
        settle()
        activity.topFragment!!.requireView().findViewById<View>(R.id.okButton).performClick()
        settle()
        openHistory(activity)
        // The row is found by the collection text that a collection order shows.
        tapRow(list(activity), "Collection at 12 Lower Rathmines Road")

        val details = activity.topFragment!!
        assertTrue(details is OrderFragment)
        val rows = details.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Scrolling to the first item first brings the rows below the status rows into the list's
        // attached children.
        rows.scrollToRow("Cola 330ml") // the items are below the status rows
        val total = texts(rows.scrollToRow("Order total"))
        assertTrue(total.toString(), total.contains("€11.75"))

        details.requireView().findViewById<View>(R.id.view_receipt).performClick()
        // The receipt opens outside the app, so the check is that the next started activity has
        // the VIEW action.
        settle(500)
        assertEquals(Intent.ACTION_VIEW, shadowOf(activity).nextStartedActivity.action)

        details.requireView().findViewById<View>(R.id.reorder).performClick()
        settle()
        assertTrue(activity.topFragment is BasketFragment)
        val basket = texts(activity.topFragment!!.requireView())
        // The basket filled by the reorder is for collection, so it shows the collect-from label.
        assertTrue(basket.toString(), basket.contains(activity.getString(R.string.collect_from)))
    }

    @Test
    fun theLegacyDetailsRateTheOrderAndReorderIt() {
        val activity = startLoggedIn(orders = 1, statusOn = false)
        openHistory(activity)
        assertTrue(activity.topFragment is DeprecatedHistoryFragment)
        tapRow(list(activity), "Rathmines Pizza")

        val details = activity.topFragment!!
        assertTrue(details is OrderFragmentPepesOnStatusOff)
        details.requireView().findViewById<RadioButton>(R.id.radioHappy).performClick()
        settle()
        // Choosing the happy option stores rating 2 on the server. single() also fails unless
        // exactly one order exists.
        assertEquals(2, WelvitecServer.state().orders().single().get("UserRating").asInt)

        details.requireView().findViewById<View>(R.id.reorder).performClick()
        settle()
        assertTrue(activity.topFragment is BasketFragment)
        // The reorder refills the basket with the order's single Margherita line.
        assertEquals(listOf("Margherita"), Basket.getInstance().products.map { it.sectionItem.name })
    }

    @Test
    fun aLegacyReorderOfDishesNoLongerOfferedKeepsTheBasket() {
        val activity = startLoggedIn(orders = 1, statusOn = false)
        WelvitecServer.state().menu(301).getAsJsonArray("MenuSections")[0].asJsonObject.addProperty("IsAvailable", false) // no pizzas today
        // The basket now holds colas before the reorder is tapped.
        activity.checkoutFiveColasAtRathmines()
        openHistory(activity)
        tapRow(list(activity), "Rathmines Pizza")

        // Because the basket is not empty, the reorder asks through a dialog before replacing it.
        // The next line confirms with the dialog's positive button.
        activity.topFragment!!.requireView().findViewById<View>(R.id.reorder).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick() // "Clear basket and add"
        settle()
        // Only colas remain after the reorder, because the pizza's section is unavailable.
        // distinct folds the repeated cola entries into one name.
        assertEquals(listOf("Cola 330ml"), Basket.getInstance().products.map { it.sectionItem.name }.distinct())
    }
}
