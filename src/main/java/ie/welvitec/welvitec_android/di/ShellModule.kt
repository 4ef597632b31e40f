package ie.welvitec.welvitec_android.di

import ie.welvitec.welvitec_android.features.main.model.AppConfigViewModel
import ie.welvitec.welvitec_android.features.main.model.MainActivityViewModel
import org.koin.dsl.module

/** MainActivity's view models (its presenters take their services from Koin themselves). */
val shellModule = module {
    // one loader of the app config, shared by MainActivity and its base (the drawer and first screen wait for it)
    single { AppConfigViewModel(get(), get(), get()) }
    // Factory: each request builds a new instance with its own four dependencies resolved again.
    factory { MainActivityViewModel(get(), get(), get(), get()) }
}
