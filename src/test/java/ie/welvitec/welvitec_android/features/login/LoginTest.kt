/*
 * Exercises login by phone number and SMS code from end to end. Each test takes view models, use
 * cases and the account REST service from the app's global Koin container, after
 * pointAppAtReplacementServer has aimed the app at the stub server. The tests read back the code
 * that server stored for the phone. The order inside a test matters: a code is requested first,
 * then used to log in, and only then are the session flags and the account calls checked. The stub
 * server is stopped after every test.
 */
package ie.welvitec.welvitec_android.features.login

import ie.welvitec.welvitec_android.pointAppAtReplacementServer
import android.os.Looper
import com.hcaptcha.sdk.HCaptcha
import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.data.dto.account.CustomerEmailDTO
import ie.welvitec.welvitec_android.features.profile.domain.GetIsUserLoggedInUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.LoginWithSmsCodeUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.RequestSmsCodeUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.ShouldUserNotBeRememberedUseCase
import ie.welvitec.welvitec_android.features.login.view.UserPhoneNumberViewModel
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.WelviTecServerException
import ie.welvitec.welvitec_android.util.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.HttpException
import stubs.server.WelvitecServer

/** Login with phone number and SMS code through the app's Koin, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    private val phone = "+353871234567"
    private lateinit var settings: AppSettings

    @Before
    fun pointTheAppAtTheReplacementServer() {
        // Runs before every test, so the objects resolved from Koin below talk to the replacement
        // server.
        pointAppAtReplacementServer()
        settings = AppSettings.getInstance()
    }

    @After
    fun stopServer() = WelvitecServer.stop()

    /**
     * Resolves T from the global Koin context the app started; reified lets get() see the
     * requested class at runtime.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Only meaningful after RequestSmsCodeUseCase has run for phone, since it reads what the
     * server stored for that request.
     */
    private fun sentCode(): String = WelvitecServer.state().smsCode(phone).code

    @Test
    fun userPassesTheCaptchaAndLogsInWithTheCodeTheServerSent() {
        val viewModel = koin<UserPhoneNumberViewModel>()
        // The success listener hands the captcha result to the view model, as the phone screen
        // would.
        val captcha = HCaptcha.getClient(null).addOnSuccessListener { viewModel.onCaptchaSuccess(it) }
        viewModel.verifyWithCaptcha(captcha)
        // Spins the main looper until the captcha success has posted the navigation event to the
        // SMS screen.
        while (viewModel.navigateToSmsAcquisitionScreen.value == null) shadowOf(Looper.getMainLooper()).idle()

        runBlocking {
            // A successful request makes the server store a code for phone, which sentCode() then
            // reads.
            assertEquals(Result.Success(Unit), koin<RequestSmsCodeUseCase>()(phone))
            val login = koin<LoginWithSmsCodeUseCase>()(phone, sentCode(), rememberMe = true)
            assertTrue(login is Result.Success)
        }
        assertTrue(koin<GetIsUserLoggedInUseCase>()())
        // rememberMe was true, so the session must not be flagged to end at the next start.
        assertFalse(koin<ShouldUserNotBeRememberedUseCase>()())
        // Shows the login session is in effect: the account call answers with the logged-in phone
        // number.
        assertEquals(phone, koin<AccountRestServiceRx>().getAccountDetails().blockingFirst().data.phoneNumber)
    }

    @Test
    fun wrongAndExpiredCodesAreRefused() = runBlocking {
        koin<RequestSmsCodeUseCase>()(phone)
        val login = koin<LoginWithSmsCodeUseCase>()
        // Picks a code that always differs from the real one: if the server sent 0000 it uses
        // 1111, otherwise 0000.
        val wrong = if (sentCode() == "0000") "1111" else "0000"
        // The cast throws if login succeeded, which fails the test as well.
        assertTrue((login(phone, wrong, rememberMe = true) as Result.Failure).exception is WelviTecServerException)

        // Moving the expiry back makes the stored, correct code stale, so the same code must now
        // be refused.
        WelvitecServer.state().smsCode(phone).expiresAt = 0
        assertTrue(login(phone, sentCode(), rememberMe = true) is Result.Failure)
        // Neither failed attempt may leave a session behind.
        assertFalse(koin<GetIsUserLoggedInUseCase>()())
    }

    @Test
    fun loginWithoutRememberMeIsToEndAtTheNextStart() = runBlocking {
        koin<RequestSmsCodeUseCase>()(phone)
        koin<LoginWithSmsCodeUseCase>()(phone, sentCode(), rememberMe = false)
        assertTrue(koin<ShouldUserNotBeRememberedUseCase>()())
    }

    @Test
    fun unauthorizedAnswerClearsTheSession() {
        // A cookie the server does not accept, so the account call below is answered as
        // unauthorised.
        settings.setCookie(".ASPXAUTH=expired-session")
        val viewModel = koin<UserPhoneNumberViewModel>()

        // test().await() blocks until the Rx stream ends; errors().single() needs exactly one
        // error, so a success fails here.
        val error = koin<AccountRestServiceRx>().getAccountDetails().test().await().errors().single()

        // The next two assertions expect this call to clear the login and to post onUnauthorized
        // as well.
        assertTrue(viewModel.isUnauthorized(error as HttpException))
        assertFalse(koin<GetIsUserLoggedInUseCase>()())
        assertNotNull(viewModel.onUnauthorized.value)
    }

    @Test
    fun malformedEmailIsRefused() = runBlocking {
        koin<RequestSmsCodeUseCase>()(phone)
        koin<LoginWithSmsCodeUseCase>()(phone, sentCode(), rememberMe = true)
        // Logged in first, so the refusal comes from the address and not from a missing session.
        val answer = koin<AccountRestServiceRx>().changeEmail(CustomerEmailDTO("not-an-email")).blockingFirst()
        assertFalse(answer.isSuccess)
    }
}
