/*
 * Binds the basket screen's use cases and BasketViewModel in Koin. Most use cases receive the
 * basket through Basket.getInstance() called inside a factory lambda. That lookup runs again on
 * each resolution, so every new use case holds whichever basket instance is current at that
 * moment. BasketViewModel is also a factory; its twenty-four arguments are all resolved by type
 * from these use cases and from bindings in the other modules of appModules.
 */
package ie.welvitec.welvitec_android.di

import ie.welvitec.welvitec_android.features.basket.domain.usecases.AgreeOldEnoughToHaveAlcoholUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.ApplyVoucherUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.CalculateTipUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.CheckCurrentMenuVersionUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.ConvertListToUniqueListUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.CreateOrderUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetChefNotesHintUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetDepositReturnFeeUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetFormattedPercentageUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetPaymentAccountUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetTipableTotalBasketUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.GetTotalBasketPriceUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.IsChefNotesAllowedUseCase
import ie.welvitec.welvitec_android.features.basket.domain.usecases.UpdateAccountDetailsUseCase
import ie.welvitec.welvitec_android.features.basket.view.BasketViewModel
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.IsOrderStatusOnUseCase
import ie.welvitec.welvitec_android.model.Basket
import org.koin.dsl.module

/** The basket's use cases (the pre-order time ones are in pickupModule, tracking events in trackingModule; CalculateTipUseCase and BasketViewModel: basketViewModelModule). */
val basketModule = module {
    // The basket is passed directly rather than through get(). It is the same object the Basket
    // factory in menuModule would return at that instant, since both call Basket.getInstance() on
    // resolution.
    factory { GetTotalBasketPriceUseCase(Basket.getInstance()) }
    factory { GetTipableTotalBasketUseCase(Basket.getInstance()) }
    factory { GetDepositReturnFeeUseCase(Basket.getInstance()) }
    factory { ConvertListToUniqueListUseCase(Basket.getInstance()) }
    factory { IsChefNotesAllowedUseCase(Basket.getInstance()) }
    factory { GetChefNotesHintUseCase(Basket.getInstance()) }
    factory { GetFormattedPercentageUseCase() }
    factory { CheckCurrentMenuVersionUseCase(Basket.getInstance(), get()) }
    factory { GetPaymentAccountUseCase(get(), get()) }
    factory { AgreeOldEnoughToHaveAlcoholUseCase(get()) }
    factory { UpdateAccountDetailsUseCase(get(), get()) }
    // Combines one by-type dependency with the basket current at resolution time.
    factory { CreateOrderUseCase(get(), Basket.getInstance()) }
    factory { ApplyVoucherUseCase(get()) }
    factory { IsOrderStatusOnUseCase(get()) }
    factory { CalculateTipUseCase(get()) }
    // Each get() infers its type from the constructor parameter at that position, so the number of
    // calls must match the constructor. A parameter type with no binding fails only at runtime,
    // when the view model is requested.
    factory {
        BasketViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
}
