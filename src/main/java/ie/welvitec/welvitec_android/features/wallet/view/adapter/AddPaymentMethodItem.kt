package ie.welvitec.welvitec_android.features.wallet.view.adapter

/** A row that adds a payment method (a card, PayPal). */
abstract class AddPaymentMethodItem(override val title: String) : BasePaymentMethodItem(title)
