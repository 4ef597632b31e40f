/*
 * Deletes one saved payment account on the server, identified by its id.
 */
package ie.welvitec.welvitec_android.features.wallet.domain

import ie.welvitec.welvitec_android.data.api.PaymentRestServiceRx
import io.reactivex.Completable

class DeletePaymentAccountUseCase(private val paymentRestService: PaymentRestServiceRx) {

    /**
     * ignoreElement discards the response body, so callers only see completion or an error.
     */
    operator fun invoke(paymentAccountId: Int): Completable =
        paymentRestService.deletePaymentAccount(paymentAccountId).ignoreElement()
}
