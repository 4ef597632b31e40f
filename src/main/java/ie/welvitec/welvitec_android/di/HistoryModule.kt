/*
 * Binds the order-history feature: mappers, use cases and four view models. HistoryViewModel,
 * DeprecatedHistoryViewModel and the two order-detail view models are declared with viewModel, so
 * Koin keeps each one in the requesting owner's ViewModelStore and returns it across configuration
 * changes. Everything else is a factory, built anew on each resolution. Only the order-detail view
 * models need a value from the caller; all other arguments are resolved by type. The menu-zone
 * mapper and the fee-items use case are each bound in a plain form and a StatusOff form.
 */
package ie.welvitec.welvitec_android.di

import ie.welvitec.welvitec_android.data.mappers.deliverytype.DeliveryTypeMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.HistoryOrderMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.ItemsPurchasedMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.ProgressBarMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrdersUseCase
import ie.welvitec.welvitec_android.features.previous_orders.view.DeprecatedHistoryViewModel
import ie.welvitec.welvitec_android.features.previous_orders.view.HistoryViewModel
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.MenuZoneItemsMapper
import ie.welvitec.welvitec_android.features.previous_orders.domain.mapper.MenuZoneItemsMapperStatusOff
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CanReorderUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CreateFeeItemsStatusOffUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.CreateFeeItemsUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetOrderHistoryDetailsUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetPreviousOrderDetailUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.GetRestaurantDetailByIdUseCase
import ie.welvitec.welvitec_android.features.previous_orders.domain.usecase.RateOrderUseCase
import ie.welvitec.welvitec_android.features.previous_orders.view.OrderViewModel
import ie.welvitec.welvitec_android.features.previous_orders.view.OrderViewModelPepesOnStatusOff
import ie.welvitec.welvitec_android.util.WelviTecAnalyticsWrapper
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
    // This is the only definition in this module that takes the application context, alongside
    // three by-type dependencies.
    factory { HistoryOrderMapper(androidContext(), get(), get(), get()) }
    factory { GetPreviousOrdersUseCase(get(), get()) }
    factory { MenuZoneItemsMapper() }
    factory { MenuZoneItemsMapperStatusOff() }
    factory { CreateFeeItemsUseCase(get()) }
    factory { CreateFeeItemsStatusOffUseCase(get()) }
    factory { CanReorderUseCase() }
    factory { RateOrderUseCase(get()) }
    factory { WelviTecAnalyticsWrapper() }
    factory { GetPreviousOrderDetailUseCase(get(), get()) }
    factory { GetRestaurantDetailByIdUseCase(get(), get(), get(), get()) }
    factory { GetOrderHistoryDetailsUseCase(get(), get(), get(), get(), get()) }
    // The caller must supply the id, for example parametersOf(42). Koin destructures it as the
    // first parameter and passes 42 first, ahead of thirteen by-type dependencies.
    viewModel { (previousOrderId: Int) ->
        OrderViewModel(previousOrderId, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // params.get() takes the first value the caller passed and casts it to the type of the
    // constructor's first argument. The remaining twelve arguments are resolved by type.
    viewModel { params -> OrderViewModelPepesOnStatusOff(params.get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
