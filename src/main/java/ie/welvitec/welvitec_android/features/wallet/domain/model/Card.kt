/*
 * Immutable card value whose number, expiry date and cvv are all stored as strings.
 */
package ie.welvitec.welvitec_android.features.wallet.domain.model

data class Card(
    val number: String,
    val expiryDate: String,
    val cvv: String
)
