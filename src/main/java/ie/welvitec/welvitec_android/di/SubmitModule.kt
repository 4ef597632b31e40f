package ie.welvitec.welvitec_android.di

import ie.welvitec.welvitec_android.features.main.domain.usecases.Handle3DSClientSecretUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.mapper.OrderMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.mapper.OrderStatusMapper
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.Callback3DSClientSecretUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.CancelOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.DeprecatedGetPreviousOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.DeprecatedSubmitOrderUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.GetOrderStatusUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.RateAppUseCase
import ie.welvitec.welvitec_android.features.submitorder.domain.usecases.SubmitOrderUseCase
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
}
