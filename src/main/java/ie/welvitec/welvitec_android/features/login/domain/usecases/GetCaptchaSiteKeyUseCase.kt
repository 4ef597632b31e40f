/*
 * Fetches the captcha site key from the repository as a Result, suspending until it returns; it
 * adds no caching or error handling.
 */
package ie.welvitec.welvitec_android.features.login.domain.usecases

import ie.welvitec.welvitec_android.data.repository.CaptchaRepository
import ie.welvitec.welvitec_android.util.Result

class GetCaptchaSiteKeyUseCase(
    private val captchaRepository: CaptchaRepository
) {
    suspend operator fun invoke(): Result<String> = captchaRepository.getCaptchaSiteKey()
}
