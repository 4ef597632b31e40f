/*
 * Data-class list entry holding just a title, which it passes on to AddPaymentMethodItem.
 */
package ie.welvitec.welvitec_android.features.wallet.view.adapter

data class AddPayPalItem(override val title: String):
    AddPaymentMethodItem(title)
