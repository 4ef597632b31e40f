/*
 * Declares three POST calls, each a Single answering an envelope with no useful payload: the push
 * token and the contact message go as JSON bodies, and the data-sharing acknowledgement sends no
 * body.
 */
package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.data.dto.app.ContactMessageDTO
import ie.welvitec.welvitec_android.data.dto.app.UpdateFCMTokenDTO
import ie.welvitec.welvitec_android.model.net.ResponseServerModel

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.POST

/** The drawer's extras: the push token, contact-us messages and the data-sharing notice. */
interface SupportRestServiceRx {

    @POST("/Sharing/FcmToken")
    fun updateFcmToken(@Body token: UpdateFCMTokenDTO): Single<ResponseServerModel<Any>>

    @POST("/Sharing/ContactMessage")
    fun sendContactMessage(@Body message: ContactMessageDTO): Single<ResponseServerModel<Any>>

    @POST("/Account/DataSharingMessageShown")
    fun acknowledgeDataSharingMessage(): Single<ResponseServerModel<Any>>
}
