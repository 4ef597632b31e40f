/*
 * Holds a non-product line: an Int title, an optional subtitle, preformatted price text and an
 * optional Int image.
 */
package ie.welvitec.welvitec_android.features.submitorder.view.model

data class NotProductItem(
    val title: Int,
    val subtitle: String?,
    val formattedPrice: String,
    val image: Int? = null,
)
