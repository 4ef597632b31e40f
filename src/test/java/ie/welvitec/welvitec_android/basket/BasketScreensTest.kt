/*
 * Drives the basket screen end to end under Robolectric against the stub server. openBasketWith
 * starts the app with a session cookie the server knows, fixes both stub clocks, walks from the
 * map through the restaurant list and menu to checkout, and hands back the activity once the
 * basket fragment is on top. Each test then taps basket rows, tabs and bottom sheets found by tag,
 * and calls settle after every click so the UI and its server calls finish. It then checks both
 * the texts on screen and the order the server stored last. Basket, clocks, animation flag and
 * server are reset after each test.
 */
package ie.welvitec.welvitec_android.basket

import android.app.AlertDialog
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonParser
import ie.welvitec.welvitec_android.data.dto.account.AccountDetailDTO
import ie.welvitec.welvitec_android.data.dto.account.AddNewPaymentCardDTO
import ie.welvitec.welvitec_android.features.basket.view.AddVoucherBottomSheet
import ie.welvitec.welvitec_android.features.basket.view.CustomTipBottomSheet
import ie.welvitec.welvitec_android.features.basket.view.PaymentMethodSelectionBottomSheet
import ie.welvitec.welvitec_android.features.basket.view.TimeSlotSelectionBottomSheet
import ie.welvitec.welvitec_android.features.submitorder.view.SubmitOrderFragment
import ie.welvitec.welvitec_android.features.wallet.domain.CreateNewCardPaymentAccountUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.CreateNewCardPaymentAccountUseCase.CreateCardAccountStatus
import ie.welvitec.welvitec_android.features.wallet.domain.SetDefaultPaymentAccountUseCase
import ie.welvitec.welvitec_android.model.AppSettings
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.PickupApi
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.scrollToRow
import ie.welvitec.welvitec_android.features.basket.view.BasketFragment
import ie.welvitec.welvitec_android.model.Basket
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

/** The basket screen (BasketFragment) as the app opens it: logged in as user 7, map "Pickup here", Rathmines Pizza's menu, checkout. */
@RunWith(RobolectricTestRunner::class)
class BasketScreensTest {

    @After
    fun stop() {
        // Basket is a process-wide singleton, so without clearing it the dishes of one test would
        // still be in the next test's basket.
        Basket.getInstance().clearBasket()
        // Undoes the real view animations switched on at start; the two calls after it clear the
        // fixed clock each stub API was given.
        ShadowView.setUseRealViewAnimations(false)
        RestaurantApi.setClock(null)
        PickupApi.setClock(null)
        WelvitecServer.stop()
    }

    /** Monday 7 December 2026, 20:00 in Dublin. */
    private val monday20h = Clock.fixed(Instant.parse("2026-12-07T20:00:00Z"), ZoneOffset.UTC)

    /**
     * Starts the app logged in as user 7 (Monday 20:00: Rathmines Pizza open), taps "Pickup here", Rathmines Pizza,
     * then "+" on each dish of [dishes] (menu names, repeated for more than one) and checkout; returns the activity
     * on the basket screen. [beforeStart] may change the server's state first.
     */
    private fun openBasketWith(vararg dishes: String, beforeStart: () -> Unit = {}): MainActivity {
        // The cookie names the session the lambda opens on the server for user 7, so the app
        // starts already logged in; everything in the lambda runs as part of the start, before the
        // map button is tapped.
        val activity = startApp(".ASPXAUTH=basket-screens") {
            WelvitecServer.state().openSession("basket-screens", 7)
            SharedPreferenceManager.getInstance().saveRememberUser(true)
            // Real animations stay on for the whole test; stop() turns them off again.
            ShadowView.setUseRealViewAnimations(true)
            RestaurantApi.setClock(monday20h)
            // Both APIs get the same clock, so opening hours and slot times agree with each other.
            PickupApi.setClock(monday20h) // its pre-order slots: today 20:30 to 22:30, then tomorrow
            // Runs last, so a test can override what the lines above set up, such as the open
            // session.
            beforeStart()
        }
        // Each tap is followed by settle() so the fragment switch and its server calls complete
        // before the next view is looked up.
        activity.findViewById<View>(R.id.pickupHereButton).performClick()
        settle()
        tapRow(activity.findViewById(R.id.rvRestaurants), "Rathmines Pizza")
        // Each name in dishes is one tap on that row's plus icon, so repeating a name sets its
        // quantity: five copies of the cola put five in the basket.
        dishes.forEach { dish -> tapRow(activity.findViewById(R.id.listOfDishes), dish, R.id.increaseQuantityIcon) }
        activity.findViewById<View>(R.id.checkoutButton).performClick()
        settle()
        // Fails with the actual top fragment in the message when checkout did not reach the basket
        // screen.
        assertTrue(activity.topFragment.toString(), activity.topFragment is BasketFragment)
        return activity
    }

    /** Taps the row of [list] that shows [text] (or its view [id]), scrolling the list until the row is laid out. */
    private fun tapRow(list: RecyclerView, text: String, id: Int = View.NO_ID) {
        // scrollToRow scrolls until a row showing the text is laid out and returns that row; with
        // an id, only that child view of the row is clicked.
        val row = list.scrollToRow(text)
        (if (id == View.NO_ID) row else row.findViewById(id)).performClick()
        settle()
    }

    /** The view of the screen on top. */
    private fun screen(activity: MainActivity) = activity.topFragment!!.requireView()

    /** The trimmed texts shown under [view]. */
    private fun shown(view: View) = texts(view).map { it.trim() }

    /** The basket list's row that shows [text]. */
    private fun basketRow(activity: MainActivity, text: String): View {
        val list = screen(activity).findViewById<RecyclerView>(R.id.recycler_view)
        // Only rows currently laid out are searched; first throws NoSuchElementException when none
        // shows the text, which fails the test.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { row -> shown(row).contains(text) }
    }

    /** The bottom sheet the basket screen shows under [tag]. */
    private fun sheet(activity: MainActivity, tag: String): View =
        (activity.topFragment!!.childFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()

    /** The order the server created last, as it holds it. */
    private fun lastOrder() = WelvitecServer.state().orders().last()

    /** Taps the basket's order button ("Order total"). */
    private fun tapOrder(activity: MainActivity) {
        // settle() lets the order's server calls finish, so the caller can check lastOrder or
        // topFragment right after.
        screen(activity).findViewById<View>(R.id.basket_order).performClick()
        settle()
    }

    /** A card saved in user 7's wallet through the app's wallet calls, made the default payment method when [default]; its id. */
    private fun savedCard(default: Boolean): Int {
        // The wallet use cases are taken from Koin and blocked on, so the card exists on the
        // server before the caller goes on.
        val koin = GlobalContext.get()
        val id = (koin.get<CreateNewCardPaymentAccountUseCase>()(AddNewPaymentCardDTO("4242424242424242", "123", 12, 2030, true))
            .blockingGet() as CreateCardAccountStatus.Success).paymentId
        // The tests that expect a processing fee on the basket pass default = true.
        if (default) koin.get<SetDefaultPaymentAccountUseCase>()(id).blockingAwait()
        return id
    }

    @Test
    fun theBasketShowsItsDishesFeesAndTotalAndPlusAndRemoveChangeThem() {
        // Five colas and one lager: €11.00 is 5 × €2.20, and the total €17.40 covers both dishes
        // plus six 15c deposits (€0.90).
        val activity = openBasketWith(*Array(5) { "Cola 330ml" }, "Craft lager 330ml")
        assertTrue(shown(screen(activity)).containsAll(listOf("Cola 330ml", "5x", "€11.00", "Craft lager 330ml", "15c x6", "€17.40")))

        fun tap(dish: String, button: Int) = basketRow(activity, dish).findViewById<View>(button).performClick().also { settle() }
        // One more cola gives 6 × €2.20 = €13.20 and seven deposits, and the total rises by €2.35,
        // from €17.40 to €19.75.
        tap("Cola 330ml", R.id.basket_item_action_button_right) // +
        val more = shown(screen(activity))
        assertTrue(more.toString(), more.containsAll(listOf("6x", "€13.20", "15c x7", "€19.75")))
        tap("Cola 330ml", R.id.basket_item_action_button_left) // −
        tap("Craft lager 330ml", R.id.basket_item_action_button_left) // the bin of the last one
        val now = shown(screen(activity))
        // Back to five colas alone: €11.00 plus 5 × 15c = €11.75.
        assertTrue(now.toString(), now.containsAll(listOf("5x", "€11.00", "15c x5", "€11.75")))
        assertTrue(now.toString(), "Craft lager 330ml" !in now)
        // The basket singleton must agree with the screen and hold only the cola.
        assertEquals(listOf("Cola 330ml"), Basket.getInstance().products.map { it.sectionItem.name }.distinct())
    }

    @Test
    fun tableServiceWithTheTableNumberTypedIsTheOrdersPickup() {
        val activity = openBasketWith(*Array(5) { "Cola 330ml" }) {
            // beforeStart edits the restaurant's stored JSON so it offers pickup types 0 and 2;
            // without it the selector has no second tab to tap.
            val pizza = WelvitecServer.state().restaurants(13159).single { it.get("PhysicalRestaurantId").asInt == 101 }
            pizza.add("PickupLocationTypes", JsonParser.parseString("[0, 2]"))
        }
        val selector = screen(activity).findViewById<TabLayout>(R.id.pickupTypeSelector)
        selector.getTabAt(1)!!.view.performClick()
        settle()
        // The table-number sheet is registered with the child fragment manager of the basket
        // screen's first child fragment, not the basket fragment's own, so sheet() cannot find it.
        val tableSheet = (activity.topFragment!!.childFragmentManager.fragments.first().childFragmentManager
            .findFragmentByTag("EnterTableNumberBottomSheetDialog") as DialogFragment).requireView()
        tableSheet.findViewById<EditText>(R.id.table_number_input_edit_text).setText("7")
        tableSheet.findViewById<View>(R.id.add_table_number_button).performClick()
        settle()
        tapOrder(activity)
        // The type of the tapped tab and the typed table number both reach the order.
        assertEquals(2, lastOrder().get("PickupLocationType").asInt)
        assertEquals(7, lastOrder().get("PickupLocationId").asInt)
        assertTrue(activity.topFragment is SubmitOrderFragment)
    }

    @Test
    fun aPreOrderSlotPickedInTheSheetIsTheOrdersTime() {
        val activity = openBasketWith(*Array(5) { "Cola 330ml" })
        val slots = screen(activity).findViewById<View>(R.id.deliver_slots)
        assertTrue(slots.isShown)
        slots.performClick()
        settle()
        val list = sheet(activity, TimeSlotSelectionBottomSheet::class.java.name).findViewById<RecyclerView>(R.id.recycler_view)
        // The sheet's list is measured and laid out by hand so its view holders exist; otherwise
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1000, 5000)
        // Position 0 is the 20:30 slot, so position 1 is the 21:00 slot asserted below.
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals(listOf("Collection time", "Today 21:00"), shown(slots))
        tapOrder(activity)
        // The clock is in UTC, so the 21:00 shown is stored as 21:00Z.
        assertEquals("2026-12-07T21:00:00Z", lastOrder().get("RequestedDeliveryOrPickupTimeUtc").asString)
    }

    @Test
    fun aPresetTipAndThenACustomTipAreAddedToTheTotal() {
        // A default card is saved before start, so the basket carries the processing fee this test
        // adds into its totals.
        val activity = openBasketWith(*Array(5) { "Cola 330ml" }) { savedCard(default = true) }
        val tips = basketRow(activity, activity.getString(R.string.Tip)).findViewById<TabLayout>(R.id.tips)
        tips.getTabAt(1)!!.view.performClick() // 10 %
        settle()
        // 10 % of the €11.00 food is €1.10, and €13.10 is 11.00 + 0.75 deposits + 1.10 tip + 0.25
        // fee.
        assertTrue(shown(screen(activity)).containsAll(listOf("Tip", "€1.10", "Processing Fee", "€0.25", "€13.10")))
        tips.getTabAt(tips.tabCount - 1)!!.view.performClick() // custom
        settle()
        val custom = sheet(activity, CustomTipBottomSheet.TAG)
        custom.findViewById<EditText>(R.id.tipAmountEditText).setText("2.00")
        custom.findViewById<View>(R.id.done).performClick()
        settle()
        // The custom €2.00 replaces the preset tip: 11.00 + 0.75 + 2.00 + 0.25 = €14.00.
        assertTrue(shown(screen(activity)).containsAll(listOf("Tip", "€2.00", "€14.00")))
        tapOrder(activity)
        assertEquals(2.0, lastOrder().get("TipAmount").asDouble, 0.001)
    }

    @Test
    fun theChefsNoteWrittenReachesThePlacedOrder() {
        val activity = openBasketWith(*Array(5) { "Cola 330ml" })
        // The text is set straight into the row's field and no save button is tapped; the placed
        // order still carries it.
        basketRow(activity, "Note for the chef (Optional)").findViewById<EditText>(R.id.notesForChef).setText("No ice, please")
        tapOrder(activity)
        assertTrue(activity.topFragment is SubmitOrderFragment)
        assertEquals("No ice, please", lastOrder().get("ChefNote").asString)
    }

    @Test
    fun anUnknownVoucherIsRefusedWithTheServersMessageAndAKnownOneTakesItsAmountOff() {
        val activity = openBasketWith(*Array(5) { "Cola 330ml" })
        basketRow(activity, activity.getString(R.string.add_voucher)).performClick()
        settle()
        val voucherSheet = sheet(activity, AddVoucherBottomSheet.TAG)
        val code = voucherSheet.findViewById<EditText>(R.id.voucher_input_edit_text)
        code.setText("NOPE")
        voucherSheet.findViewById<View>(R.id.add_voucher_button).performClick()
        settle()
        // The error is the server's text, shown on the input layout; the sheet stays open, so the
        // same field is reused for the next code.
        assertEquals("The voucher code \"NOPE\" is not valid.", voucherSheet.findViewById<TextInputLayout>(R.id.voucher_input_layout).error)
        code.setText("WELCOME5")
        voucherSheet.findViewById<View>(R.id.add_voucher_button).performClick()
        settle()
        val now = shown(screen(activity))
        // €6.75 is the €11.75 total minus the €5.00 voucher.
        assertTrue(now.toString(), now.containsAll(listOf("-€5.00", "€6.75")))
        // No order button has been tapped, yet the server's last order already holds the
        // discounted total, so applying the voucher goes through an order on the server.
        assertEquals(6.75, lastOrder().get("TotalAmount").asDouble, 0.001)
    }

    @Test
    fun theSavedCardChosenInThePaymentSheetPaysTheOrder() {
        var card = 0
        // The card is not made the default, so picking it in the sheet is what sets the payment.
        val activity = openBasketWith(*Array(5) { "Cola 330ml" }) { card = savedCard(default = false) }
        screen(activity).findViewById<View>(R.id.payment_type_change).performClick()
        settle()
        val paymentSheet = sheet(activity, PaymentMethodSelectionBottomSheet.TAG)
        // drop(1) skips the sheet's first text; then come cash, the saved card by its last four
        // digits, and the add-new-card row, in list order.
        assertEquals(listOf("Cash", "Card ****4242", activity.getString(R.string.add_new_card)), shown(paymentSheet).drop(1))
        val list = paymentSheet.findViewById<RecyclerView>(R.id.recycler_view)
        // Child 1 is the card row, matching the order checked above.
        list.getChildAt(1).performClick()
        settle()
        assertTrue(shown(screen(activity)).contains("Card ****4242"))
        tapOrder(activity)
        assertEquals(card, lastOrder().get("PaymentAccountId").asInt)
    }

    @Test
    fun alcoholNeedsTheAgeConfirmedBeforeTheOrderIsPlaced() {
        var userId = 0
        val activity = openBasketWith("Craft lager 330ml", "Craft lager 330ml") {
            // Swaps the logged-in user for the account found by phone: prompt data is added to its
            // JSON, a session under the same cookie is opened for it, and AppSettings gets its
            // details directly so the app sees the prompt.
            val state = WelvitecServer.state()
            val account = state.accountForPhone("+353871234567")
            account.add("RequireAgeConfirmationForAlcoholOrdersData", JsonParser.parseString(
                "{DisplayConfirmationPrompt: true, MessageText: 'Are you 18 or over?', ConfirmationButtonText: 'Yes', DenyButtonText: 'No'}"))
            userId = account.get("UserId").asInt
            state.openSession("basket-screens", userId)
            AppSettings.getInstance().userAccountDetails = Gson().fromJson(account, AccountDetailDTO::class.java)
        }
        // With two lagers in the basket, ordering first shows the age prompt built from that data.
        tapOrder(activity)
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Are you 18 or over?", shadowOf(dialog).message)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle()
        // The confirmation is recorded on the server account, and the submit screen opens.
        assertTrue(WelvitecServer.state().account(userId).get("AgeConfirmedForAlcohol").asBoolean)
        assertTrue(activity.topFragment is SubmitOrderFragment)
    }

    @Test
    fun placingTheOrderCreatesItWithTheTotalShownAndOpensTheSubmitScreen() {
        // paid by the default card: its processing fee (€0.25 at Rathmines Pizza) is in both totals
        val activity = openBasketWith(*Array(5) { "Cola 330ml" }) { WelvitecServer.setAcceptCardPayments(true); savedCard(default = true) }
        assertTrue(shown(screen(activity)).containsAll(listOf("Processing Fee", "€0.25")))
        // €12.00 is 11.00 food + 0.75 deposits + 0.25 fee, with no tip.
        assertEquals(listOf("Order total", "€12.00"), shown(screen(activity).findViewById(R.id.basket_order)))
        tapOrder(activity)
        assertTrue(activity.topFragment is SubmitOrderFragment)
        assertEquals(12.00, lastOrder().get("TotalAmount").asDouble, 0.001)
        assertEquals(1, lastOrder().get("OrderState").asInt) // placed (card) by the submit screen
        // The submit screen shows the fee as its own row; scrolling makes sure that row is laid
        // out.
        val fee = screen(activity).findViewById<RecyclerView>(R.id.recycler_view).scrollToRow("Processing fee")
        assertTrue(shown(fee).toString(), shown(fee).contains("€0.25"))
    }
}
