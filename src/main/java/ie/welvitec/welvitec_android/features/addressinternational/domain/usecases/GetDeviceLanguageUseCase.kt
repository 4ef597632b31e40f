package ie.welvitec.welvitec_android.features.addressinternational.domain.usecases

import ie.welvitec.welvitec_android.util.LanguageSelectHelper

/** The language the app asks the server to answer in (the same value MainInterceptor sends as Welvitec-Language). */
class GetDeviceLanguageUseCase(private val languageSelectHelper: LanguageSelectHelper) {
    /**
     * The value is read on each call and not held here.
     */
    operator fun invoke(): String = languageSelectHelper.languageHeader
}
