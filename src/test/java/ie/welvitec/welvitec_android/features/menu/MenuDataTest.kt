/*
 * Checks the menu pipeline beneath the screens. Restaurant details come from the stub server, the
 * menu is downloaded once and stored in the local database, and reads and searches are answered
 * from that store. The stub restaurant API's clock is fixed before each test so opening hours give
 * the same answer on every run. The basket singleton is emptied both before and after each test
 * because it lives for the whole process. Two tests drive MenuViewModel through searchedMenu,
 * which polls its LiveData with a ten-second limit.
 */
package ie.welvitec.welvitec_android.features.menu

import android.os.Looper
import ie.welvitec.welvitec_android.dao.model.Menu
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetIsSameVersionGuidUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetLocalMenuUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetRemoteMenuUseCase
import ie.welvitec.welvitec_android.features.menu.view.menu.MenuViewModel
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetRestaurantDetailUseCase
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.pointAppAtReplacementServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.MenuApi
import stubs.server.RestaurantApi
import stubs.server.WelvitecServer
import java.time.Clock
import java.time.Instant
import java.time.ZoneOffset

/** The menu of a restaurant: downloaded from the replacement server, stored in the greenDAO database, read back. */
@RunWith(RobolectricTestRunner::class)
class MenuDataTest {

    private lateinit var serverUrl: String

    @Before
    fun pointTheAppAtTheReplacementServer() {
        // Kept because stored image URLs are expected to be built on this base.
        serverUrl = pointAppAtReplacementServer()
        // Monday 20:00 in Dublin: Rathmines Pizza (11-23, minimum order 10 EUR) is open
        RestaurantApi.setClock(Clock.fixed(Instant.parse("2026-12-07T20:00:00Z"), ZoneOffset.UTC))
        // The basket is a process-wide singleton; clearing it keeps items from another test out of
        // the minimum-order check.
        Basket.getInstance().clearBasket()
    }

    @After
    fun stopServer() {
        Basket.getInstance().clearBasket()
        // Resets the clock fixed in the Before method so later tests do not inherit it.
        RestaurantApi.setClock(null)
        WelvitecServer.stop()
    }

    @Test
    fun menuIsDownloadedStoredAndReadBack() = runBlocking {
        val koin = GlobalContext.get()
        // Same coordinates as menuViewModel() below; the returned restaurant supplies versionGuid,
        // menuId and menuUrl for the store checks.
        val restaurant = koin.get<GetRestaurantDetailUseCase>()(null, true, 53.3226, -6.2652, 1)
        val isStored = koin.get<GetIsSameVersionGuidUseCase>()
        // The test relies on no menu of this version being stored yet when it starts.
        assertFalse(isStored(restaurant.versionGuid, restaurant.menuId))

        // Downloading through this use case also stores the menu, which flips the check below to
        // true.
        koin.get<GetRemoteMenuUseCase>()(restaurant.menuUrl)

        assertTrue(isStored(restaurant.versionGuid, restaurant.menuId))
        // An empty search string returns the whole stored menu.
        val menu = koin.get<GetLocalMenuUseCase>()(restaurant.menuId, "", null)
        assertEquals(listOf("Pizzas", "Meal deals", "Drinks"), menu.menuSections.map { it.name })
        val cola = menu.menuSections[2].sectionItems[0]
        // Zero tolerance, so the stored double must equal 0.15 exactly as parsed.
        assertEquals(0.15, cola.depositReturnFee, 0.0)
        // Relative image paths from the server are expected to come back joined to the server's
        // base URL.
        assertEquals(serverUrl + "images/menu/cola.jpg", cola.imageUrl)
        val pizzaStep = menu.menuSections[1].sectionItems[0].itemOptions[0]
        assertEquals(1, pizzaStep.maxSelectCount)
        // Each option element names the option step shown after it; this checks that the link
        // survives storage.
        assertEquals(41022L, pizzaStep.optionElements[0].nextOption)

        // a search's keywords, separated by '&', each find their dishes
        val found = koin.get<GetLocalMenuUseCase>()(restaurant.menuId, "cola&margherita", null)
        // Compared as a set, so the order and section of the found dishes do not matter.
        assertEquals(setOf("Cola 330ml", "Margherita"), found.menuSections.flatMap { section -> section.sectionItems.map { it.name } }.toSet())
    }

    @Test
    fun storedMenuVersionIsNotDownloadedAgain() {
        // Counts relative to the starting value, as an earlier test may already have downloaded
        // this menu.
        val downloads = MenuApi.downloads(301)
        val first = searchedMenu(menuViewModel())
        // The first search finds no stored version and downloads exactly once.
        assertEquals(downloads + 1, MenuApi.downloads(301))

        val second = searchedMenu(menuViewModel())

        // A fresh view model reuses the stored version, so the counter stays one above its start.
        assertEquals(downloads + 1, MenuApi.downloads(301))
        assertEquals(first.first.menuSections.map { it.id }, second.first.menuSections.map { it.id })
    }

    @Test
    fun checkoutNeedsTheMinimumOrder() {
        val viewModel = menuViewModel()
        val cola = searchedMenu(viewModel).first.menuSections.first { it.name == "Drinks" }.sectionItems[0]

        viewModel.onAddDishClicked(cola, null)
        viewModel.onCheckoutClicked()

        // A single cola is below the 10 EUR minimum, so the view model posts the minimum and its
        // currency instead of opening login.
        assertEquals(Pair(10.0, "€"), viewModel.onMinOrderError.value?.consume())
        assertNull(viewModel.onOpenLoginScreen.value)

        // Five colas in total reach the minimum, so checkout now moves on to login with the
        // restaurant.
        repeat(4) { viewModel.onAddDishClicked(cola, null) }
        viewModel.onCheckoutClicked()

        assertEquals("Rathmines Pizza", viewModel.onOpenLoginScreen.value?.consume()?.name)
    }

    /** MenuViewModel as the menu screen sets it up for collection from Rathmines Pizza (the nearest restaurant). */
    private fun menuViewModel() = GlobalContext.get().get<MenuViewModel>().apply {
        // Collection rather than delivery, at the pizza restaurant's coordinates.
        isDelivery = false
        latitude = 53.3226
        longitude = -6.2652
    }

    /** Runs searchMenu("") and waits (main looper + server threads) for its answer. */
    private fun searchedMenu(viewModel: MenuViewModel): Pair<Menu, RestaurantKt> {
        viewModel.searchMenu("")
        // The polling is limited to ten seconds; on timeout the asserts below report a missing
        // result.
        val deadline = System.currentTimeMillis() + 10_000
        while (viewModel.onSearchMenuSuccess.value == null && viewModel.onSearchMenuFailed.value == null &&
            System.currentTimeMillis() < deadline
        ) {
            // Idling the main looper delivers posted LiveData values, and the short sleep lets the
            // server's worker threads progress.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNull(viewModel.onSearchMenuFailed.value)
        val result = viewModel.onSearchMenuSuccess.value
        assertNotNull(result)
        // Safe after assertNotNull; peek() returns the event's content.
        return result!!.peek()
    }
}
