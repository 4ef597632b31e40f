/*
 * Tests MenuSectionAdapterDataSet directly with hand-built sections. First, a restaurant is loaded
 * from the stub server so that its time zone is known. screenDataSet calls the data set's setup
 * methods in a fixed order, and the tests then read its flat items list. In that list each
 * HeaderListItem is followed by the DishListItems shown beneath it. A section's mode and weekly
 * time window decide whether it is hidden, expanded or collapsed, judged against today's day in
 * the restaurant's zone.
 */
package ie.welvitec.welvitec_android.features.menu

import android.graphics.Color
import android.text.style.ForegroundColorSpan
import ie.welvitec.welvitec_android.dao.model.MenuSection
import ie.welvitec.welvitec_android.dao.model.SectionItem
import ie.welvitec.welvitec_android.features.menu.view.menu.adaptermenu.MenuSectionAdapterDataSet
import ie.welvitec.welvitec_android.features.menu.view.menu.data.DishListItem
import ie.welvitec.welvitec_android.features.menu.view.menu.data.HeaderListItem
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetRestaurantDetailUseCase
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
import org.robolectric.RobolectricTestRunner
import stubs.server.WelvitecServer
import java.util.Calendar
import java.util.TimeZone

/** The menu list's sections by their availability hours and in search, as MenuFragment feeds its data set. */
@RunWith(RobolectricTestRunner::class)
class MenuSectionsTest {

    private lateinit var restaurant: RestaurantKt

    @Before
    fun loadRestaurant() = runBlocking {
        pointAppAtReplacementServer()
        // The restaurant's timeZoneCode feeds both today() and the data set through
        // updateRestaurant.
        restaurant = GlobalContext.get().get<GetRestaurantDetailUseCase>()(null, false, 53.294, -6.1349, null)
    }

    @After
    fun stopServer() = WelvitecServer.stop()

    @Test
    fun sectionIsExpandedCollapsedOrHiddenByItsAvailabilityHoursInTheRestaurantsTimeZone() {
        // Days are built from the restaurant's today, so the test passes on any weekday; (today()
        // + 1) % 7 wraps Saturday (6) to Sunday (0).
        val dataSet = screenDataSet(
            section(1, "Always", mode = 0),
            section(2, "Lunch today", mode = 1, dayOfWeek = today()),
            section(3, "Lunch tomorrow", mode = 1, dayOfWeek = (today() + 1) % 7),
            section(4, "Drinks", mode = 2),
            section(5, "Breakfast tomorrow", mode = 3, dayOfWeek = (today() + 1) % 7)
        )

        // Expected: mode 0 and mode 1 for today show their dish, mode 1 for tomorrow is left out,
        // and mode 2 and mode 3 for tomorrow show only their header.
        assertEquals(
            listOf("Always" to 1, "Lunch today" to 1, "Drinks" to 0, "Breakfast tomorrow" to 0),
            shownSections(dataSet)
        )
        // headings lists only the sections that are shown, with the hidden one left out.
        assertEquals(listOf("Always", "Lunch today", "Drinks", "Breakfast tomorrow"), dataSet.headings.map { it.name.toString() })

        // header taps, as MenuFragment.headerClicked passes them on
        dataSet.collapseSection(1L)
        // Collapsing section 1 and expanding section 4 swap which of them shows its dish.
        dataSet.expandSection(4L)
        assertEquals(
            listOf("Always" to 0, "Lunch today" to 1, "Drinks" to 1, "Breakfast tomorrow" to 0),
            shownSections(dataSet)
        )
        // headingIndices must point into items at exactly the headers listed in headings, in the
        // same order.
        assertEquals(dataSet.headingIndices.map { (dataSet.items[it] as HeaderListItem).menuSection.name }, dataSet.headings.map { it.menuSection.name })
    }

    @Test
    fun searchShowsTheDishesOfCollapsedSectionsWithTheQueryHighlighted() {
        val dataSet = screenDataSet(section(4, "Drinks", mode = 2))
        dataSet.setSearchMode(true)
        // "ola" occurs inside the dish name "Cola Drinks", whose section is collapsed outside
        // search.
        dataSet.setQuery("ola")

        val dish = dataSet.items.filterIsInstance<DishListItem>().single()
        // The highlight is found by the red passed as the first constructor colour.
        val highlight = dish.name.getSpans(0, dish.name.length, ForegroundColorSpan::class.java).single { it.foregroundColor == Color.RED }
        assertEquals("ola", dish.name.subSequence(dish.name.getSpanStart(highlight), dish.name.getSpanEnd(highlight)).toString())
        // No SearchListItem entry appears while the query has a match.
        assertFalse(dataSet.items.any { it is MenuSectionAdapterDataSet.SearchListItem })

        dataSet.setSearchMode(false)
        // Leaving search mode brings the collapsed section back to its header alone.
        assertTrue(dataSet.items.none { it is DishListItem })
    }

    private fun screenDataSet(vararg sections: MenuSection) = MenuSectionAdapterDataSet(Color.RED, Color.BLACK).apply {
        // The test calls these in this order: section states, then restaurant, then sections.
        updateSectionStates()
        updateRestaurant(restaurant)
        updateSections(sections.toList())
    }

    private fun shownSections(dataSet: MenuSectionAdapterDataSet): List<Pair<String, Int>> {
        val result = mutableListOf<Pair<String, Int>>()
        for (item in dataSet.items) {
            if (item is HeaderListItem) result += item.menuSection.name to 0
            // Adds one to the count of the latest header; a dish before any header would make
            // last() throw.
            if (item is DishListItem) result[result.lastIndex] = result.last().first to result.last().second + 1
        }
        return result
    }

    /** .NET day of week (0 = Sunday) at the restaurant now */
    private fun today() = Calendar.getInstance(TimeZone.getTimeZone(restaurant.timeZoneCode)).get(Calendar.DAY_OF_WEEK) - 1

    private fun section(id: Long, name: String, mode: Int, dayOfWeek: Int? = null): MenuSection {
        // One window covering the whole given day, from midnight for 23:59:59; null when no day is
        // given, so the section has no hours.
        val times = dayOfWeek?.let { """[{"DayOfWeek":$it,"StartTime":"00:00:00","Period":"23:59:59"}]""" }
        // The id also serves as the section's sort position, and its single dish gets id × 10, so
        // section 4 holds dish 40.
        return MenuSection(id, name, null, id.toInt(), false, true, false, mode, times, null, 1L).apply {
            val dish = SectionItem(id * 10, "Cola $name", null, null, 2.5, null, 1, false, false, null, true, null, null, false, null, 0, 2.5, id)
            // An empty option list makes the dish one without option steps.
            dish.itemOptions = emptyList()
            sectionItems = listOf(dish)
        }
    }
}
