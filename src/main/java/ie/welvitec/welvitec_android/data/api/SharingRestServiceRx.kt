/*
 * Declares RxJava calls for shared app data: the app config as a Single, and cuisine types and a
 * phone number config as Observables, the last chosen by latitude and longitude.
 */
package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO
import ie.welvitec.welvitec_android.data.dto.restaurant.CuisineTypeDTO
import ie.welvitec.welvitec_android.model.ConfigPhoneNumberModel
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

import io.reactivex.Observable
import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Query

interface SharingRestServiceRx {

    @GET("/Sharing/AppConfig")
    fun getAppConfig(): Single<ResponseServerModel<AppConfigDTO>>

    @GET("/Sharing/CuisineTypes")
    fun getCuisineTypes(): Observable<ResponseServerModel<List<CuisineTypeDTO>>>

    @GET("/Sharing/PhoneNumberConfig")
    fun getPhoneNumberConfig(
        @Query("Latitude") latitude: Double,
        @Query("Longitude") longitude: Double
    ): Observable<ResponseServerModel<ConfigPhoneNumberModel>>
}
