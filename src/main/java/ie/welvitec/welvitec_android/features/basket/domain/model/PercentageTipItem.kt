/*
 * A TipItem carrying preformatted amount and percentage text alongside its id and selection.
 */
package ie.welvitec.welvitec_android.features.basket.domain.model

data class PercentageTipItem(
    override val id: Int,
    override val isSelected: Boolean,
    val amount: String,
    val percentage: String,
) : TipItem(id, isSelected)
