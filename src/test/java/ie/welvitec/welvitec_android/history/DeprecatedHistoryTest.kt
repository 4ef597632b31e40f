/*
 * Loads the legacy history list through DeprecatedHistoryViewModel from Koin, first empty and then
 * after an order is placed, and checks that the order comes back in full. createdPizzaOrder only
 * creates the order; it reaches history once SubmitOrderUseCase submits it with the user's cash
 * account.
 */
package ie.welvitec.welvitec_android.history

import android.os.Looper
import ie.welvitec.welvitec_android.features.previous_orders.view.DeprecatedHistoryViewModel
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.SubmitOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData
import ie.welvitec.welvitec_android.features.wallet.domain.GetPaymentAccountsUseCase
import ie.welvitec.welvitec_android.pointAppAtReplacementServer
import ie.welvitec.welvitec_android.createdPizzaOrder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.WelvitecServer

/** The legacy history list (order status off) as DeprecatedHistoryFragment gets its view model, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class DeprecatedHistoryTest {

    @After
    fun stop() = WelvitecServer.stop()

    @Test
    fun theLegacyListIsEmptyUntilAnOrderIsPlacedThenHoldsThatOrderInFull() {
        pointAppAtReplacementServer(".ASPXAUTH=legacy-history-session")
        WelvitecServer.state().openSession("legacy-history-session", 7)
        val koin = GlobalContext.get()
        // Gets a view model from Koin for each load; loading is asynchronous, so the main looper
        // is idled and the thread sleeps 20 ms up to 250 times (about 5 seconds) until
        // onPreviousOrderListLoaded has a value.
        fun load() = koin.get<DeprecatedHistoryViewModel>().run {
            loadHistoryOrders()
            repeat(250) {
                shadowOf(Looper.getMainLooper()).idle()
                onPreviousOrderListLoaded.value?.let { return@run it.peek() }
                Thread.sleep(20)
            }
            // Reached only when no list arrived within those 250 rounds.
            throw AssertionError("timed out")
        }

        assertEquals(emptyList<Any>(), load())

        val orderId = createdPizzaOrder()
        // single() fails unless cash is the user's one payment account.
        val cash = koin.get<GetPaymentAccountsUseCase>()(true, true).blockingGet().single().paymentAccountId
        runBlocking { koin.get<SubmitOrderUseCase>()(SubmitOrderData(cash, "", null, 101L, 11.0, orderId, "EUR", 1, 0.0, "CASH")) }

        // The list must now hold exactly this one order, with its restaurant and items.
        val order = load().single()
        assertEquals(orderId, order.orderId)
        assertEquals("Rathmines Pizza", order.restaurantName)
        assertEquals(listOf("Margherita"), order.previousOrderItemVms.map { it.name })
        // No rating has been given yet, so the field stays null.
        assertEquals(null, order.userRating)
    }
}
