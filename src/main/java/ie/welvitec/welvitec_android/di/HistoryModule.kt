package ie.welvitec.welvitec_android.di

import ie.welvitec.welvitec_android.data.mappers.deliverytype.DeliveryTypeMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.HistoryOrderMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.ItemsPurchasedMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.ProgressBarMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrdersUseCase
import ie.welvitec.welvitec_android.features.previous_orders.view.DeprecatedHistoryViewModel
import ie.welvitec.welvitec_android.features.previous_orders.view.HistoryViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** Order history: the list of previous orders with their progress. */
val historyModule = module {
    viewModel { HistoryViewModel(get(), get()) }
    viewModel { DeprecatedHistoryViewModel(get(), get()) }
    factory { DeliveryTypeMapper() }
    factory { ItemsPurchasedMapper() }
    factory { ProgressBarMapper() }
    factory { HistoryOrderMapper(androidContext(), get(), get(), get()) }
    factory { GetPreviousOrdersUseCase(get(), get()) }
}
