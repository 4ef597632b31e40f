/*
 * Binds the support API service and the view models of the user-data-settings, about-my-data and
 * contact-us screens. Each view model is a factory whose dependencies are resolved by type.
 */
package ie.welvitec.welvitec_android.di

import ie.welvitec.welvitec_android.data.api.SupportRestServiceRx
import ie.welvitec.welvitec_android.features.contact.view.ContactUsViewModel
import ie.welvitec.welvitec_android.features.gdpr.view.AboutMyDataViewModel
import ie.welvitec.welvitec_android.features.gdpr.view.UserDataSettingsViewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/** Drawer extras: push token, contact us, GDPR screens. */
val extrasModule = module {
    // Built on the unqualified Retrofit, so it talks to the developer-options server rather than
    // the geocoding host.
    single { get<Retrofit>().create(SupportRestServiceRx::class.java) }
    factory { UserDataSettingsViewModel(get()) }
    factory { AboutMyDataViewModel(get(), get(), get()) }
    factory { ContactUsViewModel(get(), get(), get()) }
}
