/*
 * Checks that GetPreviousOrdersUseCase returns only submitted orders, with their delivery type,
 * restaurant and progress. Two orders are created for user 7, but only one is submitted with the
 * cash account, so the history must hold exactly that one.
 */
package ie.welvitec.welvitec_android.history

import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrdersUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.model.DeliveryType
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.SubmitOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData
import ie.welvitec.welvitec_android.features.wallet.domain.GetPaymentAccountsUseCase
import ie.welvitec.welvitec_android.pointAppAtReplacementServer
import ie.welvitec.welvitec_android.createdPizzaOrder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.WelvitecServer

/** The order history through the app's Koin wiring against the replacement server (user 7). */
@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    @After
    fun stop() = WelvitecServer.stop()

    @Test
    fun aPlacedOrderAppearsInTheHistoryWithItsProgressAndAnUnplacedOneDoesNot() {
        pointAppAtReplacementServer(".ASPXAUTH=history-session")
        WelvitecServer.state().openSession("history-session", 7)
        val koin = GlobalContext.get()
        val placed = createdPizzaOrder()
        createdPizzaOrder() // left unpaid
        // single() fails unless cash is the user's only payment account.
        val cash = koin.get<GetPaymentAccountsUseCase>()(true, true).blockingGet().single().paymentAccountId
        runBlocking { koin.get<SubmitOrderUseCase>()(SubmitOrderData(cash, "", null, 101L, 11.0, placed, "EUR", 1, 0.0, "CASH")) }

        val history = runBlocking { koin.get<GetPreviousOrdersUseCase>()(10, 0) }

        // Only the submitted order is listed; the unpaid one must not appear.
        assertEquals(listOf(placed), history.map { it.orderId })
        val order = history.single()
        assertEquals(DeliveryType.Collect, order.deliveryType)
        assertEquals("Rathmines Pizza", order.restaurantName)
        // A freshly submitted collection order shows a progress bar at step 1 of 4.
        assertTrue(order.progressStatus.shouldDisplayProgressBar)
        assertEquals(1, order.progressStatus.currentStatus)
        assertEquals(4, order.progressStatus.numberStatusToBeDisplayed)
    }
}
