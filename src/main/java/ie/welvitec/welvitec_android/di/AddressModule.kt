/*
 * Koin module that provides the address and delivery or collection flow: the location store,
 * mappers, use cases and the view models that consume them. Constructor arguments written as get()
 * are resolved by type when an instance is created, so the definitions can appear in any order.
 * The only shared state comes from the two single definitions; every factory returns a new object
 * on each request. AddressViewModel is the one definition here that needs a runtime parameter from
 * its caller.
 */
package ie.welvitec.welvitec_android.di

import ie.welvitec.welvitec_android.data.db.location.MyLocationDatabase
import ie.welvitec.welvitec_android.data.repository.LocationRepository
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryAddressDTOMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.DeliveryLocationFormDTOMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.mappers.SavedDeliveryLocationMapper
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.AddLegacyDeliveryLocationUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeliveryAddressFormUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeliveryAddressParametersUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetDeviceLanguageUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetIsFormValidUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetSavedDeliveryLocationsUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.GetSavedFormUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.SetAddressConfirmedAnalyticsUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.SubmitDeliveryAddressFormUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.UpdateDeliveryAddressCoordinateUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.UpdateDeliveryAddressFormUseCase
import ie.welvitec.welvitec_android.features.addressinternational.domain.usecases.UpdateLegacyLocationWithIdUseCase
import ie.welvitec.welvitec_android.features.addressinternational.view.AddressViewModel
import ie.welvitec.welvitec_android.features.addressinternational.view.data.AddressViewModelData
import ie.welvitec.welvitec_android.features.manualaddressentry.view.DeliveryAddressManuallyViewModel
import ie.welvitec.welvitec_android.features.manualaddressentry.view.PickRestaurantTypeViewModel
import ie.welvitec.welvitec_android.features.manualaddressentry.view.SearchDeliveryAddressViewModel
import ie.welvitec.welvitec_android.features.map.domain.mapper.AddressMapper
import ie.welvitec.welvitec_android.features.map.domain.usecases.AddDeliveryLocationUseCase
import ie.welvitec.welvitec_android.features.map.domain.usecases.CollectionSelectedUseCase
import ie.welvitec.welvitec_android.features.map.domain.usecases.DeliverySelectedUseCase
import ie.welvitec.welvitec_android.features.map.domain.usecases.GeoCodeByLocationUseCase
import ie.welvitec.welvitec_android.features.map.domain.usecases.GetDeliveryAddressUseCase
import ie.welvitec.welvitec_android.features.map.domain.usecases.SaveIsDeliveryUseCase
import ie.welvitec.welvitec_android.features.map.view.DeliveryLocationViewModel
import ie.welvitec.welvitec_android.features.map.view.MapViewModel
import ie.welvitec.welvitec_android.features.profile.domain.GetIsUserLoggedInUseCase
import ie.welvitec.welvitec_android.model.LocationSingleton
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import java.util.concurrent.Executors

/** Choosing delivery or collection and the delivery address: map, search, manual entry, address form. */
val addressModule = module {

    // Kept as single, so the whole app shares one DAO, taken from the database instance built with
    // the Android context.
    single { MyLocationDatabase.getInstance(androidContext()).locationDao() }
    // Because this is single, the executor is created once, and work submitted through this
    // repository runs one task at a time on one thread.
    single { LocationRepository(get(), LocationSingleton.getInstance(), Executors.newSingleThreadExecutor()) }

    // Factories create a fresh, unshared instance for each injection, which suits mappers and use
    // cases that are built without shared arguments.
    factory { SavedDeliveryLocationMapper() }
    factory { DeliveryLocationFormDTOMapper() }
    factory { DeliveryAddressDTOMapper() }
    // AddressMapper takes one dependency, resolved by type from the definitions in Koin at
    // creation time.
    factory { AddressMapper(get()) }

    factory { GetDeviceLanguageUseCase(get()) }
    // Each get() must match a definition of the parameter's type; if a matching definition is
    // missing, the error surfaces only when this use case is first requested, not when the module
    // loads.
    factory { GetSavedDeliveryLocationsUseCase(get(), get(), get()) }
    factory { GetSavedFormUseCase(get()) }
    factory { GetDeliveryAddressParametersUseCase(get(), get()) }
    factory { GetDeliveryAddressFormUseCase(get(), get()) }
    factory { GetIsFormValidUseCase() }
    factory { SubmitDeliveryAddressFormUseCase(get(), get()) }
    factory { UpdateDeliveryAddressCoordinateUseCase() }
    factory { UpdateDeliveryAddressFormUseCase(get(), get(), get()) }
    factory { AddLegacyDeliveryLocationUseCase(get()) }
    factory { UpdateLegacyLocationWithIdUseCase(get()) }
    factory { SetAddressConfirmedAnalyticsUseCase() }
    factory { GeoCodeByLocationUseCase(get(), get()) }
    factory { AddDeliveryLocationUseCase(get()) }
    factory { DeliverySelectedUseCase() }
    factory { CollectionSelectedUseCase() }
    factory { SaveIsDeliveryUseCase(get()) }
    factory { GetDeliveryAddressUseCase(get()) }
    factory { GetIsUserLoggedInUseCase(get()) }

    // A parameterized factory: callers pass AddressViewModelData as an injection parameter, and
    // the other fourteen constructor arguments are resolved by type.
    factory { (data: AddressViewModelData) ->
        AddressViewModel(
            data, get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    // Seventeen dependencies are resolved for each new MapViewModel; none of them is passed in by
    // the caller.
    factory {
        MapViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
            get(), get()
        )
    }
    factory { DeliveryAddressManuallyViewModel(get(), get(), get(), get(), get()) }
    factory { PickRestaurantTypeViewModel(get(), get()) }
    factory { SearchDeliveryAddressViewModel(get(), get(), get()) }
    // androidContext() requires that the Koin application was started with an Android context;
    // otherwise creating this view model throws.
    factory { DeliveryLocationViewModel(androidContext(), get(), get(), get()) }
}
