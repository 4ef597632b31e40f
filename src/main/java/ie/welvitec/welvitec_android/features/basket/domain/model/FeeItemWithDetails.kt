/*
 * Groups titled formatted fee lines with a separately held total line.
 */
package ie.welvitec.welvitec_android.features.basket.domain.model

data class FeeItemWithDetails(
    val title: String,
    val items: List<FeeItemFormatted>,
    val totalFee: FeeItemFormatted
) : BaseFeeItem
