/*
 * Tests call the app's use cases and SubmitOrderViewModel as Koin resolves them, while SubmitApi's
 * clock, set by at to placedAt plus an offset, decides how far each order has moved on the server.
 * logIn points the app at the server with a session cookie and opens that session for user 7
 * before each test, and stop clears the clock and stops the server after it. RxJava use cases are
 * read with blockingGet, suspend ones inside runBlocking, and the view model's LiveData is polled
 * by await on the main looper.
 */
package ie.welvitec.welvitec_android.submitorder

import org.robolectric.Shadows.shadowOf
import org.koin.core.parameter.parametersOf
import ie.welvitec.welvitec_android.fragment.paymentMethodTypes.PaymentMethodType
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderViewState
import ie.welvitec.welvitec_android.features.submitorder.view.SubmitOrderViewModel
import ie.welvitec.welvitec_android.features.submitorder.domain.model.ProgressBarInfo
import ie.welvitec.welvitec_android.R
import android.os.Looper
import ie.welvitec.welvitec_android.data.dto.account.AddNewPaymentCardDTO
import ie.welvitec.welvitec_android.features.main.model.MainActivityViewModel
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.Callback3DSClientSecretUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.CancelOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.DeprecatedGetPreviousOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetOrderStatusUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.SubmitOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData
import ie.welvitec.welvitec_android.features.wallet.domain.CreateNewCardPaymentAccountUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.CreateNewCardPaymentAccountUseCase.CreateCardAccountStatus
import ie.welvitec.welvitec_android.features.wallet.domain.GetPaymentAccountsUseCase
import ie.welvitec.welvitec_android.pointAppAtReplacementServer
import ie.welvitec.welvitec_android.createdPizzaOrder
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
import stubs.server.SubmitApi
import stubs.server.WelvitecServer
import java.time.Clock
import java.time.Duration
import java.time.Instant
import java.time.ZoneOffset

/** Submit, pay, status and cancel through the app's Koin wiring against the replacement server (user 7, Rathmines Pizza). */
@RunWith(RobolectricTestRunner::class)
class SubmitOrderTest {

    /**
     * A getter, so each use resolves from the Koin context current at that moment.
     */
    private val koin get() = GlobalContext.get()
    /**
     * Every server time in these tests is this instant plus the Duration passed to at.
     */
    private val placedAt = Instant.parse("2026-12-11T12:00:00Z")

    @Before
    fun logIn() {
        pointAppAtReplacementServer(".ASPXAUTH=submit-session")
        WelvitecServer.state().openSession("submit-session", 7)
        // The server clock starts at the placing instant itself, before any order exists.
        at(Duration.ZERO)
    }

    @After
    fun stop() {
        // The clock is set on SubmitApi itself rather than on one server instance, so it is
        // cleared here and would otherwise carry into the next test.
        SubmitApi.setClock(null)
        WelvitecServer.stop()
    }

    /**
     * Example: at(Duration.ofMinutes(2)) fixes the server clock at 12:02 UTC on placedAt's day,
     * two minutes after placing.
     */
    private fun at(sincePlaced: Duration) = SubmitApi.setClock(Clock.fixed(placedAt.plus(sincePlaced), ZoneOffset.UTC))


    /**
     * runBlocking makes the suspend use case's result the value of submit; apart from the ids and
     * the payment type, the fields match the ones screen passes.
     */
    private fun submit(orderId: Int, paymentAccountId: Int, type: String) = runBlocking {
        koin.get<SubmitOrderUseCase>()(SubmitOrderData(paymentAccountId, "", null, 101L, 11.0, orderId, "EUR", 1, 0.0, type))
    }

    /**
     * single() throws unless the query yields exactly one account, and each test calls this before
     * card adds anything.
     */
    private fun cashAccount() = koin.get<GetPaymentAccountsUseCase>()(true, true).blockingGet().single().paymentAccountId

    /**
     * The cast to Success makes a failed card creation end the test with a ClassCastException
     * rather than a missing id.
     */
    private fun card(number: String) = (koin.get<CreateNewCardPaymentAccountUseCase>()(
        AddNewPaymentCardDTO(number, "123", 12, 2030, true)).blockingGet() as CreateCardAccountStatus.Success).paymentId

    /**
     * The states checked below are 0 for created and unpaid, 1 once placed, and 6 after a cancel.
     */
    private fun orderState(orderId: Int) = koin.get<DeprecatedGetPreviousOrderUseCase>()(orderId).blockingGet().orderState

    /** The submit screen's view model as its fragment gets it; it places the order as it is made. */
    private fun screen(orderId: Int, paymentAccountId: Int, type: PaymentMethodType) = koin.get<SubmitOrderViewModel> {
        parametersOf(SubmitOrderData(paymentAccountId, "", null, 101L, 11.0, orderId, "EUR", 1, 0.0, type.type))
    }

    /**
     * Each of up to 250 rounds runs the main looper's due tasks, tests the condition, then sleeps
     * 20 ms of real time so background work can finish, about five seconds before it gives up; the
     * sleep does not move Robolectric's clock, so no delayed task runs from it.
     */
    private fun await(condition: () -> Boolean) {
        repeat(250) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun theSubmitScreenPlacesACashOrderAndFollowsItsStatusWhileADeclinedCardShowsTheServersMessage() {
        val cashOrder = createdPizzaOrder()
        val cash = screen(cashOrder, cashAccount(), PaymentMethodType.CASH)
        // Both conditions are needed because progress is read from orderStatus straight after, not
        // only from the placed state.
        await { cash.viewState.value is SubmitOrderViewState.OrderPlacedState && cash.orderStatus.value != null }
        assertEquals(R.string.Cancel_Order, cash.viewState.value?.canceledGroupState?.buttonCancelText) // cash may be cancelled
        assertEquals(1, orderState(cashOrder)) // placed
        // Trace: at placing the progress is 1 of 4; with the clock at 2 minutes and the looper 10
        // s on it becomes 2; at 20 minutes and one minute more it becomes 3. Each await waits for
        // a value other than the last one recorded, so a re-poll that changed nothing would time
        // out.
        val progress = mutableListOf(cash.orderStatus.value!!.progress)
        at(Duration.ofMinutes(2))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)) // first re-poll after ten seconds
        await { cash.orderStatus.value!!.progress != progress.last() }
        progress += cash.orderStatus.value!!.progress
        at(Duration.ofMinutes(20))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)) // then every minute
        await { cash.orderStatus.value!!.progress != progress.last() }
        progress += cash.orderStatus.value!!.progress
        assertEquals(listOf(1, 2, 3).map { ProgressBarInfo(4, it) }, progress)

        val cardOrder = createdPizzaOrder()
        val card = screen(cardOrder, card("4242424242424242"), PaymentMethodType.CARD)
        // This test never calls setAcceptCardPayments, and this card comes back declined, with the
        // server's text delivered through onSubmitOrderFailed.
        await { card.onSubmitOrderFailed.value != null }
        assertEquals("Your card was declined. Please choose another payment method.", card.onSubmitOrderFailed.value)
        assertEquals(0, orderState(cardOrder)) // still created, unpaid
    }

    @Test
    fun anAcceptedCardThatNeedsAuthorisationRedirectsAndTheReturnLinkIsRecognised() {
        // Card payments are switched on, yet the order stays at state 0 while the authorisation
        // redirect is pending.
        WelvitecServer.setAcceptCardPayments(true)
        val orderId = createdPizzaOrder()
        val order = submit(orderId, card("4000002760003184"), "Card")
        val callback = koin.get<Callback3DSClientSecretUseCase>()
        assertFalse(callback.hasSameClientSecret(order.redirectUri)) // not back from the bank's page yet
        assertEquals(0, orderState(orderId))

        // The return link is built from the server's base URL and the text after the first '?' of
        // redirectUri, so it carries the same query as the redirect; hasSameClientSecret on
        // redirectUri is false before this call and true after it.
        koin.get<MainActivityViewModel>().handle3DSCallback(WelvitecServer.baseUrl() + "3ds/$orderId/Return?" + order.redirectUri!!.substringAfter('?'))
        assertTrue(callback.hasSameClientSecret(order.redirectUri))
    }

    @Test
    fun cancellingWorksOnlyInsideTheGracePeriod() {
        val cash = cashAccount()
        // also returns the order id, while submit runs on it for its side effect only.
        val late = createdPizzaOrder().also { submit(it, cash, "Cash") }
        // At 40 minutes the server reports step 4 of 4, Collected, so the cancel that follows is
        // refused with the server's message.
        at(Duration.ofMinutes(40))
        val delivered = runBlocking { koin.get<GetOrderStatusUseCase>()(late) }
        assertEquals("Collected" to ProgressBarInfo(4, 4), delivered.statusName to delivered.progress)

        val refused = koin.get<CancelOrderUseCase>()(late).blockingGet()
        assertFalse(refused.isSuccess)
        assertEquals("This order can no longer be cancelled: the restaurant has started on it.", refused.userMessage)

        // The clock goes back to the placing moment before the second order, so the cancel 30 s
        // later falls inside the grace period.
        at(Duration.ZERO)
        val inTime = createdPizzaOrder().also { submit(it, cash, "Cash") }
        at(Duration.ofSeconds(30))
        assertTrue(koin.get<CancelOrderUseCase>()(inTime).blockingGet().isSuccess)
        val cancelled = runBlocking { koin.get<GetOrderStatusUseCase>()(inTime) }
        // A cancelled order comes back as an error with a status name but no time description,
        // while its server state is 6.
        assertTrue(cancelled.isError)
        assertEquals(6, orderState(inTime))
        assertNull(cancelled.timeDescription)
        assertNotNull(cancelled.statusName)
    }
}
