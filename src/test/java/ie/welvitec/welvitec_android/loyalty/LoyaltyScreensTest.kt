/*
 * Drives the app through Robolectric from its start, as a logged-in user against WelvitecServer,
 * to check the loyalty banner on the order-submitted screen and the voucher it leads to.
 * orderAfter opens a session and places earlier orders while SubmitApi's clock is set an hour
 * back, then sets it forward. It then checks out from the basket and settles the UI. One test
 * counts the banner's filled stars. The other opens the earned voucher, goes back and applies its
 * code to a new basket. stop resets the shared basket, view animations, both clocks and the
 * server, so no later test inherits them.
 */
package ie.welvitec.welvitec_android.loyalty

import android.view.View
import android.widget.ImageView
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ie.welvitec.welvitec_android.MainActivity
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.row
import ie.welvitec.welvitec_android.checkoutFiveColasAtRathmines
import ie.welvitec.welvitec_android.createdPizzaOrder
import ie.welvitec.welvitec_android.features.loyalty.view.LoyaltyDetailsFragment
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.SubmitOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.view.SubmitOrderFragment
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData
import ie.welvitec.welvitec_android.features.wallet.domain.GetPaymentAccountsUseCase
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.settle
import ie.welvitec.welvitec_android.startApp
import ie.welvitec.welvitec_android.texts
import ie.welvitec.welvitec_android.topFragment
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowView
import stubs.server.RestaurantApi
import stubs.server.SubmitApi
import stubs.server.WelvitecServer
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

/** The loyalty banner after an order and its voucher details, as a logged-in user (7) reaches them from the app's start (LOYALTY on in the seed). */
@RunWith(RobolectricTestRunner::class)
class LoyaltyScreensTest {

    /**
     * Both clocks read this instant as the current time, and the earlier orders are stamped 3600
     * seconds before it.
     */
    private val now = Instant.parse("2026-12-07T20:00:00Z")

    @After
    fun stop() {
        // Basket is a singleton, so without this the colas checked out here would still be in the
        // next test's basket.
        Basket.getInstance().clearBasket()
        ShadowView.setUseRealViewAnimations(false)
        RestaurantApi.setClock(null)
        SubmitApi.setClock(null)
        WelvitecServer.stop()
    }

    /** Starts logged in as user 7 with [delivered] orders placed an hour ago (delivered by now), then places a cash order from the basket. */
    private fun orderAfter(delivered: Int): MainActivity {
        // The session name given to openSession matches the cookie passed to startApp, which is
        // how user 7 ends up logged in.
        val activity = startApp(".ASPXAUTH=loyalty-screens") {
            WelvitecServer.state().openSession("loyalty-screens", 7)
            SharedPreferenceManager.getInstance().saveRememberUser(true)
            ShadowView.setUseRealViewAnimations(true)
            RestaurantApi.setClock(Clock.fixed(now, ZoneOffset.UTC))
            SubmitApi.setClock(Clock.fixed(now.minusSeconds(3600), ZoneOffset.UTC))
            val koin = GlobalContext.get()
            // single() makes setup fail unless user 7 has exactly one payment account; its id pays
            // for every earlier order.
            val cash = koin.get<GetPaymentAccountsUseCase>()(true, true).blockingGet().single().paymentAccountId
            repeat(delivered) {
                // Each pass submits the order from createdPizzaOrder() for cash, with runBlocking
                // waiting for the suspend call.
                runBlocking { koin.get<SubmitOrderUseCase>()(SubmitOrderData(cash, "", null, 101L, 11.0, createdPizzaOrder(), "EUR", 1, 0.0, "CashPaymentAccount")) }
            }
            // Setting the clock back to now before the UI order leaves that order too recent to
            // count, which the two-of-five star check relies on.
            SubmitApi.setClock(Clock.fixed(now, ZoneOffset.UTC))
        }
        activity.checkoutFiveColasAtRathmines()
        // The top fragment after checkout is taken to be the basket; clicking its order button
        // submits, and settle lets the submit screen appear.
        activity.topFragment!!.requireView().findViewById<View>(R.id.basket_order).performClick()
        settle()
        return activity
    }

    /**
     * The banner is looked up on the whole activity rather than in a fragment's view.
     */
    private fun banner(activity: MainActivity): View = activity.findViewById(R.id.loyalty_banner)

    @Test
    fun theSubmitScreensBannerShowsTheServersCountOfDeliveredOrders() {
        val activity = orderAfter(delivered = 2)
        assertTrue(activity.topFragment is SubmitOrderFragment)
        assertTrue(texts(banner(activity)).contains("20% off your next order")) // the reward of the seeded rule
        // The first child of the progress view is taken as the row of stars; a star counts as
        // filled when Robolectric's shadow shows its drawable was created from ic_star_full.
        val stars = banner(activity).findViewById<ViewGroup>(R.id.progress).getChildAt(0) as ViewGroup
        val filled = (0 until stars.childCount).count {
            shadowOf(stars.getChildAt(it).findViewById<ImageView>(R.id.circle_indicator).drawable).createdFromResId == R.drawable.ic_star_full
        }
        assertEquals(2 to 5, filled to stars.childCount) // the order just placed is not delivered yet
        assertTrue(banner(activity).findViewById<View>(R.id.how_works).isShown)
    }

    @Test
    fun theEarnedVoucherOpensFromTheBannerAndTheNextBasketAcceptsIt() {
        // Five earlier orders reach the reward, so the banner offers a voucher to view.
        val activity = orderAfter(delivered = 5)
        banner(activity).findViewById<View>(R.id.view_voucher).performClick()
        settle()
        assertTrue(activity.topFragment is LoyaltyDetailsFragment)
        assertEquals("LOYAL7-1", activity.findViewById<TextView>(R.id.voucher_code_value).text.toString())

        activity.onBackPressedDispatcher.onBackPressed() // back on the submit screen: OK, and the next order
        settle()
        activity.findViewById<View>(R.id.okButton).performClick()
        settle()
        activity.checkoutFiveColasAtRathmines()
        val basket = activity.topFragment!!
        basket.requireView().findViewById<RecyclerView>(R.id.recycler_view).row("Add a voucher")!!.performClick()
        settle()
        // The voucher entry sheet is taken to be the last child fragment the basket holds after
        // the row click.
        val sheet = basket.childFragmentManager.fragments.last().requireView()
        sheet.findViewById<TextView>(R.id.voucher_input_edit_text).text = "LOYAL7-1"
        sheet.findViewById<View>(R.id.add_voucher_button).performClick()
        settle()
        val shown = texts(basket.requireView())
        assertTrue(shown.toString(), shown.containsAll(listOf("Voucher LOYAL7-1", "-€2.20", "€9.55"))) // 20% off the €11 of colas
    }
}
