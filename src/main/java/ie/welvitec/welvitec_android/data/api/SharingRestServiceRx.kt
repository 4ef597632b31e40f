package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.data.dto.app.AppConfigDTO
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

import io.reactivex.Single

import retrofit2.http.GET

interface SharingRestServiceRx {

    @GET("/Sharing/AppConfig")
    fun getAppConfig(): Single<ResponseServerModel<AppConfigDTO>>
}
