package ie.welvitec.welvitec_android.features.basket.domain.usecases

import com.google.gson.Gson
import ie.welvitec.welvitec_android.features.wallet.domain.GetPaymentAccountsUseCase
import ie.welvitec.welvitec_android.fragment.paymentMethodTypes.NoPayMethodSelected
import ie.welvitec.welvitec_android.model.net.PaymentAccountServerModel
import ie.welvitec.welvitec_android.util.SharedPreferenceManager
import io.reactivex.Single

/**
 * The payment account checkout starts with: the card just added (kept locally) when the restaurant takes cards,
 * else the user's default account among those the restaurant takes, else NoPayMethodSelected.
 */
class GetPaymentAccountUseCase(
    private val getPaymentAccountsUseCase: GetPaymentAccountsUseCase,
    private val sharedPreferenceManager: SharedPreferenceManager
) {

    operator fun invoke(isCardAccepted: Boolean, isCashAccepted: Boolean): Single<PaymentAccountServerModel> {
        val savedCard = sharedPreferenceManager.locallySavedCard
        // The locally kept card wins only when the restaurant takes cards, and it is not checked
        // against the server's accounts.
        if (isCardAccepted && !savedCard.isNullOrEmpty()) {
            return Single.just(Gson().fromJson(savedCard, PaymentAccountServerModel::class.java))
        }
        // Cash comes first in the argument order, then card.
        return getPaymentAccountsUseCase(isCashAccepted, isCardAccepted).map { accounts ->
            accounts.firstOrNull { it.isDefaultPaymentMethod } ?: NoPayMethodSelected()
        }
    }
}
