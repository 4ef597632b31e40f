/*
 * One table-number row; data-class equality compares id, title and isSelected.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

data class TableNumberItem(
    override val id: Int,
    override val title: String,
    val isSelected: Boolean
) : BaseTableNumberItem(id, title)
