package ie.welvitec.welvitec_android.di

import ie.welvitec.welvitec_android.common.network.SchedulerProvider
import ie.welvitec.welvitec_android.features.addressinternational.domain.util.PrefUtilsWrapper
import ie.welvitec.welvitec_android.model.AppSettings
import ie.welvitec.welvitec_android.provider.LocaleProvider
import ie.welvitec.welvitec_android.util.ResourceProvider
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.dsl.module

/** Settings, preferences and the small services every layer shares. */
val appModule = module {
    single { AppSettings.getInstance() }
    single { SharedPreferenceManager.getInstance() }
    single { ResourceProvider(androidContext()) }
    single { SchedulerProvider() }
    single { PrefUtilsWrapper(androidContext()) }
    single { LocaleProvider() }
    single<CoroutineDispatcher> { Dispatchers.IO }
}

/** Every module the app starts Koin with (WelvitecApplication). */
val appModules: List<Module> = listOf(
    appModule,
)
