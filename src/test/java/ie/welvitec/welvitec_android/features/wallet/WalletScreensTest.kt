/*
 * Exercises the wallet through real screens for user 7: opening it from the drawer, making a card
 * the default, deleting a card, adding one through NewCardFragment, and adding one from the
 * basket's payment sheet. startLoggedIn opens the server session and saves cards with
 * CreateNewCardPaymentAccountUseCase before the activity is shown, so the wallet loads them from
 * the server. serverAccounts reads the server's view back after each UI action, so the tests check
 * both the screen and the stored result. Basket is a process-wide singleton, so the After clears
 * it along with the animation switch, clock and server.
 */
package ie.welvitec.welvitec_android.features.wallet

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.checkoutFiveColasAtRathmines
import ie.welvitec.welvitec_android.scrollToRow
import ie.welvitec.welvitec_android.data.dto.account.AddNewPaymentCardDTO
import ie.welvitec.welvitec_android.features.basket.view.BasketFragment
import ie.welvitec.welvitec_android.features.basket.view.PaymentMethodSelectionBottomSheet
import ie.welvitec.welvitec_android.features.wallet.domain.CreateNewCardPaymentAccountUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.GetPaymentAccountsUseCase
import ie.welvitec.welvitec_android.features.wallet.view.WalletFragment
import ie.welvitec.welvitec_android.fragment.NewCardFragment
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.settle
import ie.welvitec.welvitec_android.startApp
import ie.welvitec.welvitec_android.texts
import ie.welvitec.welvitec_android.topFragment
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import ie.welvitec.welvitec_android.view.cardView.creditcardentry.library.CreditCardForm
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset
import java.util.Calendar
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowView
import stubs.server.RestaurantApi
import stubs.server.WelvitecServer

/** The wallet of a logged-in user (7) from the drawer and from checkout, through the screens from the app's start. */
@RunWith(RobolectricTestRunner::class)
class WalletScreensTest {

    /**
     * One year past the current one keeps every expiry date in the future whenever the tests run;
     * typeCard types its last two digits.
     */
    private val nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1

    @After
    fun stop() {
        // The basket singleton outlives the activity, so a checkout test's items would otherwise
        // appear in the next test.
        Basket.getInstance().clearBasket()
        ShadowView.setUseRealViewAnimations(false)
        RestaurantApi.setClock(null)
        WelvitecServer.stop()
    }

    /** Starts the app logged in as user 7 ("remember me"), with the cards [numbers] already saved in the wallet. */
    private fun startLoggedIn(vararg numbers: String, beforeStart: () -> Unit = {}): MainActivity = startApp(".ASPXAUTH=wallet-screens") {
        // The session id must match the cookie passed to startApp, or the app's requests are not
        // logged in as user 7.
        WelvitecServer.state().openSession("wallet-screens", 7)
        SharedPreferenceManager.getInstance().saveRememberUser(true)
        val createCard = GlobalContext.get().get<CreateNewCardPaymentAccountUseCase>()
        // blockingGet waits for each save, so all cards exist on the server before the app starts;
        // they are saved in the given order, which the first test expects as the list order.
        numbers.forEach { createCard(AddNewPaymentCardDTO(it, "123", 12, nextYear, true)).blockingGet() }
        // Runs after the cards are saved, so a test can add clock or animation settings on top.
        beforeStart()
    }

    /** Opens the drawer with its button and taps Wallet; returns the wallet's list. */
    private fun openWallet(activity: MainActivity): RecyclerView {
        val drawerLayout = activity.findViewById<DrawerLayout>(R.id.drawerLayout)
        activity.menuButton.performClick()
        // The drawer opens by animation: 20 rounds of computeScroll plus 50 ms of looper time
        // advance it about one second, so Wallet is laid out and tappable before the click.
        repeat(20) { drawerLayout.computeScroll(); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        activity.findViewById<View>(R.id.menuWallet).performClick()
        settle()
        assertTrue(activity.topFragment.toString(), activity.topFragment is WalletFragment)
        // The wallet's list is looked up inside the top fragment's view; requireView throws if
        // that fragment has no view.
        return activity.topFragment!!.requireView().findViewById(R.id.recyclerView)
    }

    /** The user's payment methods as the server now holds them (description → default). */
    private fun serverAccounts() = GlobalContext.get().get<GetPaymentAccountsUseCase>()(true, true).blockingGet()
        .associate { it.description to it.isDefaultPaymentMethod }

    /** Types the card into NewCardFragment's form (expiry key by key, as the field formats it) and taps save. */
    private fun typeCard(activity: MainActivity, number: String) {
        val screen = activity.topFragment!!.requireView()
        screen.findViewById<CreditCardForm>(R.id.credit_card_form).entry.creditCardText.setText(number)
        val date = screen.findViewById<EditText>(R.id.cardDate)
        // The field is cleared, then month 12 and the year's last two digits are appended one key
        // at a time so its formatting reacts to each key as it would to typing.
        date.setText("")
        "12${nextYear % 100}".forEach { date.append(it.toString()) }
        screen.findViewById<EditText>(R.id.card_security_code).setText("123")
        screen.findViewById<View>(R.id.save_card_button).performClick()
        settle()
    }

    @Test
    fun theWalletMakesATappedCardTheDefaultAndDeletesAnother() {
        val activity = startLoggedIn("4111111111111111", "5555555555554444")
        val list = openWallet(activity)
        // Cash comes first, then the saved cards labelled by their last four digits; only the
        // first text of each of the first three rows is compared.
        assertEquals(listOf("Cash", "Card ****1111", "Card ****4444"), (0 until 3).map { texts(list.getChildAt(it)).first() })

        // scrollToRow brings the row into the laid-out part of the list in case it is off screen;
        // tapping a card makes it the default.
        list.scrollToRow("Card ****1111").performClick()
        settle()
        // Checks the server, not just the screen, so the tap must have been saved.
        assertEquals(true, serverAccounts()["Card ****1111"])
        assertTrue(list.scrollToRow("Card ****1111").findViewById<View>(R.id.default_label).isShown)

        list.scrollToRow("Card ****4444").findViewById<View>(R.id.delete_card_button).performClick()
        settle(500)
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // After deletion the server holds only cash and the card made default above, which keeps
        // its default flag.
        assertEquals(mapOf("Cash" to false, "Card ****1111" to true), serverAccounts())
        assertTrue(texts(list).toString(), "Card ****4444" !in texts(list))
    }

    @Test
    fun aCardTypedIntoTheFormIsSavedAndListedAndAnInvalidNumberRefused() {
        val activity = startLoggedIn()
        val list = openWallet(activity)
        // The first view with id mainGroup in a cash-only list opens the new-card form, as the
        // next assertion requires.
        list.findViewById<View>(R.id.mainGroup).performClick()
        settle()
        assertTrue(activity.topFragment.toString(), activity.topFragment is NewCardFragment)

        // This number fails the card-number check, so the form shows its error, stays open and
        // saves nothing.
        typeCard(activity, "4111111111111112")
        assertTrue(activity.topFragment!!.requireView().findViewById<View>(R.id.number_error).isShown)
        assertEquals(listOf("Cash"), serverAccounts().keys.toList())

        // A valid number is saved and the form returns to the wallet, which lists the new card.
        typeCard(activity, "4111111111111111")
        assertTrue(activity.topFragment.toString(), activity.topFragment is WalletFragment)
        assertEquals(listOf("Cash", "Card ****1111"), serverAccounts().keys.toList())
        val shown = texts(activity.topFragment!!.requireView().findViewById(R.id.recyclerView))
        assertTrue(shown.toString(), shown.contains("Card ****1111"))
    }

    @Test
    fun aCardAddedFromCheckoutComesBackToTheBasketAsItsPaymentMethod() {
        val activity = startLoggedIn {
            ShadowView.setUseRealViewAnimations(true) // the restaurant list's skeleton rows animate forever
            RestaurantApi.setClock(Clock.fixed(Instant.parse("2026-12-07T20:00:00Z"), ZoneOffset.UTC)) // Rathmines Pizza open
        }
        activity.checkoutFiveColasAtRathmines()
        val basket = activity.topFragment!!
        assertTrue(basket.toString(), basket is BasketFragment)

        basket.requireView().findViewById<View>(R.id.payment_type_change).performClick()
        settle()
        // The payment sheet is a child fragment of the basket found by its TAG; the cast and
        // requireView fail if it was not shown.
        val sheet = (basket.childFragmentManager.findFragmentByTag(PaymentMethodSelectionBottomSheet.TAG) as DialogFragment).requireView()
        sheet.findViewById<RecyclerView>(R.id.recycler_view).scrollToRow(activity.getString(R.string.add_new_card)).performClick()
        settle()
        assertTrue(activity.topFragment.toString(), activity.topFragment is NewCardFragment)
        typeCard(activity, "4111111111111111")

        // Identity, not type: the same basket instance must come back, with the new card shown as
        // its payment method.
        assertTrue(activity.topFragment.toString(), activity.topFragment === basket)
        assertEquals("Card ****1111", basket.requireView().findViewById<TextView>(R.id.payment_type).text.toString())
        assertTrue(serverAccounts().toString(), "Card ****1111" in serverAccounts()) // saved to the account
    }
}
