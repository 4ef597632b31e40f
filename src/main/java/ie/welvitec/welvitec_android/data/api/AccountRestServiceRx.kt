/*
 * Retrofit interface for the account API: getCaptchaSiteKey, requestSmsCode and
 * loginWithPhoneNumber are suspend functions for coroutines, the other calls return RxJava
 * Observables. A suspend call declared to return the envelope directly throws HttpException on a
 * non-2xx answer, whereas loginWithPhoneNumber returns Retrofit's Response, so its headers and
 * status can be read and a non-2xx status does not throw. A null captchaToken makes Retrofit leave
 * the Captcha-Token header out.
 */
package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.data.api.response.CaptchaSiteKeyResponse
import ie.welvitec.welvitec_android.data.dto.account.AccountDetailDTO
import ie.welvitec.welvitec_android.data.dto.account.CustomerEmailDTO
import ie.welvitec.welvitec_android.data.dto.account.CustomerNameDTO
import ie.welvitec.welvitec_android.data.dto.account.SMSPromotionDTO
import ie.welvitec.welvitec_android.data.dto.login.PhoneNumberLoginDTO
import ie.welvitec.welvitec_android.data.dto.login.SMSAuthCodeDTO
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface AccountRestServiceRx {

    @GET("/Account/CaptchaSiteKey")
    suspend fun getCaptchaSiteKey(): ResponseServerModel<CaptchaSiteKeyResponse>

    /** Sends a login code to the phone; the hCaptcha token travels as a header. */
    @POST("/Account/SmsCode")
    suspend fun requestSmsCode(
        @Body smsAuthCode: SMSAuthCodeDTO,
        @Header("Captcha-Token") captchaToken: String?
    ): ResponseServerModel<Any?>

    /** Logs in with the code; the session comes back as a Set-Cookie header. */
    @POST("/Account/Login")
    suspend fun loginWithPhoneNumber(@Body login: PhoneNumberLoginDTO): Response<ResponseServerModel<AccountDetailDTO>>

    @GET("/Account/Details")
    fun getAccountDetails(): Observable<ResponseServerModel<AccountDetailDTO>>

    @PUT("/Account/Name")
    fun changeName(@Body name: CustomerNameDTO): Observable<ResponseServerModel<AccountDetailDTO>>

    @PUT("/Account/Email")
    fun changeEmail(@Body email: CustomerEmailDTO): Observable<ResponseServerModel<AccountDetailDTO>>

    @PUT("/Account/SmsPromotions")
    fun changeSmsPromotions(@Body promotion: SMSPromotionDTO): Observable<ResponseServerModel<AccountDetailDTO>>

    /**
     * The map is serialized as a JSON object of string keys to booleans; which keys the server
     * accepts is not defined here.
     */
    @POST("/Account/Consent")
    fun answerConsent(@Body answer: Map<String, Boolean>): Observable<ResponseServerModel<AccountDetailDTO>>

    /**
     * The payload type is Any?, so only the envelope's status is of use to callers.
     */
    @POST("/Account/Logout")
    fun logout(): Observable<ResponseServerModel<Any?>>

    /** Records that the user confirmed being old enough to order alcohol. */
    @POST("/Account/AgeConfirmation")
    fun agreeOldEnoughToHaveAlcohol(): Observable<ResponseServerModel<AccountDetailDTO>>
}
