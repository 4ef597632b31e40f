package ie.welvitec.welvitec_android.features.login.domain.usecases

import ie.welvitec.welvitec_android.util.LanguageSelectHelper

/** The language the captcha challenge is shown in: the app's own language. */
class GetCurrentLocaleUseCase(
    private val languageSelectHelper: LanguageSelectHelper
) {
    /**
     * Read on every call, not cached here, so a change of language is picked up.
     */
    operator fun invoke(): String = languageSelectHelper.languageHeader
}
