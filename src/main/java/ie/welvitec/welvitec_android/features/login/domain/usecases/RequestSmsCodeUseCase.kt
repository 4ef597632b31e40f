package ie.welvitec.welvitec_android.features.login.domain.usecases

import android.os.Build

import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.data.dto.login.SMSAuthCodeDTO
import ie.welvitec.welvitec_android.data.repository.CaptchaRepository
import ie.welvitec.welvitec_android.model.WelviTecServerException
import ie.welvitec.welvitec_android.util.Result
import ie.welvitec.welvitec_android.util.extensions.isSuccessfulResponse

/** Asks the server to send a login code to the phone (by SMS, or by a call when fallback says so), with the captcha token. */
class RequestSmsCodeUseCase(
    private val accountRestService: AccountRestServiceRx,
    private val captchaRepository: CaptchaRepository
) {
    /**
     * A null fallback asks for an SMS, while FALLBACK_CALL asks for a call. The device is named as
     * "manufacturer model".
     */
    suspend operator fun invoke(phoneNumber: String, fallback: String? = null): Result<Unit> = try {
        val response = accountRestService.requestSmsCode(
            SMSAuthCodeDTO(phoneNumber, "${Build.MANUFACTURER} ${Build.MODEL}", fallback),
            captchaRepository.captchaToken
        )
        if (response.isSuccessfulResponse()) Result.Success(Unit)
        else Result.Failure(WelviTecServerException(response.code, response.userMessage, response.developerMessage))
    } catch (e: Exception) {
        // Errors are returned as a Failure, never thrown.
        Result.Failure(e)
    }

    companion object {
        /**
         * Passed as fallback to get the code by a call instead of an SMS.
         */
        const val FALLBACK_CALL = "call"
    }
}
