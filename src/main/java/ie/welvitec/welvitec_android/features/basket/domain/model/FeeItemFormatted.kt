/*
 * A BaseFeeItem pairing a name with preformatted fee text.
 */
package ie.welvitec.welvitec_android.features.basket.domain.model

data class FeeItemFormatted(
    val name: String,
    val fee: String
) : BaseFeeItem
