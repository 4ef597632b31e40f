/*
 * Each test drives MainActivity from its start through placeOrder, which sets the server session,
 * both clocks, the feature list and an optional saved card in the block given to
 * startAppController, then taps through checkout to the place-order button. Checks read the top
 * fragment's texts, the orders and accounts held by WelvitecServer, and the intents Robolectric
 * records as started. stop puts back the global state the tests change, meaning the singleton
 * basket, real view animations and both API clocks, before the server stops.
 */
package ie.welvitec.welvitec_android.submitorder

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonArray
import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.row
import ie.welvitec.welvitec_android.checkoutFiveColasAtRathmines
import ie.welvitec.welvitec_android.data.dto.account.AddNewPaymentCardDTO
import ie.welvitec.welvitec_android.features.basket.view.BasketFragment
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.Callback3DSClientSecretUseCase
import ie.welvitec.welvitec_android.features.submitorder.view.DeprecatedSubmitOrderFragment
import ie.welvitec.welvitec_android.features.submitorder.view.SubmitOrderFragment
import ie.welvitec.welvitec_android.features.wallet.domain.CreateNewCardPaymentAccountUseCase
import ie.welvitec.welvitec_android.fragment.TypeContactFragment
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.settle
import ie.welvitec.welvitec_android.startAppController
import ie.welvitec.welvitec_android.texts
import ie.welvitec.welvitec_android.topFragment
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowView
import stubs.server.RestaurantApi
import stubs.server.SubmitApi
import stubs.server.WelvitecServer
import java.net.URL
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset

/** Submit and pay an order placed in the basket, as a logged-in user reaches it from the app's start (collection, Rathmines Pizza). */
@RunWith(RobolectricTestRunner::class)
class SubmitScreensTest {

    /**
     * Both APIs are fixed at this instant while ordering, and one test later moves SubmitApi on by
     * 60 s.
     */
    private val placedAt = Instant.parse("2026-12-07T20:00:00Z")

    @After
    fun stop() {
        // The Basket singleton outlives the activity, so it is emptied after each test, or the
        // next one would begin with five colas already in it.
        Basket.getInstance().clearBasket()
        // placeOrder switches real view animations on, and ShadowView holds that setting for the
        // whole process, so it is switched off again here.
        ShadowView.setUseRealViewAnimations(false)
        RestaurantApi.setClock(null)
        SubmitApi.setClock(null)
        WelvitecServer.stop()
    }

    /**
     * From the start logged in: Pickup here → Rathmines Pizza → five colas (€11) → checkout → pay with the saved [card]
     * (cash when null) → place order; the order status switched off when not [statusOn].
     */
    private fun placeOrder(card: String? = null, statusOn: Boolean = true): ActivityController<MainActivity> {
        // The cookie value given here matches the session that openSession then creates for the
        // logged-in user.
        val controller = startAppController(".ASPXAUTH=submit-screens") {
            WelvitecServer.state().openSession("submit-screens", userId())
            SharedPreferenceManager.getInstance().saveRememberUser(true)
            ShadowView.setUseRealViewAnimations(true)
            RestaurantApi.setClock(Clock.fixed(placedAt, ZoneOffset.UTC))
            SubmitApi.setClock(Clock.fixed(placedAt, ZoneOffset.UTC))
            // An empty Features array on white label 13159 is how statusOn = false is set up,
            // after which the legacy DeprecatedSubmitOrderFragment is expected.
            if (!statusOn) WelvitecServer.state().whiteLabel(13159).getAsJsonObject("AppConfig").add("Features", JsonArray())
            // With no card, null compared with true gives false, so cash orders run with card
            // payments off.
            WelvitecServer.setAcceptCardPayments(card?.startsWith("400000") == true) // the 3-D Secure test cards go through
            // The card is saved through the app's own use case, blocking until it returns, so the
            // basket's payment picker can list it later.
            card?.let { GlobalContext.get().get<CreateNewCardPaymentAccountUseCase>()(AddNewPaymentCardDTO(it, "123", 12, 2030, true)).blockingGet() }
        }
        val activity = controller.get()
        activity.checkoutFiveColasAtRathmines()
        val basket = activity.topFragment!!.requireView()
        card?.let {
            basket.findViewById<View>(R.id.payment_selection).performClick()
            settle()
            // The payment sheet is the basket fragment's last child fragment, and its rows show a
            // card as "Card ****" plus its last four digits, "Card ****3184" for 4000002760003184.
            val sheet = activity.topFragment!!.childFragmentManager.fragments.last().requireView()
            activity.tapRow(sheet.findViewById(R.id.recycler_view), "Card ****" + it.takeLast(4))
        }
        basket.findViewById<View>(R.id.basket_order).performClick()
        settle()
        return controller
    }

    private fun MainActivity.tapRow(list: RecyclerView, text: String) {
        // The !! makes a missing row fail the test with a NullPointerException rather than a
        // silent skip.
        list.row(text)!!.performClick()
        settle()
    }

    private fun shown(activity: MainActivity) = texts(activity.topFragment!!.requireView())

    /** The account of the phone that logged in (the server makes it on its first login). */
    private fun userId() = WelvitecServer.state().accountForPhone("+353861234567").get("UserId").asInt

    /** The order the server took payment for (the basket also leaves created orders for its voucher). */
    private fun placedOrder() = WelvitecServer.state().orders().single { it.has("TsSubmitted") }

    private fun tapDialogButton(action: DialogAction) {
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(action).performClick()
        settle()
    }

    @Test
    fun aCashOrderIsPlacedItsStatusMovesOnAndACancelInTimeCancelsItOnTheServer() {
        val activity = placeOrder().get()
        assertTrue(activity.topFragment is SubmitOrderFragment)
        assertTrue(shown(activity).contains("The restaurant has your order."))

        // a minute after placing: the restaurant has accepted it, the last second of the cancel period
        SubmitApi.setClock(Clock.fixed(placedAt.plusSeconds(60), ZoneOffset.UTC))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(23)) // status re-polled at 10 s, receipt ready at 23 s
        settle()
        assertTrue(shown(activity).contains("The restaurant is preparing your order."))

        activity.findViewById<View>(R.id.viewReceipt).performClick()
        // getNextStartedActivity takes the intent off Robolectric's queue, so each started
        // activity can be read only once; the link is a fixed host followed by the ReceiptCode the
        // server stored for the order.
        assertEquals("https://receipt.example/" + placedOrder().get("ReceiptCode").asString, shadowOf(activity).nextStartedActivity.dataString)

        // Still within the 60 s, the cancel goes through and the server marks the order 6.
        activity.findViewById<View>(R.id.cancelOrder).performClick()
        settle()
        assertEquals(6, placedOrder().get("OrderState").asInt)
        assertTrue(activity.topFragment is BasketFragment) // the screen closes on the cancel
    }

    @Test
    fun withOrderStatusOffTheLegacyScreenRatesTheAppHighToTheStoreAndLowToTheContactRoute() {
        val activity = placeOrder(statusOn = false).get()
        assertTrue(activity.topFragment is DeprecatedSubmitOrderFragment)

        // The rating decides where the dialog's positive button leads: 5 opens the url_welvitec
        // link, while 2 later opens TypeContactFragment.
        activity.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        settle()
        tapDialogButton(DialogAction.POSITIVE)
        assertEquals(activity.getString(R.string.url_welvitec), shadowOf(activity).nextStartedActivity.dataString)

        activity.findViewById<View>(R.id.cancelOrder).performClick() // in time: back to the basket, order again
        settle()
        assertEquals(6, placedOrder().get("OrderState").asInt)
        assertTrue(activity.topFragment is BasketFragment)
        activity.topFragment!!.requireView().findViewById<View>(R.id.basket_order).performClick()
        settle()

        activity.findViewById<RatingBar>(R.id.ratingBar).rating = 2f
        settle()
        tapDialogButton(DialogAction.POSITIVE) // "Give feedback"
        assertTrue(activity.topFragment is TypeContactFragment) // the white label's contact form, with its phone number
        // The low rating is also stored on the server against the logged-in account.
        assertEquals(2, WelvitecServer.state().account(userId()).get("AppRating").asInt)
    }

    @Test
    fun aCardTheServerAsksToAuthoriseGoesToTheBankPageAndTheReturnLinkShowsTheOrderPlaced() {
        val app = RuntimeEnvironment.getApplication()
        val browser = ComponentName("com.android.browser", "com.android.browser.BrowserActivity")
        // A browser activity with an http VIEW filter is registered so that an http link resolves
        // in Robolectric's package manager and its intent can be read from nextStartedActivity.
        shadowOf(app.packageManager).addActivityIfNotPresent(browser)
        shadowOf(app.packageManager).addIntentFilterForActivity(browser, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("http")
        })
        val controller = placeOrder(card = "4000002760003184")
        val activity = controller.get()
        val bankPage = shadowOf(activity).nextStartedActivity.dataString // opened in the browser
        assertTrue(shown(activity).contains(activity.getString(R.string.submit_order_placing)))

        controller.pause().stop()
        // Rewriting '?' turns a link of the form path?query into path/Authorise?query for the
        // authorising step and into path/Return?query for the link back; replace changes every
        // '?', so this expects one in the link.
        URL(bankPage.replace("?", "/Authorise?")).readText() // the person authorises on the bank's page
        // The return link arrives as ARG_LINK_WELVITEC on a new intent to the stopped activity,
        // which is then restarted and resumed.
        controller.newIntent(Intent(activity, MainActivity::class.java)
            .putExtra(MainActivity.ARG_LINK_WELVITEC, bankPage.replace("?", "/Return?"))).restart().resume()
        settle()
        assertTrue(GlobalContext.get().get<Callback3DSClientSecretUseCase>().hasSameClientSecret(bankPage)) // the link was taken
        assertTrue(shown(activity).contains(activity.getString(R.string.submit_order_placed)))
        assertEquals(1, placedOrder().get("OrderState").asInt)
    }

    @Test
    fun aDeclinedCardShowsTheServersMessageAndLeavesTheOrderUnpaid() {
        val activity = placeOrder(card = "4242424242424242").get()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(texts(dialog.window!!.decorView).contains("Your card was declined. Please choose another payment method."))
        // The declined order is told apart from the other orders the basket created by having a
        // PaymentStatus at all.
        val declined = WelvitecServer.state().orders().single { it.has("PaymentStatus") }
        assertEquals("Declined" to 0, declined.get("PaymentStatus").asString to declined.get("OrderState").asInt) // still created, unpaid
        // Confirming the decline dialog leaves the submit screen for the basket.
        tapDialogButton(DialogAction.POSITIVE)
        assertTrue(activity.topFragment is BasketFragment)
    }
}
