/*
 * Turns a server payment account into a PaymentMethodItem for the wallet list. Private helpers
 * compute the title, icon and selected flag, and the source model is kept on the item.
 */
package ie.welvitec.welvitec_android.features.wallet.view.mapper

import ie.welvitec.welvitec_android.R
import ie.welvitec.welvitec_android.features.wallet.view.adapter.PaymentMethodItem
import ie.welvitec.welvitec_android.model.net.PaymentAccountServerModel
import ie.welvitec.welvitec_android.util.IconUtil
import ie.welvitec.welvitec_android.util.ResourceProvider
import ie.welvitec.welvitec_android.view.cardView.creditcardentry.internal.CreditCardUtil
import ie.welvitec.welvitec_android.view.cardView.creditcardentry.library.CardType

class PaymentMethodMapper(private val resourceProvider: ResourceProvider) {

    fun map(model: PaymentAccountServerModel, selectedModel: PaymentAccountServerModel?): PaymentMethodItem =
        PaymentMethodItem(
            getTitle(model),
            getIconResId(model),
            isSelected(model, selectedModel),
            model
        )

    private fun getTitle(model: PaymentAccountServerModel): String {
        // The elvis binds only to the else branch: cash accounts get the localized cash string,
        // others their description, or an empty string when that is null.
        return if (model.isCash) resourceProvider.provideString(R.string.cash) else model.description
            ?: ""
    }

    private fun getIconResId(model: PaymentAccountServerModel): Int {
        // A non-empty BIN drives brand detection. The six listed brands use their front image and
        // any other result gets the generic card drawable. With no BIN, the account type picks the
        // icon.
        return if (model.bin?.isNotEmpty() == true) {
            val type = CreditCardUtil.findCardType(model.bin)
            when (type) {
                CardType.VISA,
                CardType.MASTERCARD,
                CardType.DISCOVER,
                CardType.DINERS,
                CardType.JCB,
                CardType.AMEX -> type.frontResource
                else -> R.drawable.ic_payment_card
            }
        } else {
            IconUtil.getIconBaseOnPaymentAccountType(model.paymentAccountType)
        }
    }

    private fun isSelected(model: PaymentAccountServerModel, selectedModel: PaymentAccountServerModel?): Boolean {
        // Example: with a chosen account of id 7, only the account with id 7 is selected. With no
        // chosen account, each account's own default flag decides.
        return selectedModel?.let { model.paymentAccountId == it.paymentAccountId } ?: model.isDefaultPaymentMethod
    }
}
