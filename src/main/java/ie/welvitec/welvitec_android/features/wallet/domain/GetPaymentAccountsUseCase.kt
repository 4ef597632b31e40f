package ie.welvitec.welvitec_android.features.wallet.domain

import ie.welvitec.welvitec_android.data.api.PaymentRestServiceRx
import ie.welvitec.welvitec_android.model.net.PaymentAccountServerModel
import io.reactivex.Single

/** The user's payment accounts the restaurant takes: cash when it accepts cash, cards/Google Pay when it accepts cards. */
class GetPaymentAccountsUseCase(private val paymentRestService: PaymentRestServiceRx) {

    /**
     * Each account is kept by its own kind: cash by acceptCash, everything else by acceptCard. If
     * both are false the list is empty.
     */
    operator fun invoke(acceptCash: Boolean, acceptCard: Boolean): Single<List<PaymentAccountServerModel>> =
        paymentRestService.getPaymentAccounts().map { response ->
            response.data.filter { if (it.isCash) acceptCash else acceptCard }
        }
}
