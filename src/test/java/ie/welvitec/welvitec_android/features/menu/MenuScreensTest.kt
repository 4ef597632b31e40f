/*
 * Drives the real activity under Robolectric from app start to a restaurant's menu and on to
 * checkout, tapping views and dispatching key events the way a person would. openPizzaMenu fixes
 * the stub restaurant API's clock and turns on real view animations during app start-up. It then
 * follows the map, the pickup button and the restaurant list to MenuFragment. Every click is
 * followed by settle, so posted work and animations finish before the next view lookup. Assertions
 * read views' visible text through texts and the shared Basket singleton. The basket, the clock
 * and the server are reset after each test.
 */
package ie.welvitec.welvitec_android.features.menu

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.row
import ie.welvitec.welvitec_android.features.basket.view.BasketFragment
import ie.welvitec.welvitec_android.features.menu.view.menu.MenuFragment
import ie.welvitec.welvitec_android.fragment.UserPhoneNumberFragment
import ie.welvitec.welvitec_android.fragment.menu.EditDishComponentFragment
import ie.welvitec.welvitec_android.fragment.menu.SimpleDishComponentsFragment
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.settle
import ie.welvitec.welvitec_android.startApp
import ie.welvitec.welvitec_android.texts
import ie.welvitec.welvitec_android.topFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowView
import stubs.server.RestaurantApi
import stubs.server.WelvitecServer
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

/** Rathmines Pizza's menu as a person reaches it from the app's start (map → "Pickup here" → its row), against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class MenuScreensTest {

    @After
    fun stopServer() {
        // Turned back off because openPizzaMenu switches it on for the whole process.
        ShadowView.setUseRealViewAnimations(false)
        Basket.getInstance().clearBasket() // the basket outlives the activity, as in the app
        RestaurantApi.setClock(null)
        WelvitecServer.stop()
    }

    /** Starts the app on Monday 20:00 (the pizza place is open), picks up and opens Rathmines Pizza's menu. */
    private fun openPizzaMenu(): MainActivity {
        // The setup block applies the animation setting and the fixed clock that the restaurant
        // list and opening hours depend on.
        val activity = startApp {
            ShadowView.setUseRealViewAnimations(true) // the restaurant list's skeleton rows animate forever
            RestaurantApi.setClock(Clock.fixed(Instant.parse("2026-12-07T20:00:00Z"), ZoneOffset.UTC))
        }
        activity.findViewById<View>(R.id.pickupHereButton).performClick()
        settle()
        // Matches the restaurant's row by its exact text; row's !! fails the test if the
        // restaurant is not listed.
        tapRow(activity.findViewById(R.id.rvRestaurants), "Rathmines Pizza")
        // A successful tap replaces the top fragment with the menu.
        assertTrue(activity.topFragment is MenuFragment)
        return activity
    }

    /** Types [phone] on the login screen, confirms, and types the code the server sent, one digit a field. */
    private fun logIn(activity: MainActivity, phone: String) {
        activity.findViewById<EditText>(R.id.userPhoneNumber).setText(phone)
        activity.findViewById<View>(R.id.confirmPhone).performClick()
        settle()
        // Read only after confirming, since the code exists once the request has reached the
        // server.
        val code = WelvitecServer.state().smsCode(phone).code
        listOf(R.id.inputNumber, R.id.inputNumber2, R.id.inputNumber3, R.id.inputNumber4).forEachIndexed { i, id ->
            val key = KeyEvent.KEYCODE_0 + (code[i] - '0')
            val field = activity.findViewById<View>(id)
            // Down and then up, like a real key press, so the field's listeners see a complete
            // keystroke.
            field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, key))
            field.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, key))
        }
        settle()
    }

    /** The row of [list] that shows [text] exactly. */
    private fun row(list: RecyclerView, text: String): View =
        list.row(text)!!

    /** Taps the row of [list] that shows [text]. */
    private fun tapRow(list: RecyclerView, text: String) {
        row(list, text).performClick()
        // Lets the click's fragment transaction and any animations finish before the next lookup.
        settle()
    }

    /** Taps the section tab at [position], which scrolls the menu list to that section. */
    private fun showSection(activity: MainActivity, position: Int) {
        activity.findViewById<TabLayout>(R.id.menuTabLayout).getTabAt(position)!!.view.performClick()
        // A longer settle because the tab scrolls the dish list to the section.
        settle(1000)
    }

    private fun MainActivity.dishes() = findViewById<RecyclerView>(R.id.listOfDishes)

    @Test
    fun theMenuShowsTheServersSectionsAndDishesWithPrices() {
        val activity = openPizzaMenu()
        val header = texts(activity.findViewById(R.id.menuHeaderView))
        assertTrue(header.toString(), header.contains("Rathmines Pizza"))
        val tabs = activity.findViewById<TabLayout>(R.id.menuTabLayout)
        // Tab titles must match the server's section names in the same order.
        assertEquals(listOf("Pizzas", "Meal deals", "Drinks"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val margherita = texts(row(activity.dishes(), "Margherita"))
        assertTrue(margherita.toString(), margherita.containsAll(listOf("Tomato, mozzarella, basil", "€11.00")))
    }

    @Test
    fun plusAndMinusOnTheRowsAndInTheBasketSheetChangeTheBasket() {
        val activity = openPizzaMenu()
        showSection(activity, 2) // Drinks
        val cola = row(activity.dishes(), "Cola 330ml")
        // Two plus taps and then one minus leave one cola; settling between taps lets each change
        // reach the row.
        repeat(2) { cola.findViewById<View>(R.id.increaseQuantityIcon).performClick(); settle(300) }
        cola.findViewById<View>(R.id.decreaseQuantityIcon).performClick()
        settle(300)
        assertTrue(texts(cola).contains("1"))

        val sheet = activity.findViewById<View>(R.id.bottomExpandedMenu)
        sheet.findViewById<View>(R.id.header).performClick() // opens the basket sheet
        settle(1000)
        val line = row(sheet.findViewById(R.id.menu_items), "Cola 330ml")
        // This button brings the cola count to two, as the texts below expect.
        line.findViewById<View>(R.id.expanded_menu_item_action_button_right).performClick()
        settle(500)

        // Two colas at €2.20 each make €4.40.
        assertEquals(listOf("2", "Cola 330ml", "€4.40", "2"), texts(sheet))
        // 30c is two 15c deposits, shown apart from the price.
        assertEquals(listOf("View basket", "€4.40", "+30c"), texts(activity.findViewById(R.id.checkoutButton))) // with the cans' deposit
        // The basket holds one product entry per unit, so two colas make two entries.
        assertEquals(2, Basket.getInstance().products.size)
    }

    @Test
    fun aDishWithoutOptionsIsAddedInTheChosenQuantity() {
        val activity = openPizzaMenu()
        showSection(activity, 2) // Drinks
        tapRow(activity.dishes(), "Cola 330ml")
        assertTrue(activity.topFragment is SimpleDishComponentsFragment)
        val panel = activity.topFragment!!.requireView().findViewById<View>(R.id.nextContainer)
        repeat(2) { panel.findViewById<View>(R.id.increaseQuantityIcon).performClick() }
        // Starting from one, two plus taps make three: 3 × €2.20 = €6.60 and 3 × 15c = 45c
        // deposit.
        assertEquals(listOf("3", "Add to basket", "€6.60", "+45c deposit return fee"), texts(panel))

        panel.findViewById<View>(R.id.addToBasketTextView).performClick()
        settle(1000)
        // Adding closes the dish screen and returns to the menu.
        assertTrue(activity.topFragment is MenuFragment)
        // Three separate entries, one per unit.
        assertEquals(List(3) { "Cola 330ml" }, Basket.getInstance().products.map { it.sectionItem.name })
        assertEquals(listOf("View basket", "€6.60", "+45c"), texts(activity.findViewById(R.id.checkoutButton)))
    }

    @Test
    fun aDishIsCustomisedStepByStepWithAnEarlierStepEditedAndAddedAtItsOptionsPrice() {
        val activity = openPizzaMenu()
        tapRow(activity.dishes(), "Margherita")
        fun screen() = activity.topFragment!!.requireView()
        fun options() = screen().findViewById<RecyclerView>(R.id.recyclerView)
        tapRow(options(), "16 inch") // the size (one of) moves on to the toppings by itself
        tapRow(options(), "Mushrooms")
        tapRow(options(), "Olives")
        // €17.00 is the running price of the 16 inch pizza with both toppings.
        assertTrue(texts(screen()).toString(), texts(screen()).contains("€17.00"))

        row(options(), "16 inch").findViewById<View>(R.id.clickableArea).performClick() // the chosen size, to edit
        settle(1000)
        // Tapping a chosen step opens it in the edit screen rather than the step-by-step one.
        assertTrue(activity.topFragment is EditDishComponentFragment)
        tapRow(options(), "12 inch") // brings back the toppings step
        // Quantity raised from one to two.
        screen().findViewById<View>(R.id.increaseQuantityIcon).performClick()
        // €26.00 for two 12 inch pizzas with the same toppings, that is €13.00 each.
        assertTrue(texts(screen()).toString(), texts(screen()).containsAll(listOf("12 inch", "2", "€26.00")))

        screen().findViewById<View>(R.id.addToBasketTextView).performClick()
        settle(1000)
        assertTrue(activity.topFragment is MenuFragment)
        val pizzas = Basket.getInstance().products
        // Both units carry the same option element ids, showing that editing the size kept the
        // toppings for each unit.
        assertEquals(listOf(listOf(51011L, 51013L, 51014L), listOf(51011L, 51013L, 51014L)),
            pizzas.map { pizza -> pizza.selectedItemOptions.flatMap { it.optionElementIds } })
        // No deposit applies here, so the button shows only the label and the total.
        assertEquals(listOf("View basket", "€26.00"), texts(activity.findViewById(R.id.checkoutButton)))
    }

    @Test
    fun checkoutNeedsTheMinimumOrderThenLogsInAndOpensTheBasket() {
        val activity = openPizzaMenu()
        showSection(activity, 2) // Drinks
        val plus = row(activity.dishes(), "Cola 330ml").findViewById<View>(R.id.increaseQuantityIcon)
        plus.performClick()
        settle(300)
        activity.findViewById<View>(R.id.checkoutButton).performClick()
        settle(500)
        val dialog = ShadowDialog.getLatestDialog()
        // One cola is below the minimum, so a dialog appears and the menu stays on top.
        assertTrue(texts(dialog.window!!.decorView).contains("The minimum order for this restaurant is €10.00"))
        assertTrue(activity.topFragment is MenuFragment)
        // Closed as a person would before adding more.
        dialog.dismiss()

        repeat(4) { plus.performClick(); settle(300) } // 5 × €2.20 = €11.00
        activity.findViewById<View>(R.id.checkoutButton).performClick()
        settle(500)
        assertTrue(activity.topFragment is UserPhoneNumberFragment) // logged out: log in first
        logIn(activity, "+353871234567")
        // On failure the message names the fragment that was reached instead.
        assertTrue(activity.topFragment.toString(), activity.topFragment is BasketFragment)
        // All five colas survive the detour through login.
        assertEquals(5, Basket.getInstance().products.size)
    }
}
