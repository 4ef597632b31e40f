/*
 * Picks a drawable resource for a payment account type string.
 */
package ie.welvitec.welvitec_android.util

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.model.net.PaymentAccountServerModel

object IconUtil {

    /** Icon of a payment account without a known card brand. */
    @JvmStatic
    fun getIconBaseOnPaymentAccountType(paymentAccountType: String): Int =
        when (paymentAccountType) {
            // Cash and Google Pay accounts get their own icons; any other type, including an
            // unknown one, gets the generic card icon.
            PaymentAccountServerModel.CASH_PAYMENT_ACCOUNT -> R.drawable.ic_cash
            PaymentAccountServerModel.GOOGLE_PAYMENT_ACCOUNT -> R.drawable.ic_google_pay
            else -> R.drawable.ic_payment_card
        }
}
