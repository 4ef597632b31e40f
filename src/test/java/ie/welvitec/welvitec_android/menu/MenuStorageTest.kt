/*
 * Checks the menu storage path. A server menu in JSON is parsed into MenuDTO with Gson and saved
 * by MenuHelper.saveServerMenu into greenDAO. It is read back through DB services taken from
 * DaoServiceFactory. The JSON lists sections, option sets and option items out of DisplayOrder, so
 * the read-back checks show they come back sorted. One test saves the same ids twice to show rows
 * are replaced. Another builds a basket from the stored items, saves, clears and restores it, then
 * checks totals and deposit fees.
 */
package ie.welvitec.welvitec_android.menu

import com.google.gson.Gson
import ie.welvitec.welvitec_android.data.db.DaoServiceFactory
import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService
import ie.welvitec.welvitec_android.data.db.greendao.SectionItemDBService
import ie.welvitec.welvitec_android.data.dto.menu.MenuDTO
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedItemOption
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.util.MenuHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The downloaded menu stored in greenDAO by MenuHelper and read back as the menu and dish screens read it; the basket built on it. */
@RunWith(RobolectricTestRunner::class)
class MenuStorageTest {

    /**
     * pizzaName and pizzaPrice go into the Pizza item, so a second save can change it while every
     * id stays the same; Ham has no DepositReturnFee, unlike the other priced items.
     */
    private fun serverMenu(pizzaName: String = "Pizza", pizzaPrice: Double = 9.5) = Gson().fromJson(
        """{"MenuId":7,"VersionGuid":"v1","IsoCurrency":"EUR",
          "ConcessionStores":[{"ConcessionStoreId":"cs1","Name":"Bar","Description":"","ImageName":"","ImageUrl":""}],
          "MenuSections":[
            {"MenuSectionId":20,"Name":"Drinks","DisplayOrder":2,"MenuSectionAvailability":{"AvailabilityMode":0},
             "MenuItems":[{"MenuItemId":200,"Name":"Cola","Price":2.0,"DepositReturnFee":0.15,"DisplayOrder":2,"IsAvailable":true,"MenuItemOptionSets":[]}]},
            {"MenuSectionId":10,"Name":"Mains","DisplayOrder":1,
             "MenuSectionAvailability":{"AvailabilityMode":1,"AvailableTimes":[{"DayOfWeek":1,"StartTime":"12:00:00","Period":"03:30:00"}]},
             "MenuItems":[{"MenuItemId":100,"Name":"$pizzaName","Price":$pizzaPrice,"DepositReturnFee":0.5,"DisplayOrder":1,"IsAvailable":true,
               "MenuItemOptionSets":[
                 {"MenuItemOptionSetId":1001,"Name":"Extras","DisplayOrder":2,"MinSelectCount":0,"MaxSelectCount":2,
                  "MenuItemOptionSetItems":[{"MenuItemOptionSetItemId":3,"Name":"Olives","Price":0.5,"DepositReturnFee":0.1,"IsAvailable":true,"DisplayOrder":2},
                                            {"MenuItemOptionSetItemId":4,"Name":"Ham","Price":1.5,"IsAvailable":true,"DisplayOrder":1}]},
                 {"MenuItemOptionSetId":1000,"Name":"Size","DisplayOrder":1,"MinSelectCount":1,"MaxSelectCount":1,
                  "MenuItemOptionSetItems":[{"MenuItemOptionSetItemId":2,"Name":"Large","Price":2.0,"IsAvailable":true,"DisplayOrder":2},
                                            {"MenuItemOptionSetItemId":1,"Name":"Small","Price":0.0,"IsAvailable":true,"DisplayOrder":1}]}]}]}]}""",
        MenuDTO::class.java
    )

    /**
     * Getters, so each use fetches the service from the factory at that moment.
     */
    private val menuDBService get() = DaoServiceFactory.getInstance().getService(MenuDBService::class.java)
    private val sectionItemDBService get() = DaoServiceFactory.getInstance().getService(SectionItemDBService::class.java)

    @Test
    fun savedServerMenuIsReadBackInDisplayOrderWithOptionsAndElements() {
        MenuHelper.saveServerMenu(serverMenu())

        val menu = menuDBService.readWithRelationsByMenuId("7")
        assertEquals("v1", menuDBService.getMenuVersion("7"))
        assertEquals(listOf("cs1"), menu.concessionStores.map { it.id })
        // Drinks comes first in the JSON but has DisplayOrder 2, so Mains, with 1, is read first.
        assertEquals(listOf("Mains", "Drinks"), menu.menuSections.map { it.name })
        val hours = menu.menuSections[0].availableTimesParsed.single()
        // The Mains period 03:30:00 parses to hour 3 and minute 30, starting at 12:00 on day 1.
        assertEquals(listOf(1, 12, 3, 30), listOf(hours.dayOfWeek, hours.startTime.hour, hours.period.hour, hours.period.min))

        val pizza = menu.menuSections[0].sectionItems.single()
        // Option sets and their elements also come back in DisplayOrder: Size (1) before Extras
        // (2), Small before Large, and Ham before Olives.
        assertEquals(listOf("Size", "Extras"), pizza.itemOptions.map { it.name })
        assertEquals(listOf("Small", "Large"), pizza.itemOptions[0].optionElements.map { it.name })
        assertEquals(listOf("Ham", "Olives"), pizza.itemOptions[1].optionElements.map { it.name })
        // Elements can also be fetched by their own id, and id 3 is Olives in the Extras set.
        assertEquals("Olives", menuDBService.getOptionElementById(3).name)
    }

    @Test
    fun menuDownloadedAgainWithTheSameIdsReplacesTheStoredRows() {
        MenuHelper.saveServerMenu(serverMenu())
        // Same MenuId and item ids with a new name and price, as a later download would bring
        // them.
        MenuHelper.saveServerMenu(serverMenu(pizzaName = "Pizza Margherita", pizzaPrice = 10.0))

        val items = sectionItemDBService.readBySectionIdsWithRelation(listOf(10L, 20L), "")
        assertEquals(listOf("Pizza Margherita" to 10.0, "Cola" to 2.0), items.map { it.name to it.price })
        // Still two elements per option set, not four, so the second save replaced rows instead of
        // adding to them.
        assertEquals(listOf(2, 2), items[0].itemOptions.map { it.optionElements.size })
        // The lowercase term "pizza" still matches "Pizza Margherita" and leaves out Cola, so the
        // name filter ignores case.
        assertEquals(listOf("Pizza Margherita"), sectionItemDBService.readBySectionIdsWithRelation(listOf(10L, 20L), "pizza").map { it.name })
    }

    @Test
    fun basketTotalsWithDepositFeesSurviveAReloadFromPreferences() {
        MenuHelper.saveServerMenu(serverMenu())
        // Destructuring needs exactly the pizza first and the cola second, in section display
        // order.
        val (pizza, cola) = sectionItemDBService.readBySectionIdsWithRelation(listOf(10L, 20L), "")
        val basket = Basket.getInstance().apply { clearBasket() }
        // After sorting, itemOptions[0] is Size, so id 2 picks Large at 2.0; itemOptions[1] is
        // Extras with Olives (3) and Ham (4).
        basket.addProduct(SelectedSectionItem(pizza, mutableListOf(
            SelectedItemOption(pizza.itemOptions[0], mutableSetOf(2L)),
            SelectedItemOption(pizza.itemOptions[1], mutableSetOf(3L, 4L)))), null)
        basket.addProduct(SelectedSectionItem(cola), null)
        basket.saveBasket()

        // Clearing before restoreBasket shows the totals come back from what saveBasket stored,
        // not from memory.
        basket.clearBasket()
        basket.restoreBasket()

        val restored = Basket.getInstance()
        assertEquals(2, restored.products.size)
        // Pizza 9.5 + Large 2.0 + Olives 0.5 + Ham 1.5 + Cola 2.0 = 15.5.
        assertEquals(9.5 + 2.0 + 0.5 + 1.5 + 2.0, restored.totalProductsPrice, 0.001)
        // Deposit fees: pizza 0.5 + Olives 0.1 + Cola 0.15 = 0.75; Large and Ham add none.
        assertEquals(0.5 + 0.1 + 0.15, restored.totalDepositReturnFee, 0.001)
        restored.clearBasket() // the basket is a singleton that outlives the test
    }
}
