/*
 * Tests the order detail view model and the rating and detail use cases directly, taking them from
 * Koin after the app has been pointed at the stub server. logIn opens a session, stores the
 * fetched app config and fixes the submit clock at placedAt. placedOrder adds an order to the
 * server state and then submits it through the real payment and submit use cases. rendered asks
 * the view model to render and polls the main looper until a result appears. Moving the clock with
 * at changes the status the server reports on the next poll.
 */
package ie.welvitec.welvitec_android.history

import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import ie.welvitec.welvitec_android.data.repository.AppRepository
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrderDetailUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.RateOrderUseCase
import ie.welvitec.welvitec_android.features.previous_orders.view.OrderViewModel
import ie.welvitec.welvitec_android.features.previous_orders.view.model.OrderDetails
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.SubmitOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData
import ie.welvitec.welvitec_android.features.wallet.domain.GetPaymentAccountsUseCase
import ie.welvitec.welvitec_android.pointAppAtReplacementServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.SubmitApi
import stubs.server.WelvitecServer
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset

/** An order's details (OrderViewModel as OrderFragment gets it), reorder and rating, against the replacement server (user 7). */
@RunWith(RobolectricTestRunner::class)
class OrderDetailsTest {

    /**
     * A getter, so every use reads the current global Koin context rather than one captured when
     * the test instance was built.
     */
    private val koin get() = GlobalContext.get()
    /**
     * This is the instant the order is placed at, and at() offsets the clock from it.
     */
    private val placedAt = Instant.parse("2026-12-11T12:00:00Z")

    @Before
    fun logIn() {
        pointAppAtReplacementServer(".ASPXAUTH=details-session")
        WelvitecServer.state().openSession("details-session", 7)
        val repository = koin.get<AppRepository>()
        // blockingGet waits for the config fetch to finish before it is saved.
        repository.saveAppConfig(repository.getAppConfig().blockingGet().data) // its features switch order status on
        // Each test starts with the clock at the moment of placing.
        at(Duration.ZERO)
    }

    @After
    fun stop() {
        SubmitApi.setClock(null)
        WelvitecServer.stop()
    }

    /**
     * For example, at(Duration.ofMinutes(20)) fixes the submit clock 20 minutes after placedAt.
     */
    private fun at(sincePlaced: Duration) = SubmitApi.setClock(Clock.fixed(placedAt.plus(sincePlaced), ZoneOffset.UTC))

    /**
     * An order of Rathmines Pizza with these (menu item id, name, price) lines and a tip, placed with cash through the app's submit;
     * collected, or delivered to [deliveredTo] (latitude, longitude).
     */
    private fun placedOrder(vararg items: Triple<Int, String, Double>, tip: Double = 0.0, deliveredTo: Pair<Double, Double>? = null): Int {
        // For one 11.0 item and a 1.5 tip the total is 12.5, which the first test expects to see
        // formatted as 12.50.
        val total = items.sumOf { it.third } + tip
        val orderId = WelvitecServer.state().addOrder(JsonObject().apply {
            addProperty("UserId", 7); addProperty("PhysicalRestaurantId", 101); addProperty("VirtualRestaurantId", 201)
            // DeliveryType is 1 for collection and 0 when deliveredTo is given.
            addProperty("RestaurantName", "Rathmines Pizza"); addProperty("IsoCurrency", "EUR"); addProperty("DeliveryType", if (deliveredTo == null) 1 else 0)
            // Only delivery orders get a location id and coordinates.
            deliveredTo?.let { (latitude, longitude) ->
                addProperty("DeliveryLocationId", 1)
                add("Coordinates", JsonObject().apply { addProperty("Latitude", latitude); addProperty("Longitude", longitude) })
            }
            add("PreviousOrderItemVms", JsonArray().apply {
                items.forEach { (id, name, price) ->
                    add(JsonObject().apply { addProperty("MenuItemId", id); addProperty("Name", name); addProperty("Price", price); addProperty("PriceIncludingOptionSetItems", price) })
                }
            })
            // The food amount equals the sum of the item prices, and the deposit and delivery fees
            // are zero, so the tip is the only fee.
            addProperty("FoodAmount", total - tip); addProperty("DepositReturnFeeAmount", 0.0); addProperty("DeliveryAmount", 0.0)
            addProperty("TipAmount", tip); addProperty("TotalAmount", total); addProperty("OrderState", 0)
        })
        // single() fails unless exactly one payment account comes back, and that account is used
        // as cash.
        val cash = koin.get<GetPaymentAccountsUseCase>()(true, true).blockingGet().single().paymentAccountId
        // runBlocking waits for the suspend submit, so the order is submitted before its id is
        // returned.
        runBlocking { koin.get<SubmitOrderUseCase>()(SubmitOrderData(cash, "", null, 101L, total, orderId, "EUR", 1, tip, "CASH")) }
        return orderId
    }

    private fun await(condition: () -> Boolean) {
        // Makes up to 500 attempts with a 20 ms sleep between them, giving about ten seconds
        // before the timeout error. The main looper is idled first so that posted LiveData updates
        // land.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun rendered(viewModel: OrderViewModel): OrderDetails {
        viewModel.renderOrder()
        await { viewModel.onRenderOrderSuccess.value != null }
        // await has already ensured a value is present, so the non-null assertion holds here.
        return viewModel.onRenderOrderSuccess.value!!.peek()
    }

    @Test
    fun aPlacedOrderShowsItsItemsFeesAndTotalAndFollowsTheServersStatus() {
        val orderId = placedOrder(Triple(31011, "Margherita", 11.0), tip = 1.5)
        // parametersOf hands the order id to the view model's Koin definition.
        val viewModel = koin.get<OrderViewModel> { parametersOf(orderId) }

        val details = rendered(viewModel)

        assertEquals(listOf("Margherita"), details.orderData.items.flatMap { it.purchasedItems }.map { it.name })
        assertEquals(listOf("Tip"), details.orderData.feesItems.map { (it as ie.welvitec.welvitec_android.features.previous_orders.domain.model.FeeItem).name })
        assertTrue(details.price.formattedPrice.contains("12.50"))
        assertTrue(details.canReorder)
        // Records the progress at the moment of placing, so that a later poll can be compared
        // against it.
        val placedProgress = details.orderStatus!!.progress
        at(Duration.ofMinutes(20))
        // Idling for one minute lets the detail's next status poll run against the advanced clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)) // the detail re-polls every minute
        await { viewModel.orderStatus.value != null }
        assertTrue(viewModel.orderStatus.value!!.progress != placedProgress)
    }

    @Test
    fun anOrderWhoseItemLeftTheMenuOrWithNoItemsCannotBeReordered() {
        // Item 99999 is not on the menu: the order still lists the item but cannot be reordered.
        val gone = rendered(koin.get { parametersOf(placedOrder(Triple(99999, "Retired pizza", 9.0))) })
        assertFalse(gone.canReorder)
        assertEquals(listOf("Retired pizza"), gone.orderData.items.flatMap { it.purchasedItems }.map { it.name })

        // With no items the total is zero and there is nothing to reorder.
        val empty = rendered(koin.get { parametersOf(placedOrder()) })
        assertFalse(empty.canReorder)
        assertTrue(empty.orderData.items.all { it.purchasedItems.isEmpty() })
    }

    @Test
    fun aDeliveryOrderIsCheckedAgainstItsOwnRestaurantsMenuWhereThatNoLongerDelivers() {
        // Temple Bar lies outside Rathmines Pizza's zone: only Temple Bar Burgers delivers there now
        val details = rendered(koin.get { parametersOf(placedOrder(Triple(31011, "Margherita", 11.0), deliveredTo = 53.35 to -6.26)) })
        // Reorder stays possible because the check is made against the menu of the order's own
        // restaurant, even though that restaurant no longer delivers to these coordinates.
        assertTrue(details.canReorder)
    }

    @Test
    fun aRatingIsStoredOnTheOrderAndShownBack() {
        val orderId = placedOrder(Triple(31011, "Margherita", 11.0))

        // The use case runs to completion, so the server state can be read straight afterwards.
        runBlocking { koin.get<RateOrderUseCase>()(orderId, 2) }

        assertEquals(2, WelvitecServer.state().order(orderId).get("UserRating").asInt)
        // Reading the details back through the use case shows that the stored rating is returned
        // to the app.
        assertEquals(2, runBlocking { koin.get<GetPreviousOrderDetailUseCase>()(orderId) }.userRating)
    }
}
