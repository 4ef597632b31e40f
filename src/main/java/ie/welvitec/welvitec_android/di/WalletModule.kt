/*
 * Binds the wallet feature: the payment REST service on the default Retrofit, the payment-account
 * and locally saved card use cases, the payment method mapper, and the wallet and new-card view
 * models. Everything except the service is a factory, and all arguments other than the wallet's
 * three flags are resolved by type.
 */
package ie.welvitec.welvitec_android.di

import ie.welvitec.welvitec_android.data.api.PaymentRestServiceRx
import ie.welvitec.welvitec_android.features.wallet.domain.CreateNewCardPaymentAccountUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.DeletePaymentAccountUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.GetPaymentAccountsUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.RemoveLocallySavedCardUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.SaveCardLocallyUseCase
import ie.welvitec.welvitec_android.features.wallet.domain.SetDefaultPaymentAccountUseCase
import ie.welvitec.welvitec_android.features.wallet.view.NewCardViewModel
import ie.welvitec.welvitec_android.features.wallet.view.WalletViewModel
import ie.welvitec.welvitec_android.features.wallet.view.mapper.PaymentMethodMapper
import org.koin.dsl.module
import retrofit2.Retrofit

/** Wallet: payment accounts service, card use cases (tracking events: DITrackingEventsClosure), wallet and new-card view models. */
val walletModule = module {
    single { get<Retrofit>().create(PaymentRestServiceRx::class.java) }
    factory { GetPaymentAccountsUseCase(get()) }
    factory { SetDefaultPaymentAccountUseCase(get()) }
    factory { DeletePaymentAccountUseCase(get()) }
    factory { CreateNewCardPaymentAccountUseCase(get()) }
    factory { SaveCardLocallyUseCase(get()) }
    factory { RemoveLocallySavedCardUseCase(get()) }
    factory { PaymentMethodMapper(get()) }
    // All three parameters are Boolean, so the caller must pass them in exactly this order. For
    // example, parametersOf(true, false, true) sets acceptCash true, acceptCard false and
    // closeFragment true. Swapping two of them still compiles.
    factory { (acceptCash: Boolean, acceptCard: Boolean, closeFragment: Boolean) ->
        WalletViewModel(acceptCash, acceptCard, closeFragment, get(), get(), get(), get(), get())
    }
    // Takes six by-type dependencies and no values from the caller.
    factory { NewCardViewModel(get(), get(), get(), get(), get(), get()) }
}
