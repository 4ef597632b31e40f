package ie.welvitec.welvitec_android.di

import ie.welvitec.welvitec_android.features.basket.domain.usecases.CalculateTipUseCase
import ie.welvitec.welvitec_android.features.basket.view.BasketViewModel
import org.koin.dsl.module

/** BasketViewModel and CalculateTipUseCase (which takes its TypeTip), apart from basketModule: the view model needs the pickup area's pre-order time use cases (pickupModule). */
val basketViewModelModule = module {
    factory { CalculateTipUseCase(get()) }
    factory {
        BasketViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
}
