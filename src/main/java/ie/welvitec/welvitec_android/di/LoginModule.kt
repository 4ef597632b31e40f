/*
 * Binds the phone-number login flow in Koin: the captcha site key and token helpers, the locale
 * and remember-me checks, the SMS code request, the code login and the view model that uses them.
 * All are factories, so each resolution builds new objects, and every constructor argument is
 * resolved by type from the modules in appModules.
 */
package ie.welvitec.welvitec_android.di

import ie.welvitec.welvitec_android.features.login.domain.usecases.GetCaptchaSiteKeyUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.GetCurrentLocaleUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.LoginWithSmsCodeUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.RequestSmsCodeUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.SaveCaptchaTokenUseCase
import ie.welvitec.welvitec_android.features.login.domain.usecases.ShouldUserNotBeRememberedUseCase
import ie.welvitec.welvitec_android.features.login.view.UserPhoneNumberViewModel
import org.koin.dsl.module

/** Login with phone number and SMS code, the account and its session. */
val loginModule = module {
    factory { GetCaptchaSiteKeyUseCase(get()) }
    factory { SaveCaptchaTokenUseCase(get()) }
    factory { GetCurrentLocaleUseCase(get()) }
    factory { ShouldUserNotBeRememberedUseCase(get()) }
    factory { RequestSmsCodeUseCase(get(), get()) }
    factory { LoginWithSmsCodeUseCase(get(), get(), get()) }
    // Takes eight by-type dependencies. Because this is a factory and not viewModel, the caller
    // owns the instance's lifetime.
    factory { UserPhoneNumberViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
}
