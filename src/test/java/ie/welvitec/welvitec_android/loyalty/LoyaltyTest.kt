/*
 * Exercises the loyalty flow through Koin-wired use cases, with no UI, against WelvitecServer
 * logged in as user 7. Orders are added straight to the server state and then submitted for cash.
 * Moving SubmitApi's clock forward with at() decides when those orders count as completed.
 * GetLoyaltyUseCase reads the resulting progress, LoyaltyDetailsViewModel is built from it, and
 * ApplyVoucherUseCase redeems the earned code on another order. stop resets the clock and the
 * server after each test.
 */
package ie.welvitec.welvitec_android.loyalty

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import ie.welvitec.welvitec_android.features.basket.domain.usecases.ApplyVoucherUseCase
import ie.welvitec.welvitec_android.features.loyalty.domain.usecases.GetLoyaltyUseCase
import ie.welvitec.welvitec_android.features.loyalty.view.LoyaltyDetailsViewModel
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.SubmitOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData
import ie.welvitec.welvitec_android.features.wallet.domain.GetPaymentAccountsUseCase
import ie.welvitec.welvitec_android.pointAppAtReplacementServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import stubs.server.SubmitApi
import stubs.server.WelvitecServer
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset

/** Loyalty progress from completed orders and the voucher earned at the seeded threshold (5), through Koin (user 7). */
@RunWith(RobolectricTestRunner::class)
class LoyaltyTest {

    /**
     * A getter, so Koin's global context is fetched on each use rather than when the test instance
     * is built.
     */
    private val koin get() = GlobalContext.get()
    private val start = Instant.parse("2026-12-11T12:00:00Z")

    @Before
    fun logIn() {
        pointAppAtReplacementServer(".ASPXAUTH=loyalty-session")
        WelvitecServer.state().openSession("loyalty-session", 7)
    }

    @After
    fun stop() {
        SubmitApi.setClock(null)
        WelvitecServer.stop()
    }

    /**
     * Fixes SubmitApi's clock at start plus the given minutes; at(31), for example, puts the time
     * 31 minutes after start.
     */
    private fun at(minutes: Long) = SubmitApi.setClock(Clock.fixed(start.plus(Duration.ofMinutes(minutes)), ZoneOffset.UTC))

    /** A created order as the basket's CreateOrder leaves it: one pizza, 11.00, to collect. */
    private fun createdOrder(): Int = WelvitecServer.state().addOrder(JsonObject().apply {
        addProperty("UserId", 7); addProperty("PhysicalRestaurantId", 101); addProperty("VirtualRestaurantId", 201)
        addProperty("RestaurantName", "Rathmines Pizza"); addProperty("IsoCurrency", "EUR"); addProperty("DeliveryType", 1)
        add("PreviousOrderItemVms", JsonArray())
        addProperty("FoodAmount", 11.0); addProperty("DepositReturnFeeAmount", 0.0); addProperty("DeliveryAmount", 0.0)
        addProperty("TipAmount", 0.0); addProperty("TotalAmount", 11.0); addProperty("OrderState", 0)
    })

    /**
     * Each call creates a new order before submitting it, so repeat(4) gives four separate orders.
     */
    private fun placeOrder() = runBlocking {
        val cash = koin.get<GetPaymentAccountsUseCase>()(true, true).blockingGet().single().paymentAccountId
        koin.get<SubmitOrderUseCase>()(SubmitOrderData(cash, "", null, 101L, 11.0, createdOrder(), "EUR", 1, 0.0, "CashPaymentAccount"))
    }

    /**
     * The !! fails the test if the use case returns no loyalty progress.
     */
    private fun loyalty() = runBlocking { koin.get<GetLoyaltyUseCase>()(101, 1) }!!

    @Test
    fun completedOrdersFillTheStarsAndTheFifthEarnsAVoucherTheBasketAccepts() {
        at(0)
        repeat(4) { placeOrder() }
        assertEquals(0, loyalty().actualStep) // placed, not yet completed
        // At minute 31 the four orders placed at minute 0 count as completed: 4 of 5 steps, no
        // voucher yet.
        at(31)
        val progress = loyalty()
        assertEquals(4 to 5, progress.actualStep to progress.totalSteps)
        assertFalse(progress.isCompleted)
        assertNull(progress.voucherCode)

        // The fifth order is placed at minute 31 and counts at minute 62, 31 minutes later, which
        // completes the card.
        placeOrder()
        at(62)
        val earned = loyalty()
        assertTrue(earned.isCompleted)
        assertEquals("LOYAL7-1", earned.voucherCode)
        // Koin builds the view model with the earned progress as its parameter; peek reads the
        // emitted event without consuming it.
        val details = koin.get<LoyaltyDetailsViewModel> { parametersOf(earned) }
        assertEquals(earned, details.onRendersViewLoyaltyCompleted.value?.peek())

        // The voucher goes on a newly created 11.00 order, and blockingGet waits for the discount
        // line.
        val applied = koin.get<ApplyVoucherUseCase>()(createdOrder(), earned.voucherCode!!, 0).blockingGet()
        assertEquals(-2.2, applied.amount.toDouble(), 0.001) // 20% of the 11.00 food
    }
}
