package ie.welvitec.welvitec_android.model.net

import com.google.gson.annotations.SerializedName
import ie.welvitec.welvitec_android.fragment.paymentMethodTypes.PaymentMethodType

/**
 * Server model for a payment account API.
 */
open class PaymentAccountServerModel(@SerializedName("PaymentAccountId") var paymentAccountId: Int,
                                     @SerializedName("CanRemoveFromCustomerView") var canRemoveFromCustomerView: Boolean? = null,
                                     @SerializedName("IsDefaultPaymentMethod") var isDefaultPaymentMethod: Boolean,
                                     @SerializedName("PaymentAccountType") var paymentAccountType: String,
                                     @SerializedName("Description") var description: String? = null,
                                     @SerializedName("UserId") var userId: Int? = null,
                                     @SerializedName("Bin") var bin: String? = null) {

    /**
     * paymentMethod returns these values; only CASH_PAYMENT_ACCOUNT is matched against
     * paymentAccountType.
     */
    companion object {
        const val CASH_PAYMENT_ACCOUNT = "CashPaymentAccount"
        const val CARD_PAYMENT_ACCOUNT = "CardPaymentAccount"
        const val GOOGLE_PAYMENT_ACCOUNT = "GooglePaymentAccount"
    }

    /**
     * Is the model a cash payment account?
     */
    val isCash: Boolean
        get() = paymentAccountType == CASH_PAYMENT_ACCOUNT

    /**
     * Is the model a Google Pay payment account?
     */
    val isGooglePay: Boolean
        get() = paymentAccountType == PaymentMethodType.GOOGLE_PAY.type


    /**
     * Is the model a card payment account?
     */
    val isCard: Boolean
        get() = !isCash && !isGooglePay



    /**
     * Gets the current payment method of the payment account.
     */
    val paymentMethod: String
        get() {
            if (isCash) {
                return CASH_PAYMENT_ACCOUNT
            }
            // Any type that is neither cash nor Google Pay counts as a card, including unknown
            // ones.
            return if (isCard) {
                // The Google value is reached only when isGooglePay is true.
                CARD_PAYMENT_ACCOUNT
            } else GOOGLE_PAYMENT_ACCOUNT
        }
}
