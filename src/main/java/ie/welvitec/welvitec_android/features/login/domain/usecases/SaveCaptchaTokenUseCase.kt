/*
 * Stores the token in CaptchaRepository, where RequestSmsCodeUseCase reads it for the next code
 * request; each call replaces the previous token.
 */
package ie.welvitec.welvitec_android.features.login.domain.usecases

import ie.welvitec.welvitec_android.data.repository.CaptchaRepository

class SaveCaptchaTokenUseCase(
    private val captchaRepository: CaptchaRepository
) {
    operator fun invoke(token: String) {
        captchaRepository.captchaToken = token
    }
}
