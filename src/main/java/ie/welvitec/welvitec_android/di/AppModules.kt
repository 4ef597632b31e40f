/*
 * Declares the Koin modules for app-wide services, shared use cases and the drawer view model, and
 * collects them with the feature modules into the list the app starts Koin with. Each single is
 * built lazily on its first resolution and then reused for the life of the Koin container. Each
 * factory builds a fresh object on every resolution. Plain get() calls resolve by the constructor
 * parameter's type, so every type a constructor asks for must be bound by some module in
 * appModules.
 */
package ie.welvitec.welvitec_android.di

import android.content.Context
import ie.welvitec.welvitec_android.trackingModule
import ie.welvitec.welvitec_android.data.analytics.WelvitecAmplitude
import ie.welvitec.welvitec_android.data.analytics.usecases.GetIsPerformanceDataSavedUseCase
import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.features.addressinternational.domain.util.PrefUtilsWrapper
import ie.welvitec.welvitec_android.features.drawermenu.view.DrawerMenuViewModel
import ie.welvitec.welvitec_android.features.login.domain.usecases.TermsConditionUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.ItemsPurchasedMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.CallFromPhoneNumberUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.FormatReceiptLinkUseCase
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.provider.LocaleProvider
import ie.welvitec.welvitec_android.util.BrowserHelper
import ie.welvitec.welvitec_android.util.LanguageSelectHelper
import ie.welvitec.welvitec_android.util.ResourceProvider
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** Settings, preferences and the small services every layer shares. */
val appModule = module {
    // getInstance() is called only once, on the first resolution. Koin then hands out that same
    // object, even if the static instance is replaced later.
    single { AppSettings.getInstance() }
    single { SharedPreferenceManager.getInstance() }
    single { ResourceProvider(androidContext()) }
    single { SchedulerProvider() }
    single { PrefUtilsWrapper(androidContext()) }
    single { LocaleProvider() }
    // Opens, in private mode, the file the platform's default shared preferences use (package name
    // plus "_preferences"). The two get() calls are filled by the types of the helper's
    // constructor parameters.
    single {
        LanguageSelectHelper(
            androidContext().getSharedPreferences(androidContext().packageName + "_preferences", Context.MODE_PRIVATE),
            get(), get()
        )
    }
    single { BrowserHelper(androidContext()) }
    // This is the only unqualified CoroutineDispatcher binding, so every constructor that asks for
    // a dispatcher by type receives Dispatchers.IO.
    single<CoroutineDispatcher> { Dispatchers.IO }
    factory { GetIsPerformanceDataSavedUseCase(get()) }
    single { WelvitecAmplitude(get()) }
}

/** Use cases and mappers. */
val useCaseModule = module {
    // Because factory reruns the lambda, appConfig is read each time a use case is built. A config
    // loaded later is seen by use cases created after it.
    factory { TermsConditionUseCase(get<AppSettings>().appConfig, androidContext()) }
    factory { CallFromPhoneNumberUseCase(androidContext()) }
    factory { FormatReceiptLinkUseCase() }
    factory { ItemsPurchasedMapper() }
}

/** View models (also taken with KoinJavaComponent.inject from Java views, hence factories). */
val viewModelModule = module {
    // As a factory, each caller gets its own DrawerMenuViewModel rather than one kept by a
    // ViewModelStore.
    factory { DrawerMenuViewModel(get(), get()) }
}

/** Every module the app starts Koin with (WelvitecApplication). */
val appModules: List<Module> = listOf(
    appModule,
    networkModule,
    repositoryModule,
    useCaseModule,
    viewModelModule,
    addressModule,
    walletModule,
    extrasModule,
    loginModule,
    restaurantsModule,
    menuDbModule,
    menuModule,
    trackingModule,
    pickupModule,
    basketModule,
    submitModule,
    loyaltyModule,
    historyModule,
    shellModule,
)
