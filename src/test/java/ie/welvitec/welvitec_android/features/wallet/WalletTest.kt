/*
 * Checks wallet rules without screens: card-type detection and number checks in CreditCardUtil,
 * the server's refusal of bad cards, and WalletViewModel's default and delete flow. The Before
 * replaces the RxJava io and Android main-thread schedulers with trampoline, so Rx work runs on
 * the calling thread and LiveData values are set by the time each view-model call returns. The
 * After stops the server and resets both scheduler hooks. addCard builds a Single through
 * CreateNewCardPaymentAccountUseCase that tests either block on or observe with test().
 */
package ie.welvitec.welvitec_android.features.wallet

import ie.welvitec.welvitec_android.pointAppAtReplacementServer
import ie.welvitec.welvitec_android.data.dto.account.AddNewPaymentCardDTO
import ie.welvitec.welvitec_android.features.wallet.domain.CreateNewCardPaymentAccountUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.CreateNewCardPaymentAccountUseCase.CreateCardAccountStatus
import ie.welvitec.welvitec_android.features.wallet.view.WalletViewModel
import ie.welvitec.welvitec_android.view.cardView.creditcardentry.internal.CreditCardUtil
import ie.welvitec.welvitec_android.view.cardView.creditcardentry.library.CardType
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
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
import retrofit2.HttpException
import stubs.server.WelvitecServer
import java.util.Calendar

/** Wallet rules through the app's Koin wiring against the replacement server, for a logged-in user. */
@RunWith(RobolectricTestRunner::class)
class WalletTest {

    private val nextYear = Calendar.getInstance().get(Calendar.YEAR) + 1

    @Before
    fun logInOnTheReplacementServer() {
        // With trampoline, the view-model calls below finish synchronously, so their LiveData can
        // be read on the next line without waiting.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        // The cookie names the session opened for user 7 on the next line; the two strings must
        // match.
        pointAppAtReplacementServer(".ASPXAUTH=wallet-session")
        WelvitecServer.state().openSession("wallet-session", 7)
    }

    @After
    fun stop() {
        WelvitecServer.stop()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * By default the expiry is month 12 of next year, which is never past; tests override month
     * and year to get an expired card.
     */
    private fun addCard(number: String, month: Int = 12, year: Int = nextYear) =
        GlobalContext.get().get<CreateNewCardPaymentAccountUseCase>()(AddNewPaymentCardDTO(number, "123", month, year, true))

    @Test
    fun cardNumberCheckAndTypeDetection() {
        assertEquals(CardType.VISA, CreditCardUtil.findCardType("4111 1111"))
        // Detection works on a prefix: four digits are enough for AMEX, and an unrecognised prefix
        // gives INVALID rather than null.
        assertEquals(CardType.AMEX, CreditCardUtil.findCardType("3782"))
        assertEquals(CardType.INVALID, CreditCardUtil.findCardType("9999"))
        assertTrue(CreditCardUtil.isCardNumberValid("4111 1111 1111 1111"))
        assertFalse(CreditCardUtil.isCardNumberValid("4111 1111 1111 1112"))
        // securityCodeValid returns 4 for AMEX.
        assertEquals(4, CreditCardUtil.securityCodeValid(CardType.AMEX))
        // the server refuses a number that fails the check too
        assertEquals(400, (addCard("4111111111111112").test().await().errors().single() as HttpException).code())
    }

    @Test
    fun expiredDateIsRefused() {
        // An expiry in the past is refused by the server with HTTP 400; the await and single()
        // fail if there isn't exactly one error.
        val error = addCard("4111111111111111", month = 1, year = 2020).test().await().errors().single()
        assertEquals(400, (error as HttpException).code())
    }

    @Test
    fun addedCardIsListedAndDefaultKeptAfterDeletingAnother() {
        // The cast fails the test if the status is anything other than Success; paymentId
        // identifies the card in later lists.
        val first = (addCard("4111111111111111").blockingGet() as CreateCardAccountStatus.Success).paymentId
        val second = (addCard("5555555555554444").blockingGet() as CreateCardAccountStatus.Success).paymentId
        val wallet = GlobalContext.get().get<WalletViewModel> { parametersOf(true, true, false) }
        wallet.getPaymentAccounts()
        val accounts = wallet.onLoadPaymentAccountSuccess.value!!
        // Three accounts: cash plus the two new cards, none of which became default on creation.
        assertEquals(listOf(true, false, false), accounts.map { it.isDefaultPaymentMethod }) // cash first
        // Tapping the first card makes it the default and reloads the list.
        wallet.onPaymentMethodTapped(accounts.single { it.paymentAccountId == first })

        // The list is read again after the tap so the entry for the second card comes from the
        // reloaded data.
        wallet.onDeleteCardTapped(wallet.onLoadPaymentAccountSuccess.value!!.single { it.paymentAccountId == second })
        wallet.onDeleteCardConfirmClicked()

        val left = wallet.onLoadPaymentAccountSuccess.value!!
        assertEquals(2, left.size)
        assertTrue(left.single { it.paymentAccountId == first }.isDefaultPaymentMethod)
        // Null means no default-deletion warning was raised, since the deleted card was not the
        // default.
        assertEquals(null, wallet.onDeleteDefaultPaymentMethod.value)
    }
}
