package ie.welvitec.welvitec_android.features.wallet.domain

import ie.welvitec.welvitec_android.data.api.PaymentRestServiceRx
import ie.welvitec.welvitec_android.data.dto.account.AddNewPaymentCardDTO
import io.reactivex.Single

/** Sends a typed card to the server, which makes a payment account of it (kept, or for one order only). */
class CreateNewCardPaymentAccountUseCase(private val paymentRestService: PaymentRestServiceRx) {

    operator fun invoke(card: AddNewPaymentCardDTO): Single<CreateCardAccountStatus> =
        paymentRestService.createCardPaymentAccount(card).map { response ->
            if (response.isSuccess) {
                // On success the response data is the new account's id.
                CreateCardAccountStatus.Success(response.data)
            } else {
                // A refusal comes as an Error value carrying the user message, which may be null.
                // The Single itself does not fail here.
                CreateCardAccountStatus.Error(response.userMessage)
            }
        }

    sealed class CreateCardAccountStatus {
        data class Success(val paymentId: Int) : CreateCardAccountStatus()
        data class Error(val errorMessage: String?) : CreateCardAccountStatus()
    }
}
