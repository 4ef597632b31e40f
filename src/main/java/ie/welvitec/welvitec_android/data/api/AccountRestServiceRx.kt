package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.data.api.response.CaptchaSiteKeyResponse
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

import retrofit2.http.GET

interface AccountRestServiceRx {

    @GET("/Account/CaptchaSiteKey")
    suspend fun getCaptchaSiteKey(): ResponseServerModel<CaptchaSiteKeyResponse>
}
