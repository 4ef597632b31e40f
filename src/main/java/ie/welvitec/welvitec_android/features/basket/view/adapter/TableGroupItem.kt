/*
 * A table group entry that overrides id and title and forwards both to BaseTableNumberItem.
 */
package ie.welvitec.welvitec_android.features.basket.view.adapter

data class TableGroupItem(override val id: Int, override val title: String): BaseTableNumberItem(id, title)
