/*
 * Checks two basket rules with the app's own Koin objects: how CalculateTipUseCase turns a tip
 * choice into an amount, and how BasketViewModel.createOrder stops an order below the restaurant's
 * minimum. Setup and teardown go through a BasketRulesTest instance, which fills the basket from
 * the stub server's menu and clears it later. The tests read prices from that basket instead of
 * fixing them.
 */
package ie.welvitec.welvitec_android.basket

import ie.welvitec.welvitec_android.features.basket.domain.model.BasketItemPrices
import ie.welvitec.welvitec_android.features.basket.domain.model.OrderBasketData
import ie.welvitec.welvitec_android.features.basket.domain.usecases.CalculateTipUseCase
import ie.welvitec.welvitec_android.features.basket.view.BasketViewModel
import ie.welvitec.welvitec_android.model.Basket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.WelvitecServer
import java.math.BigDecimal

/** Tips and BasketViewModel's minimum-order check (they need pickupModule in Koin); basket and server as in BasketRulesTest. */
@RunWith(RobolectricTestRunner::class)
class BasketTipAndMinimumOrderTest {

    /**
     * Used for its setup, teardown, cash method and restaurant; its own tests do not run from
     * here.
     */
    private val rules = BasketRulesTest()
    /**
     * A getter, so every read returns the current singleton.
     */
    private val basket get() = Basket.getInstance()

    @Before
    fun setUp() = rules.fillBasketFromTheServersMenu()

    @After
    fun stop() = rules.stop()

    @Test
    fun percentageTipIsTakenFromTheFoodAfterTheVoucherAndACustomTipIsTheAmountWritten() {
        // food is 16.0 plus the second product's price; the percentage tip is expected on food
        // minus the €5 voucher.
        val food = 16.0 + basket.products[1].sectionItem.price!!
        val calculateTip = GlobalContext.get().get<CalculateTipUseCase>()
        val prices = BasketItemPrices(delivery = 2.5, voucherPrice = -5.0)
        // Expected: 15 % of the food after the voucher, rounded half-up to cents; the 2.50
        // delivery is not part of it.
        assertEquals(BigDecimal.valueOf((food - 5.0) * 0.15).setScale(2, java.math.RoundingMode.HALF_UP),
            calculateTip(BasketViewModel.TypeTip.Percentage, 0.0, 15.0, prices))
        // A flat tip ignores the percentage and returns the amount given, at two decimals.
        assertEquals(BigDecimal("3.00"), calculateTip(BasketViewModel.TypeTip.FlatAmount, 3.0, 15.0, prices))
    }

    @Test
    fun orderBelowTheMinimumIsNotCreated() {
        val viewModel = GlobalContext.get().get<BasketViewModel>()
        basket.removeProduct(basket.products[0]) // leaves the cola, below the 10.00 minimum
        viewModel.createOrder(OrderBasketData(null, 0, rules.cash, 0, null, null, 0.0, rules.restaurant.minOrder), false)
        val cola = basket.products.single().sectionItem.price!!
        // onMinOrderRequired holds the minimum and the shortfall: with a 10.00 minimum and a cola
        // at price p, it is 10.0 to 10.0 − p.
        assertEquals(10.0 to 10.0 - cola, viewModel.onMinOrderRequired.value)
        // The refused order never reaches the server.
        assertEquals(0, WelvitecServer.state().orders().size)
    }
}
