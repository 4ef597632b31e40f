/*
 * Binds order submission: the order mappers, the submit and status use cases, cancelling and
 * rating the app, 3-D Secure client-secret handling, the previous-order and receipt lookups, the
 * loyalty helpers and the two submit-order view models. Most bindings are factories resolved by
 * type. MainActivityViewModel and both submit view models use viewModel, so Koin keeps them in the
 * owner's ViewModelStore. Both submit view models need the caller to pass the SubmitOrderData
 * through parametersOf.
 */
package ie.welvitec.welvitec_android.di

import ie.welvitec.welvitec_android.features.main.domain.usecases.Handle3DSClientSecretUseCase
import ie.welvitec.welvitec_android.features.main.model.MainActivityViewModel
import ie.welvitec.welvitec_android.features.submitorder.domain.mapper.OrderMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.mapper.OrderStatusMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.Callback3DSClientSecretUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.CancelOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.DeprecatedGetPreviousOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.DeprecatedSubmitOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetOrderStatusUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.RateAppUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.SubmitOrderUseCase
import ie.welvitec.welvitec_android.features.loyalty.domain.mapper.LoyaltyMapper
import ie.welvitec.welvitec_android.features.loyalty.domain.usecases.GetLoyaltyUseCase
import ie.welvitec.welvitec_android.features.loyalty.domain.usecases.IsLoyaltyEnabledUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.PreviousOrderMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.MapDeliveryTypeUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.MapExpectedCompletedTimeUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetPreviousOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetReceiptCodeUseCase
import ie.welvitec.welvitec_android.features.submitorder.view.DeprecatedSubmitOrderViewModel
import ie.welvitec.welvitec_android.features.submitorder.view.SubmitOrderViewModel
import ie.welvitec.welvitec_android.features.submitorder.view.model.SubmitOrderData
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Submit and pay: submitting, the order's status, cancelling, rating the app, the 3-D Secure return (tracking events in trackingModule). */
val submitModule = module {
    factory { OrderMapper() }
    factory { OrderStatusMapper() }
    factory { SubmitOrderUseCase(get(), get()) }
    factory { DeprecatedSubmitOrderUseCase(get()) }
    factory { DeprecatedGetPreviousOrderUseCase(get()) }
    factory { GetOrderStatusUseCase(get(), get()) }
    factory { CancelOrderUseCase(get()) }
    factory { RateAppUseCase(get()) }
    factory { Callback3DSClientSecretUseCase(get()) }
    factory { Handle3DSClientSecretUseCase(get()) }
    // MainActivity's: it takes the 3-D Secure return link (MainActivity.onNewIntent) to Handle3DSClientSecretUseCase
    viewModel { MainActivityViewModel(get(), get(), get(), get()) }
    factory { PreviousOrderMapper() }
    factory { GetPreviousOrderUseCase(get(), get()) }
    factory { GetReceiptCodeUseCase(get(), get()) }
    factory { MapDeliveryTypeUseCase() }
    factory { MapExpectedCompletedTimeUseCase() }
    factory { LoyaltyMapper() }
    factory { GetLoyaltyUseCase(get(), get()) }
    factory { IsLoyaltyEnabledUseCase(get()) }
    // The caller's SubmitOrderData is destructured as the first parameter and passed first, ahead
    // of twenty-one by-type dependencies.
    viewModel { (submitOrderData: SubmitOrderData) ->
        SubmitOrderViewModel(
            submitOrderData, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    // Here the caller's SubmitOrderData is the second constructor argument. It follows one by-type
    // dependency and is followed by twelve more, and it keeps that place because the lambda names
    // it explicitly.
    viewModel { (submitOrderData: SubmitOrderData) ->
        DeprecatedSubmitOrderViewModel(get(), submitOrderData, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
}
