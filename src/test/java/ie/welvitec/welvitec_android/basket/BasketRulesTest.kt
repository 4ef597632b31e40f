/*
 * Runs the basket use cases as Koin provides them to the app, against the replacement server.
 * Before each test, Rx runs in place and the app points at the server with a session cookie that
 * the server ties to user 7. Restaurant 101 and its menu are then fetched through the app's own
 * use cases. A Margherita with options and a cola, read back from the local menu database, go into
 * the Basket singleton. After each test, the basket is emptied, the server stopped and the Rx
 * hooks reset.
 */
package ie.welvitec.welvitec_android.basket

import ie.welvitec.welvitec_android.data.db.DaoServiceFactory
import ie.welvitec.welvitec_android.data.db.greendao.MenuDBService
import ie.welvitec.welvitec_android.features.basket.domain.model.BasketItemPrices
import ie.welvitec.welvitec_android.features.basket.domain.model.ItemChangeType
import ie.welvitec.welvitec_android.features.basket.domain.model.OrderBasketData
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedItemOption
import ie.welvitec.welvitec_android.features.basket.domain.model.SelectedSectionItem
import ie.welvitec.welvitec_android.features.basket.domain.usecases.ApplyVoucherUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.CreateOrderUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetDepositReturnFeeUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetTotalBasketPriceUseCase
import ie.welvitec.welvitec_android.features.menu.domain.usecases.GetRemoteMenuUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.model.RestaurantKt
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetCollectionRestaurantDetailUseCase
import ie.welvitec.welvitec_android.model.Basket
import ie.welvitec.welvitec_android.model.WelviTecServerException
import ie.welvitec.welvitec_android.model.net.PaymentAccountServerModel
import ie.welvitec.welvitec_android.pointAppAtReplacementServer
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import stubs.server.WelvitecServer
import java.math.BigDecimal

/** Basket rules through the app's Koin wiring against the replacement server (Rathmines Pizza, menu 301), logged in. */
@RunWith(RobolectricTestRunner::class)
class BasketRulesTest {

    /**
     * A getter, so Koin is looked up again on each access rather than held from construction.
     */
    private val koin get() = GlobalContext.get()
    private val basket get() = Basket.getInstance()
    lateinit var restaurant: RestaurantKt
    /**
     * A cash account built in the test with id 1000; it is passed as the payment account to
     * CreateOrder and ApplyVoucher.
     */
    val cash = PaymentAccountServerModel(paymentAccountId = 1000, isDefaultPaymentMethod = true, paymentAccountType = "CashPaymentAccount")

    @Before
    fun fillBasketFromTheServersMenu() {
        // The trampoline runs IO and main-thread work on the calling thread, so blockingGet and
        // test() finish without a running looper.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The part after ".ASPXAUTH=" is the session name that openSession on the next line ties
        // to user 7.
        pointAppAtReplacementServer(".ASPXAUTH=basket-session")
        WelvitecServer.state().openSession("basket-session", 7)
        restaurant = runBlocking { koin.get<GetCollectionRestaurantDetailUseCase>()(101, 0.0) }
        runBlocking { koin.get<GetRemoteMenuUseCase>()(restaurant.menuUrl) }
        // The Basket singleton can still hold items from an earlier test.
        basket.clearBasket()
        val menu = DaoServiceFactory.getInstance().getService(MenuDBService::class.java).readWithRelationsByMenuId(restaurant.menuId)
        val items = menu.menuSections.flatMap { it.sectionItems }
        val margherita = items.single { it.id == 31011L } // 11.00, size 16" +4.00, olives +1.00
        val size = margherita.itemOptions.first { it.name == "Size" }
        val toppings = margherita.itemOptions.first { it.name == "Extra toppings" }
        // The 16" size and the olives lift the Margherita from 11.00 to 11 + 4 + 1 = 16.00, the
        // 16.0 in the first test.
        basket.addProduct(SelectedSectionItem(margherita, mutableListOf(SelectedItemOption(size, mutableSetOf(51012L)), SelectedItemOption(toppings, mutableSetOf(51014L)))), restaurant)
        basket.addProduct(SelectedSectionItem(items.single { it.id == 31031L }), restaurant) // cola, deposit 0.15
    }

    @After
    fun stop() {
        basket.clearBasket()
        WelvitecServer.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Creates the order from the validated basket items with the given tip. The first value of the
     * pair emitted is used as the server's order id.
     */
    private fun createOrder(tip: Double) = koin.get<CreateOrderUseCase>()(
        OrderBasketData(null, 0, cash, 0, null, null, tip, restaurant.minOrder), basket.listOfValidatedItems
    ).blockingGet().first

    @Test
    fun depositReturnFeesOfItemsAndOptionsAreCountedInTheTotal() {
        // Index 1 is the cola, the second product added.
        val cola = basket.products[1].sectionItem.price!!
        // The deposits are a map from amount to count: one cola gives a single 0.15.
        assertEquals(mapOf(BigDecimal.valueOf(0.15) to 1), koin.get<GetDepositReturnFeeUseCase>()())
        val prices = BasketItemPrices(delivery = 2.5)
        // The expected total is 16.00 for the pizza, plus the cola's menu price, 0.15 deposit, 2.5
        // delivery and the tip of 3.0 passed as the second argument.
        assertEquals(16.0 + cola + 0.15 + 2.5 + 3.0, koin.get<GetTotalBasketPriceUseCase>()(prices, 3.0).toDouble(), 0.001)
    }

    @Test
    fun createdOrderOnTheServerHasTheTotalsTheAppComputedAndAVoucherIsAppliedOrRefused() {
        val prices = BasketItemPrices()
        val tip = 1.75
        val orderId = createOrder(tip)
        val order = WelvitecServer.state().order(orderId)
        // With empty prices and a 1.75 tip, the app's total must equal the TotalAmount the server
        // stored for the order.
        assertEquals(koin.get<GetTotalBasketPriceUseCase>()(prices, tip).toDouble(), order.get("TotalAmount").asDouble, 0.001)

        // test().await() waits for the call to end, and errors().single() requires exactly one
        // error. The server's refusal text reaches the app as userMessage.
        val refused = koin.get<ApplyVoucherUseCase>()(orderId, "NOPE", cash.paymentAccountId).test().await().errors().single()
        assertEquals("The voucher code \"NOPE\" is not valid.", (refused as WelviTecServerException).userMessage)
        val voucher = koin.get<ApplyVoucherUseCase>()(orderId, "WELCOME5", cash.paymentAccountId).blockingGet()
        // The voucher amount is negative (-5.0), so the recomputed app total falls by 5 and must
        // still match the server's updated order.
        prices.voucherPrice = voucher.amount
        assertEquals(-5.0, voucher.amount, 0.001)
        assertEquals(koin.get<GetTotalBasketPriceUseCase>()(prices, tip).toDouble(), WelvitecServer.state().order(orderId).get("TotalAmount").asDouble, 0.001)
    }

    @Test
    fun itemNoLongerOnTheMenuIsMarkedAndLeftOutOfTheOrder() {
        // Deleting the cola's row from the local menu database stands for it being taken off the
        // menu.
        DaoServiceFactory.getInstance().getService(MenuDBService::class.java).readWithRelationsByMenuId(restaurant.menuId)
            .menuSections.flatMap { it.sectionItems }.single { it.id == 31031L }.delete() // taken off the menu
        val updated = basket.updatedItems
        // The changes are listed in basket order: the pizza is unchanged, and the cola is marked
        // as no longer available.
        assertEquals(listOf(ItemChangeType.NONE, ItemChangeType.ITEM_AVAILABILITY), updated.map { it.changeType })
        // The validated items, which createOrder sends, leave the cola out.
        assertEquals(listOf(31011L), basket.listOfValidatedItems.map { it.sectionItem.id })
    }
}
