/*
 * Builds a burger with two option sets in the local database, loads it into
 * ChangeDishComponentViewModel with a restaurant fetched from the stub server, and checks the
 * price and deposit totals the view model publishes as choices and quantity change. Each total is
 * a pair of the number and its formatted text. Adding to the basket must then put one product per
 * unit into the Basket singleton with the same totals; stopServer empties it afterwards.
 */
package ie.welvitec.welvitec_android.dish

import ie.welvitec.welvitec_android.dao.model.ItemOption
import ie.welvitec.welvitec_android.dao.model.MenuSection
import ie.welvitec.welvitec_android.dao.model.OptionElement
import ie.welvitec.welvitec_android.dao.model.SectionItem
import ie.welvitec.welvitec_android.data.db.DaoServiceFactory
import ie.welvitec.welvitec_android.data.db.greendao.ItemOptionDBService
import ie.welvitec.welvitec_android.data.db.greendao.MenuSectionDBService
import ie.welvitec.welvitec_android.data.db.greendao.OptionElementDBService
import ie.welvitec.welvitec_android.data.db.greendao.SectionItemDBService
import ie.welvitec.welvitec_android.features.dish.view.adapter.model.SelectedItem
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetRestaurantDetailUseCase
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.pointAppAtReplacementServer
import ie.welvitec.welvitec_android.view_model.ChangeDishComponentViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.WelvitecServer

/** The price of a customised dish as ChangeDishComponentViewModel computes it, and what it puts in the basket. */
@RunWith(RobolectricTestRunner::class)
class DishPriceTest {

    @After
    fun stopServer() {
        // Basket outlives the test, so it is emptied before the server stops.
        Basket.getInstance().clearBasket()
        WelvitecServer.stop()
    }

    @Test
    fun optionsAndDepositFeesAddUpTimesTheQuantity() {
        pointAppAtReplacementServer()
        // runBlocking waits for the use case, so the restaurant is ready before the view model
        // needs it.
        val restaurant = runBlocking {
            GlobalContext.get().get<GetRestaurantDetailUseCase>()(null, false, 53.294, -6.1349, null)
        }
        // a burger (8.50 + 0.15 deposit) with a size (large +2.00, 0.10 deposit) and extras (cheese +1.00, bacon +1.50)
        val db = DaoServiceFactory.getInstance()
        // Rows are linked by ids: dish 100 in section 10, option sets 1000 and 1001 on dish 100,
        // and each element on its set.
        db.getService(MenuSectionDBService::class.java).save(MenuSection(10L, "Burgers", null, 1, false, true, false, 0, null, null, 1L))
        db.getService(SectionItemDBService::class.java).save(SectionItem(100L, "Burger", null, null, 8.5, 0.15, 1, false, false,
            null, true, null, null, false, null, null, 8.5, 10L))
        // Size needs exactly one choice (min 1, max 1); Extras allows zero to two.
        db.getService(ItemOptionDBService::class.java).saveAll(listOf(
            ItemOption(1000L, "Size", true, 1, 1, 1, false, 0.0, 100L),
            ItemOption(1001L, "Extras", true, 2, 0, 2, false, 0.0, 100L)))
        fun element(id: Long, name: String, price: Double, fee: Double?, optionId: Long) =
            OptionElement(id, name, price, fee, true, id.toInt(), false, null, null, null, null, null, null, optionId)
        val large = element(2, "Large", 2.0, 0.1, 1000L)
        val cheese = element(3, "Cheese", 1.0, null, 1001L)
        val bacon = element(4, "Bacon", 1.5, null, 1001L)
        db.getService(OptionElementDBService::class.java).saveAll(listOf(element(1, "Regular", 0.0, null, 1000L), large, cheese, bacon))

        val viewModel = ChangeDishComponentViewModel()
        viewModel.init(db.getService(SectionItemDBService::class.java).readById(100L), null, restaurant)
        // Before any choice the price is the dish's own 8.50; the unselected Regular size adds
        // nothing.
        assertEquals(8.5, viewModel.formattedPriceText.value!!.first, 1e-9)

        // Indexes 0 and 1 are the two option sets in order: Large in Size, Cheese and Bacon in
        // Extras.
        viewModel.setSelectedItems(listOf(SelectedItem(0, mutableListOf(large)), SelectedItem(1, mutableListOf(cheese, bacon))))
        // 8.50 + 2.00 + 1.00 + 1.50 = 13.00.
        assertEquals(13.0 to "€13.00", viewModel.formattedPriceText.value)
        // Only the dish (0.15) and Large (0.10) carry deposits, 0.25 in all, formatted in cents
        // because it is under a euro.
        assertEquals(0.25 to "25c", viewModel.formattedDepositReturnFee.value)

        viewModel.dishCount.value = 3
        // Both totals scale with the count: 3 × 13.00 = 39.00 and 3 × 0.25 = 0.75.
        assertEquals(39.0 to "€39.00", viewModel.formattedPriceText.value)
        assertEquals(0.75 to "75c", viewModel.formattedDepositReturnFee.value)

        // "add to basket" puts the dish in as many times as chosen, at the price shown
        viewModel.onAddToBasket(3)
        val basket = Basket.getInstance()
        // Three separate products, not one product with quantity 3.
        assertEquals(3, basket.products.size)
        assertEquals(39.0, basket.totalProductsPrice, 1e-9)
        assertEquals(0.75, basket.totalDepositReturnFee, 1e-9)
    }
}
