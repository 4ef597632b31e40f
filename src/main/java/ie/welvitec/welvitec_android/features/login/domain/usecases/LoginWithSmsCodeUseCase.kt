/*
 * Exchanges a phone number and the received code for a logged-in session in one suspend call, and
 * returns a Result instead of throwing any Exception. An HTTP error, a missing body and a body
 * that reports failure each become a Failure. Only a successful body reaches the branch that
 * writes the session cookie, account details and login time into AppSettings, saves it and then
 * stores the remember-me flag.
 */
package ie.welvitec.welvitec_android.features.login.domain.usecases

import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.data.dto.account.AccountDetailDTO
import ie.welvitec.welvitec_android.data.dto.login.PhoneNumberLoginDTO
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.model.WelviTecServerException
import ie.welvitec.welvitec_android.util.Result
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import ie.welvitec.welvitec_android.util.extensions.isSuccessfulResponse

import retrofit2.HttpException

/**
 * Logs in with the code the phone received: the session cookie the server sets becomes AppSettings.cookie
 * (replayed by MainInterceptor), the account is kept, and the "remember me" choice is saved.
 */
class LoginWithSmsCodeUseCase(
    private val accountRestService: AccountRestServiceRx,
    private val appSettings: AppSettings,
    private val sharedPreferenceManager: SharedPreferenceManager
) {
    suspend operator fun invoke(
        phoneNumber: String,
        smsCode: String,
        rememberMe: Boolean,
        deliveryLocationId: Int = 0
    ): Result<AccountDetailDTO> = try {
        val response = accountRestService.loginWithPhoneNumber(
            PhoneNumberLoginDTO(phoneNumber, smsCode, deliveryLocationId, appSettings.gcmId)
        )
        val body = response.body()
        when {
            !response.isSuccessful -> Result.Failure(HttpException(response))
            // A 2xx reply can still carry an application-level failure; when the body is null, the
            // exception gets code 0 and empty messages.
            body == null || !body.isSuccessfulResponse() -> Result.Failure(
                WelviTecServerException(body?.code ?: 0, body?.userMessage ?: "", body?.developerMessage ?: "")
            )
            else -> {
                // Each Set-Cookie value is cut at its first ';' to drop its attributes, so
                // "NAME=abc; path=/; HttpOnly" becomes "NAME=abc"; the first one whose name equals
                // SESSION_COOKIE is kept.
                val cookie = response.headers().values("Set-Cookie")
                    .map { it.substringBefore(';').trim() }
                    .firstOrNull { it.startsWith(SESSION_COOKIE + "=") }
                // When no such cookie came back, an empty string is stored in its place.
                appSettings.setCookie(cookie ?: "")
                appSettings.userAccountDetails = body.data
                appSettings.setmTimeLogin(System.currentTimeMillis())
                // save() comes after the three setters, so it sees all of their values.
                appSettings.save()
                sharedPreferenceManager.saveRememberUser(rememberMe)
                Result.Success(body.data)
            }
        }
    } catch (e: Exception) {
        // Any Exception from the request, the parsing or the writes above ends here as a Failure.
        Result.Failure(e)
    }

    private companion object {
        const val SESSION_COOKIE = ".ASPXAUTH"
    }
}
