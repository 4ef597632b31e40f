/*
 * Describes one purchased line with a name, optional ingredients and preformatted price text. It
 * also carries a mutable closing-line flag, true by default.
 */
package ie.welvitec.welvitec_android.features.submitorder.view.model

data class PurchasedItem(
    val name: String,
    val ingredients: String? = null,
    val formattedPrice: String,
    var isClosingLineVisible: Boolean = true
)
