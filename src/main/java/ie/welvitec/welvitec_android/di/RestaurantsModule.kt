/*
 * Binds the restaurant list and detail feature: the REST service on the default Retrofit, a single
 * repository over it, the summary and detail mappers for collection and delivery, the use cases
 * and RestaurantViewModel. The collection and delivery use cases each take two by-type
 * dependencies. The summary and detail use cases built on them take two and three.
 * RestaurantViewModel is a factory with twelve by-type arguments.
 */
package ie.welvitec.welvitec_android.di

import ie.welvitec.welvitec_android.data.api.RestaurantRestService
import ie.welvitec.welvitec_android.data.repository.RestaurantsRepository
import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.CollectionRestaurantDetailMapper
import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.CollectionRestaurantSummaryMapper
import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.DeliveryRestaurantDetailMapper
import ie.welvitec.welvitec_android.features.restaurants.domain.mappers.DeliveryRestaurantSummaryMapper
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetCollectionRestaurantDetailUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetCollectionRestaurantsSummaryUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetDeliveryRestaurantDetailUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetDeliveryRestaurantsSummaryUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetRestaurantDetailUseCase
import ie.welvitec.welvitec_android.features.restaurants.domain.usecases.GetRestaurantsSummaryUseCase
import ie.welvitec.welvitec_android.features.restaurants.view.RestaurantViewModel
import org.koin.dsl.module
import retrofit2.Retrofit

/** Restaurant list and details: service, repository, mappers, use cases. */
val restaurantsModule = module {
    // Uses the unqualified Retrofit, so restaurants are fetched from the developer-options server.
    single { get<Retrofit>().create(RestaurantRestService::class.java) }
    // A single, so every use case shares one repository and any state it keeps.
    single { RestaurantsRepository(get()) }
    factory { CollectionRestaurantSummaryMapper() }
    factory { DeliveryRestaurantSummaryMapper() }
    factory { CollectionRestaurantDetailMapper() }
    factory { DeliveryRestaurantDetailMapper() }
    factory { GetCollectionRestaurantsSummaryUseCase(get(), get()) }
    factory { GetDeliveryRestaurantsSummaryUseCase(get(), get()) }
    factory { GetRestaurantsSummaryUseCase(get(), get()) }
    factory { GetCollectionRestaurantDetailUseCase(get(), get()) }
    factory { GetDeliveryRestaurantDetailUseCase(get(), get()) }
    factory { GetRestaurantDetailUseCase(get(), get(), get()) }
    // As a factory rather than viewModel, each resolution yields a new instance not held by a
    // ViewModelStore. The number of get() calls must match the constructor's parameter count.
    factory { RestaurantViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
}
