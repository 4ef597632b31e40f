/*
 * Builds the HTTP stack and the REST services in Koin. One OkHttpClient with MainInterceptor and
 * one Gson with a custom delivery-location deserialiser feed a default Retrofit. A second Retrofit
 * under the "geo" qualifier reuses that setup with another base URL. Services are created from the
 * default Retrofit unless they ask for GEO, and repositoryModule wraps them in repositories. All
 * bindings are singles, built on first use and kept for the life of the Koin container.
 */
package ie.welvitec.welvitec_android.di

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import ie.welvitec.welvitec_android.Constants
import ie.welvitec.welvitec_android.MainInterceptor
import ie.welvitec.welvitec_android.data.api.AccountRestServiceRx
import ie.welvitec.welvitec_android.data.api.AddressRestService
import ie.welvitec.welvitec_android.data.api.GeoRestService
import ie.welvitec.welvitec_android.data.api.MapRestServiceRx
import ie.welvitec.welvitec_android.data.api.OrderRestServiceRx
import ie.welvitec.welvitec_android.data.api.SharingRestServiceRx
import ie.welvitec.welvitec_android.data.api.deserialiser.DeliveryLocationDeserialiser
import ie.welvitec.welvitec_android.data.dto.deliveryaddressform.SavedDeliveryLocationsDto
import ie.welvitec.welvitec_android.data.repository.AddressRepository
import ie.welvitec.welvitec_android.data.repository.AppRepository
import ie.welvitec.welvitec_android.data.repository.CaptchaRepository
import ie.welvitec.welvitec_android.data.repository.OrderRepository
import ie.welvitec.welvitec_android.model.AppSettings
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/** Koin property naming the geocoding/places host; Constants.GEO_CODING_BASE_URL unless a run points it elsewhere. */
const val GEO_CODING_BASE_URL_PROPERTY = "geoCodingBaseUrl"

/**
 * This qualifier keeps the geocoding Retrofit apart from the default one. A get<Retrofit>() call
 * without it yields the default.
 */
private val GEO = named("geo")

/** The HTTP stack: OkHttp with MainInterceptor, Gson, Retrofit (RxJava 2) on the server the developer options name. */
val networkModule = module {
    // Every Retrofit built here shares this client, so MainInterceptor runs on each request,
    // including the geocoding ones.
    single { OkHttpClient.Builder().addInterceptor(MainInterceptor(androidContext())).build() }
    // Any SavedDeliveryLocationsDto in a response is parsed by DeliveryLocationDeserialiser. Other
    // types use Gson's default mapping.
    single<Gson> {
        GsonBuilder().registerTypeAdapter(SavedDeliveryLocationsDto::class.java, DeliveryLocationDeserialiser()).create()
    }
    // The server URL is read once, when Retrofit is first resolved, so changing the developer
    // option afterwards does not affect this instance. Retrofit also requires the base URL to end
    // in a slash.
    single {
        Retrofit.Builder()
            .baseUrl(get<AppSettings>().developerOptions.serverUrl)
            .client(get())
            .addConverterFactory(GsonConverterFactory.create(get()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
    // newBuilder() keeps the client, the Gson converter and the Rx call adapter, so only the base
    // URL differs. The Koin property is used when it is set; otherwise the constant is.
    single(GEO) {
        get<Retrofit>().newBuilder()
            .baseUrl(getProperty(GEO_CODING_BASE_URL_PROPERTY, Constants.GEO_CODING_BASE_URL))
            .build()
    }
    single { get<Retrofit>().create(SharingRestServiceRx::class.java) }
    single { get<Retrofit>().create(AccountRestServiceRx::class.java) }
    single { get<Retrofit>().create(OrderRestServiceRx::class.java) }
    single { get<Retrofit>().create(AddressRestService::class.java) }
    single { get<Retrofit>().create(MapRestServiceRx::class.java) }
    single { get<Retrofit>(GEO).create(GeoRestService::class.java) }
}

/** Repositories over the services. */
val repositoryModule = module {
    // Repositories are singles, so any state one holds is shared by every use case that receives
    // it.
    single { AppRepository(get(), get()) }
    single { AddressRepository(get(), get(), get()) }
    single { CaptchaRepository(get(), get(), get()) }
    single { OrderRepository(get()) }
}
