/*
 * Data-class list entry whose only field is the title it hands to AddPaymentMethodItem.
 */
package ie.welvitec.welvitec_android.features.wallet.view.adapter

data class AddNewCardItem(override val title: String):
    AddPaymentMethodItem(title)
