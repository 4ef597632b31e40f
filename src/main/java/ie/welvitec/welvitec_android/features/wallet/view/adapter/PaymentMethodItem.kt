/*
 * Data-class list entry pairing a payment account with the title, icon resource id and selected
 * flag drawn for it.
 */
package ie.welvitec.welvitec_android.features.wallet.view.adapter

import ie.welvitec.welvitec_android.model.net.PaymentAccountServerModel

data class PaymentMethodItem(
    override val title: String,
    val iconResId: Int,
    val isSelected: Boolean,
    val paymentAccount: PaymentAccountServerModel
) : BasePaymentMethodItem(title)
