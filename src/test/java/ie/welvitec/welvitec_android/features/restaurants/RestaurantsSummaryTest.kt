/*
 * Calls the restaurant use cases straight from the Koin container, with no screens, after
 * pointAppAtReplacementServer wires the app to WelvitecServer. The Before fixes RestaurantApi's
 * clock so open and closed states don't depend on when the tests run; the After clears the clock
 * and stops the server. Each test passes a delivery flag, a latitude, a longitude and a last
 * argument, then checks names, their order, open state and pre-order times.
 */
package ie.welvitec.welvitec_android.features.restaurants

import ie.welvitec.welvitec_android.pointAppAtReplacementServer
import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.restaurants.domain.model.getStateStringResId
import ie.welvitec.welvitec_android.features.restaurants.domain.model.isPreorderEnabled
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetRestaurantDetailUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetRestaurantsSummaryUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.RestaurantApi
import stubs.server.WelvitecServer
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

/** Restaurant lists and details from the replacement server, through the use cases as Koin wires them. */
@RunWith(RobolectricTestRunner::class)
class RestaurantsSummaryTest {

    @Before
    fun pointTheAppAtTheReplacementServer() {
        pointAppAtReplacementServer()
        // Monday 20:00 in Dublin: the pizza place (11-23) is open, the food hall (8-16) is closed until 8:00
        RestaurantApi.setClock(Clock.fixed(Instant.parse("2026-12-07T20:00:00Z"), ZoneOffset.UTC))
    }

    @After
    fun stopServer() {
        RestaurantApi.setClock(null)
        WelvitecServer.stop()
    }

    @Test
    fun collectionListsEveryRestaurantByDistanceWithItsOpenState() = runBlocking {
        val list = GlobalContext.get().get<GetRestaurantsSummaryUseCase>()(false, 53.294, -6.1349, null)

        // The expected order is the distance order from the given point, as the test name states.
        assertEquals(listOf("Harbour Food Hall", "Rathmines Pizza", "Temple Bar Burgers"), list.map { it.name })
        assertFalse(list[0].isOpen)
        assertEquals(8, list[0].openingHour)
        // Worked: from the fixed 20:00 to the food hall's 8:00 opening is 12 hours, 12 × 3600 =
        // 43200 seconds.
        assertEquals(12 * 3600L, list[0].timeUntilRestaurantOpensInSeconds)
        assertTrue(list[1].isOpen)
    }

    @Test
    fun deliveryListsOnlyRestaurantsWhoseZoneHoldsTheAddress() = runBlocking {
        val useCase = GlobalContext.get().get<GetRestaurantsSummaryUseCase>()

        // With the delivery flag on, the first point lies inside only Rathmines Pizza's zone. The
        // collection test's point lies in no zone, so the result is an empty list rather than an
        // error.
        assertEquals(listOf("Rathmines Pizza"), useCase(true, 53.3226, -6.2652, 1).map { it.name })
        assertTrue(useCase(true, 53.294, -6.1349, 1).isEmpty())
    }

    @Test
    fun closedRestaurantTakingPreOrdersOffersItsNextOpening() = runBlocking {
        // With these arguments the detail use case returns the food hall, which is closed at the
        // fixed time yet takes pre-orders.
        val restaurant = GlobalContext.get().get<GetRestaurantDetailUseCase>()(null, false, 53.294, -6.1349, null)

        assertEquals("Harbour Food Hall", restaurant.name)
        assertTrue(restaurant.isPreorderEnabled)
        assertEquals(R.string.preorder_now, restaurant.getStateStringResId())
        // single() fails unless exactly one pre-order time is offered; the expected day is the one
        // after the fixed Monday, when the hall next opens.
        assertEquals("2026-12-08", restaurant.preorderOptions?.preOrderTimes?.single()?.date)
    }
}
