/*
 * Selectable tip item with optional amount text, whose id defaults to Int.MAX_VALUE.
 */
package ie.welvitec.welvitec_android.features.basket.domain.model

data class CustomTipItem(
    override val id: Int = ID,
    override val isSelected: Boolean,
    val amount: String? = null
) : TipItem(id, isSelected) {
    companion object {
        const val ID = Int.MAX_VALUE
    }
}
