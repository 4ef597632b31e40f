package ie.welvitec.welvitec_android.features.wallet.view.adapter

/** A row of the payment method selection: a saved method or an "add one" action. */
abstract class BasePaymentMethodItem(open val title: String)
