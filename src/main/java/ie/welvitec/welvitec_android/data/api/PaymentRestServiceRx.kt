/*
 * Declares RxJava Single calls that list, add, delete and make default the user's payment
 * accounts, each answering in the ResponseServerModel envelope.
 */
package ie.welvitec.welvitec_android.data.api

import ie.welvitec.welvitec_android.data.dto.account.AddNewPaymentCardDTO
import ie.welvitec.welvitec_android.model.net.PaymentAccountServerModel
import ie.welvitec.welvitec_android.model.net.ResponseServerModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/** The user's payment accounts (cash, saved cards, Google Pay). */
interface PaymentRestServiceRx {

    @GET("/PaymentAccounts")
    fun getPaymentAccounts(): Single<ResponseServerModel<List<PaymentAccountServerModel>>>

    /**
     * The card's details travel as the JSON body; the answer carries only an Int.
     */
    @POST("/PaymentAccounts/Card")
    fun createCardPaymentAccount(@Body card: AddNewPaymentCardDTO): Single<ResponseServerModel<Int>>

    @DELETE("/PaymentAccounts/{paymentAccountId}")
    fun deletePaymentAccount(@Path("paymentAccountId") paymentAccountId: Int): Single<ResponseServerModel<Any>>

    @PUT("/PaymentAccounts/{paymentAccountId}/Default")
    fun setDefaultPaymentAccount(@Path("paymentAccountId") paymentAccountId: Int): Single<ResponseServerModel<Any>>
}
